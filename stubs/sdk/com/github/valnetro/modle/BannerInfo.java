/*
 * Stand-in for the banner library's item (outside code, not served): an image address.
 */
package com.github.valnetro.modle;

public class BannerInfo {
    public Object url;

    public BannerInfo(Object url, String title) {
        this.url = url;
    }
}
