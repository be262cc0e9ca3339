/*
 * Fills item_bill rows with a bill's description, its formatted creation time and its amount. It
 * uses the cached-view holder from AbsAdapter.
 */
package com.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanBillInfo;
import com.shop.utils.ConfigureUtils;

import java.util.ArrayList;

public class BillAdapter extends AbsAdapter<BeanBillInfo> {
    public BillAdapter(ArrayList<BeanBillInfo> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_bill;
    }

    @Override
    protected void setDate(View view, BeanBillInfo s, ViewHolder viewHolder, int position) {
        ImageView iv_img = viewHolder.findView(view, R.id.iv_img);
        TextView tv_type = viewHolder.findView(view, R.id.tv_type);
        TextView tv_time = viewHolder.findView(view, R.id.tv_time);
        TextView tv_num = viewHolder.findView(view, R.id.tv_num);

        tv_type.setText(s.descs);
        // An empty createTime skips parsing and leaves tv_time untouched. A non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(s.createTime)){
            tv_time.setText(ConfigureUtils.forTime5(Long.parseLong(s.createTime)));
        }
        tv_num.setText(s.amount);
    }
}
