/*
 * Binds address entries into rows of the item_address2 layout, showing each entry's city and
 * address name. Child views are reached through the AbsAdapter holder cache.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanAddress;

import java.util.ArrayList;

public class AddressAdapter extends AbsAdapter<BeanAddress> {

    public AddressAdapter(ArrayList<BeanAddress> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_address2;
    }

    @Override
    protected void setDate(View view, BeanAddress s, ViewHolder viewHolder, int position) {
        TextView tv_add1 = viewHolder.findView(view, R.id.tv_add1);
        TextView tv_add2 = viewHolder.findView(view,R.id.tv_add2);
        ImageView iv_flag = viewHolder.findView(view, R.id.iv_flag);

        // Both text fields are written on every bind, so a recycled row never keeps the text of
        // the entry it showed before.
        tv_add1.setText(s.city);
        tv_add2.setText(s.addressName);
    }
}
