/*
 * Stand-in for the banner library's page-change styles (outside code, not served).
 */
package com.github.valnetro.modle;

public enum LoopStyle {
    Depth
}
