/*
 * Binds the same item_order row layout as OrderListAdapter but with a smaller status split. The
 * caption always shows the order's createTime, and only statuses 2 and 4 change the flag, the
 * state text and which address and date views are visible. setDate fills the shared fields first
 * and then lets the status branch decide the layout. In this class tv_state only ever has its text
 * changed, never its visibility.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.bean.BeanOrderItem;
import com.shop.utils.ConfigureUtils;

import java.util.ArrayList;

public class OrderListAdapter2 extends AbsAdapter<BeanOrderItem> {
    private int tag;

    public OrderListAdapter2(ArrayList<BeanOrderItem> mList, Context mContext) {
        super(mList, mContext);
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    protected int getViewId() {
        return R.layout.item_order;
    }

    @Override
    protected void setDate(View convertView, BeanOrderItem entity, ViewHolder holder, int position) {
        final ImageView iv_car = holder.findView(convertView, R.id.iv_car);
        final ImageView iv_flag = holder.findView(convertView, R.id.iv_flag);
        final TextView tv_carName = holder.findView(convertView, R.id.tv_carName);
        final TextView tv_carNum = holder.findView(convertView, R.id.tv_carNum);
        final TextView tv_returnTime = holder.findView(convertView, R.id.tv_returnTime);
        final LinearLayout lin_time = holder.findView(convertView, R.id.lin_time);
        final TextView tv_date1 = holder.findView(convertView, R.id.tv_date1);
        final TextView tv_time1 = holder.findView(convertView, R.id.tv_time1);
        final TextView tv_zq = holder.findView(convertView, R.id.tv_zq);
        final TextView tv_date2 = holder.findView(convertView, R.id.tv_date2);
        final TextView tv_time2 = holder.findView(convertView, R.id.tv_time2);
        final TextView tv_address = holder.findView(convertView, R.id.tv_address);
        final TextView tv_address2 = holder.findView(convertView, R.id.tv_address2);
        final TextView tv_createTime = holder.findView(convertView, R.id.tv_createTime);
        final TextView tv_state = holder.findView(convertView, R.id.tv_state);

        Glide.with(mContext)
                .load(entity.smallImage)
                .error(R.mipmap.dahce)
                .into(iv_car);
        tv_carName.setText(entity.carName);
        tv_carNum.setText(entity.carNum);
        tv_date1.setText(ConfigureUtils.forTime2(entity.startTime));
        tv_date2.setText(ConfigureUtils.forTime2(entity.endTime));
        tv_zq.setText(entity.duration + "天");
        // This caption is set before the branches, so every status shows the order time behind
        // 下单时间, and no branch replaces it.
        tv_createTime.setText("下单时间：" + ConfigureUtils.forTime12(entity.createTime));
        tv_address.setText("  " + entity.sendAddress);

        tv_time1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.startTime)) + ConfigureUtils.forTime16(entity.startTime));
        tv_time2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.endTime)) + ConfigureUtils.forTime16(entity.endTime));

        // Only statuses 2 and 4 are handled; for any other status this method leaves the flag
        // image, the tv_state text and the visibility of the date, return-time and address views
        // as they were. Status 2 shows 送车中, the date block and only the send address.
        if (entity.status == 2) {
            tv_state.setText("送车中");
            iv_flag.setImageResource(R.mipmap.songche);
            lin_time.setVisibility(View.VISIBLE);
            tv_returnTime.setVisibility(View.GONE);
            tv_address.setVisibility(View.VISIBLE);
            tv_address2.setVisibility(View.GONE);
        } else if (entity.status == 4) {
            tv_state.setText("还车中");
            iv_flag.setImageResource(R.mipmap.huanche);
            lin_time.setVisibility(View.GONE);
            tv_returnTime.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.GONE);
            tv_address2.setVisibility(View.VISIBLE);
            tv_address2.setText("  " + entity.backAddress);
            tv_returnTime.setText(ConfigureUtils.forTime1(entity.backApplyTime) + "   周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.backApplyTime)));
        }

    }
}
