/*
 * Binds one bill row of item_wsbill from a BeanBillInfo, showing its creation time and amount. The
 * time is parsed from a string before formatting.
 */
package com.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanBillInfo;
import com.shop.utils.ConfigureUtils;

import java.util.ArrayList;

public class WsBillAdapter extends AbsAdapter<BeanBillInfo> {
    public WsBillAdapter(ArrayList<BeanBillInfo> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_wsbill;
    }

    @Override
    protected void setDate(View convertView, BeanBillInfo entity, ViewHolder holder, int position) {
        final TextView tv_time = holder.findView(convertView, R.id.tv_time);
        final TextView tv_num = holder.findView(convertView, R.id.tv_num);

        // TextUtils.isEmpty treats null and "" alike, so either one skips the time and leaves
        // tv_time's earlier text. A non-numeric createTime makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(entity.createTime)) {
            tv_time.setText(ConfigureUtils.forTime5(Long.parseLong(entity.createTime)));
        }

        tv_num.setText(entity.amount);
    }
}
