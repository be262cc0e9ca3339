/*
 * Stand-in for the banner library's item (outside code, not served): an image address and a title.
 */
package com.github.valnetro.modle;

public class BannerInfo {
    public Object url;
    public String title;

    public BannerInfo(Object url, String title) {
        this.url = url;
        this.title = title;
    }
}
