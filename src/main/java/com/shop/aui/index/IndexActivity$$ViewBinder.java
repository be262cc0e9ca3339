/*
 * Attaches five views from the inflated layout to IndexActivity's fields and detaches them again.
 * bind looks each one up by id with findRequiredView, which fails with the quoted field name when
 * the id is absent, then casts it to the field's type; unbind sets the same five fields to null.
 */
package com.shop.aui.index;

import android.view.View;

import com.jalsatro.shop.R;

public class IndexActivity$$ViewBinder<T extends com.shop.aui.index.IndexActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_welcome_img, "field 'ivWelcomeImg'");
    target.ivWelcomeImg = finder.castView(view, R.id.iv_welcome_img, "field 'ivWelcomeImg'");
    view = finder.findRequiredView(source, R.id.iv_ad_img, "field 'ivAdImg'");
    target.ivAdImg = finder.castView(view, R.id.iv_ad_img, "field 'ivAdImg'");
    view = finder.findRequiredView(source, R.id.ll_ad_skip_btn, "field 'llAdSkipBtn'");
    target.llAdSkipBtn = finder.castView(view, R.id.ll_ad_skip_btn, "field 'llAdSkipBtn'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl_show_ad, "field 'rlShowAd'");
    target.rlShowAd = finder.castView(view, R.id.rl_show_ad, "field 'rlShowAd'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroy, so the finished activity holds no views.
   */
  @Override public void unbind(T target) {
    target.ivWelcomeImg = null;
    target.ivAdImg = null;
    target.llAdSkipBtn = null;
    target.tvTime = null;
    target.rlShowAd = null;
  }
}
