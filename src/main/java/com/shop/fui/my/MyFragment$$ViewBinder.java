/*
 * Connects the views of the My layout to MyFragment's fields and routes clicks on ten views to its
 * single click(View) method, which switches on the view id. bind resolves each id with
 * findRequiredView, which throws if the layout lacks it, and assigns fields through castView.
 * tv_login, iv_head, tv_state and lin_wallet are both fields and clickable. tv_money, tv_phone,
 * tv_level and lin_login_mess are fields only, and six text views get only a listener. unbind
 * clears the eight fields but leaves the listeners on the views.
 */
package com.shop.fui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'click'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // Each listener is a DebouncingOnClickListener, which drops further clicks until the UI thread
    // has handled the current one, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_login_mess, "field 'linLoginMess'");
    target.linLoginMess = finder.castView(view, R.id.lin_login_mess, "field 'linLoginMess'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'click'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // tv_state holds the status text written in onResume and is also clickable, so the same view
    // both shows the status and starts the verification screens.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'click'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.lin_wallet, "field 'linWallet' and method 'click'");
    target.linWallet = finder.castView(view, R.id.lin_wallet, "field 'linWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on the views are only clickable: click tells them apart by id alone, so no fields
    // are needed for them.
    view = finder.findRequiredView(source, R.id.tv_set, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wzLog, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zm, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kf, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myCom, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qb, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind from MyFragment.onDestroyView; a new bind is needed before
   * these fields are used again.
   */
  @Override public void unbind(T target) {
    target.tvLogin = null;
    target.linLoginMess = null;
    target.ivHead = null;
    target.tvMoney = null;
    target.tvPhone = null;
    target.tvState = null;
    target.tvLevel = null;
    target.linWallet = null;
  }
}
