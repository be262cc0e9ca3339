/*
 * Wires the car-type screen's layout views into the activity's fields and routes clicks to its
 * click method. bind looks up each view by id, fails if a required one is absent, casts it to the
 * field's type and stores it. The three filter headers and the back button each get a debouncing
 * listener that forwards the clicked view to target.click, so the switch there decides by view id.
 * unbind clears every bound field but leaves the listeners on the views.
 */
package com.shop.aui.carType;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;
import com.shop.widget.XScrollView;

public class CarTypeActivity$$ViewBinder<T extends com.shop.aui.carType.CarTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines repeats one pattern: look up the view by id, then cast it; the
    // description string is what the error reports if either step fails.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = (ImageView) finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = (View) finder.findRequiredView(source, R.id.lin_price, "field 'linPrice' and method 'click'");
    target.linPrice = (LinearLayout) finder.castView(view, R.id.lin_price, "field 'linPrice'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not start two reloads or open the classification screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_hy, "field 'tvHy'");
    target.tvHy = (TextView) finder.castView(view, R.id.tv_hy, "field 'tvHy'");
    view = (View) finder.findRequiredView(source, R.id.iv_hy, "field 'ivHy'");
    target.ivHy = (ImageView) finder.castView(view, R.id.iv_hy, "field 'ivHy'");
    view = (View) finder.findRequiredView(source, R.id.lin_hy, "field 'linHy' and method 'click'");
    target.linHy = (LinearLayout) finder.castView(view, R.id.lin_hy, "field 'linHy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = (ImageView) finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = (View) finder.findRequiredView(source, R.id.lin_type, "field 'linType' and method 'click'");
    target.linType = (LinearLayout) finder.castView(view, R.id.lin_type, "field 'linType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = (RecyclerView) finder.castView(view, R.id.rl_type, "field 'rlType'");
    view = (View) finder.findRequiredView(source, R.id.sw_type, "field 'swType'");
    target.swType = (SwipeRefreshLayout) finder.castView(view, R.id.sw_type, "field 'swType'");
    view = (View) finder.findRequiredView(source, R.id.sc_view, "field 'scView'");
    target.scView = (XScrollView) finder.castView(view, R.id.sc_view, "field 'scView'");
    // The back button only gets a listener; the activity has no field for it, so nothing is stored
    // for it here or cleared for it in unbind.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released once the activity is done with them.
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.linPrice = null;
    target.tvHy = null;
    target.ivHy = null;
    target.linHy = null;
    target.tvType = null;
    target.ivType = null;
    target.linType = null;
    target.rlType = null;
    target.swType = null;
    target.scView = null;
  }
}
