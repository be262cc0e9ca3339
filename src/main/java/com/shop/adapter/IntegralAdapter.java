/*
 * Supplies the item_integral layout to AbsAdapter for a list of strings. Binding leaves each row
 * exactly as the layout inflates it.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.View;

import com.jalsatro.shop.R;

import java.util.ArrayList;

public class IntegralAdapter extends AbsAdapter<String> {

    public IntegralAdapter(ArrayList<String> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_integral;
    }

    @Override
    protected void setDate(View view, String s, ViewHolder viewHolder, int position) {

    }
}
