/*
 * Declares the callback a banner fires when an item is clicked, passing the clicked position and
 * the banner list.
 */
package com.github.valnetro.listener;

import com.github.valnetro.modle.BannerInfo;

import java.util.ArrayList;

public interface OnBannerItemClickListener {
    void onBannerClick(int position, ArrayList<BannerInfo> lists);
}
