/*
 * Binds the search screen's views into a SearchAddActivity: bind looks up six views by id in the
 * source, casts each to its field type and stores it on the target, and wires the cancel text to
 * the target's click method. unbind clears the same six fields so the activity no longer holds the
 * views.
 */
package com.shop.aui.searchAdd;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsatro.shop.R;

public class SearchAddActivity$$ViewBinder<T extends com.shop.aui.searchAdd.SearchAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id, so the
    // layout and these fields must stay in step.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'click'");
    target.tvCancle = (TextView) finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables, then forwards
    // the clicked view to click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_add, "field 'lvAdd'");
    target.lvAdd = (ListView) finder.castView(view, R.id.lv_add, "field 'lvAdd'");
    view = finder.findRequiredView(source, R.id.keyWord, "field 'keyWord'");
    target.keyWord = (AutoCompleteTextView) finder.castView(view, R.id.keyWord, "field 'keyWord'");
    view = finder.findRequiredView(source, R.id.lin_add, "field 'linAdd'");
    target.linAdd = (LinearLayout) finder.castView(view, R.id.lin_add, "field 'linAdd'");
    view = finder.findRequiredView(source, R.id.lin_add2, "field 'linAdd2'");
    target.linAdd2 = (LinearLayout) finder.castView(view, R.id.lin_add2, "field 'linAdd2'");
    view = finder.findRequiredView(source, R.id.lv_add2, "field 'lvAdd2'");
    target.lvAdd2 = (ListView) finder.castView(view, R.id.lv_add2, "field 'lvAdd2'");
  }

  @Override public void unbind(T target) {
    target.tvCancle = null;
    target.lvAdd = null;
    target.keyWord = null;
    target.linAdd = null;
    target.linAdd2 = null;
    target.lvAdd2 = null;
  }
}
