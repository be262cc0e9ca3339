/*
 * Stand-in for the banner library's indicator positions (outside code, not served).
 */
package com.github.valnetro.modle;

public enum IndicatorLocation {
    Center
}
