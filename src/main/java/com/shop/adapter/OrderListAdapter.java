/*
 * Binds one order row of the shared item_order layout, where each BeanOrderItem's numeric status
 * decides which flag image, date pair, address lines and caption the row shows. setDate is the
 * per-row hook from AbsAdapter. It first fills the car image, name, plate, duration and a
 * start/end date pair taken from startTime and endTime. Then one status branch (2, 3, 4, 5 or 7)
 * overwrites the parts that differ for that stage. Each branch sets the visibility of every
 * toggled view itself instead of relying on what the row showed before.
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

public class OrderListAdapter extends AbsAdapter<BeanOrderItem> {
    private int tag;

    /**
     * The context handed to the base class is the mContext that setDate later passes to Glide.
     */
    public OrderListAdapter(ArrayList<BeanOrderItem> mList, Context mContext) {
        super(mList, mContext);
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    protected int getViewId() {
        // Every row uses this one layout whatever its status; status only changes what is filled
        // or hidden inside it.
        return R.layout.item_order;
    }

    @Override
    protected void setDate(View convertView, BeanOrderItem entity, ViewHolder holder, int position) {
        // Each id looked up here must exist in item_order, since every one of these views is
        // written to further down.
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


        // Loads the order's small image into the car thumbnail asynchronously; if the load fails,
        // Glide shows the dahce mipmap instead.
        Glide.with(mContext)
                .load(entity.smallImage)
                .error(R.mipmap.dahce)
                .into(iv_car);

        tv_carName.setText(entity.carName);
        tv_carNum.setText(entity.carNum);
        // These start/end values are defaults: statuses 3, 4, 5 and 7 overwrite the first date and
        // time with arriveTime, and 4, 5 and 7 also overwrite the second pair, so only status 2
        // shows startTime to endTime as set here.
        tv_date1.setText(ConfigureUtils.forTime2(entity.startTime));
        tv_date2.setText(ConfigureUtils.forTime2(entity.endTime));
        // The duration is followed by the 天 suffix, so a duration of 3 shows as 3天.
        tv_zq.setText(entity.duration + "天");
        // The two leading spaces pad the send address; the return address in tv_address2 gets the
        // same padding in each branch that fills it.
        tv_address.setText("  " + entity.sendAddress);

        // Each time line is 周, then ConfigureUtils.up applied to dayForWeek of a timestamp, then
        // forTime16 of that same timestamp. Every later time line repeats this pattern with a
        // different timestamp.
        tv_time1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.startTime)) + ConfigureUtils.forTime16(entity.startTime));
        tv_time2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.endTime)) + ConfigureUtils.forTime16(entity.endTime));

        // Status 2 keeps the default dates, shows only the send address and captions the row with
        // createTime behind 预约时间.
        if (entity.status == 2) {
            tv_state.setVisibility(View.GONE);
            iv_flag.setImageResource(R.mipmap.png_jingxingzhong);
            lin_time.setVisibility(View.VISIBLE);
            tv_returnTime.setVisibility(View.GONE);
            tv_address.setVisibility(View.VISIBLE);
            tv_address2.setVisibility(View.GONE);
            tv_createTime.setText("预约时间：" + ConfigureUtils.forTime12(entity.createTime));
        } else if (entity.status == 3) {
            tv_state.setVisibility(View.GONE);
            iv_flag.setImageResource(R.mipmap.png_tiyanzhong);
            lin_time.setVisibility(View.VISIBLE);
            tv_returnTime.setVisibility(View.GONE);
            tv_address.setVisibility(View.VISIBLE);
            tv_address2.setVisibility(View.GONE);
            tv_createTime.setText("交付时间：" + ConfigureUtils.forTime12(entity.arriveTime));
            tv_date1.setText(ConfigureUtils.forTime2(entity.arriveTime));

            tv_time1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.arriveTime)) + ConfigureUtils.forTime16(entity.arriveTime));
        } else if (entity.status == 4) {
            tv_state.setVisibility(View.GONE);
            iv_flag.setImageResource(R.mipmap.huanche);
            lin_time.setVisibility(View.VISIBLE);
            tv_returnTime.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            tv_address2.setVisibility(View.VISIBLE);

            tv_address2.setText("  " + entity.backAddress);
            tv_returnTime.setText(ConfigureUtils.forTime1(entity.endTime) + "   周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.endTime)));
            tv_createTime.setText("还车申请时间：" + ConfigureUtils.forTime12(entity.backApplyTime));
            tv_date1.setText(ConfigureUtils.forTime2(entity.arriveTime));
            tv_time1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.arriveTime)) + ConfigureUtils.forTime16(entity.arriveTime));

            tv_date2.setText(ConfigureUtils.forTime2(entity.backApplyTime));
            tv_time2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.backApplyTime)) + ConfigureUtils.forTime16(entity.backApplyTime));
        } else if (entity.status == 5) {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText("评价服务");
            iv_flag.setImageResource(R.mipmap.yiwanc);
            lin_time.setVisibility(View.VISIBLE);
            tv_returnTime.setVisibility(View.GONE);
            tv_address.setVisibility(View.VISIBLE);
            tv_address2.setVisibility(View.VISIBLE);
            tv_address2.setText("  " + entity.backAddress);
            tv_createTime.setText("完成时间：" + ConfigureUtils.forTime12(entity.actualBackTime));
            tv_date1.setText(ConfigureUtils.forTime2(entity.arriveTime));
            tv_time1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.arriveTime)) + ConfigureUtils.forTime16(entity.arriveTime));

            tv_date2.setText(ConfigureUtils.forTime2(entity.actualBackTime));
            tv_time2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.actualBackTime)) + ConfigureUtils.forTime16(entity.actualBackTime));
        }else if (entity.status == 7){
            tv_state.setVisibility(View.GONE);
            iv_flag.setImageResource(R.mipmap.yiwanc);
            lin_time.setVisibility(View.VISIBLE);
            tv_returnTime.setVisibility(View.GONE);
            tv_address.setVisibility(View.VISIBLE);
            tv_address2.setVisibility(View.VISIBLE);
            tv_address2.setText("  " + entity.backAddress);
            tv_createTime.setText("完成时间：" + ConfigureUtils.forTime12(entity.actualBackTime));
            tv_date1.setText(ConfigureUtils.forTime2(entity.arriveTime));
            tv_time1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.arriveTime)) + ConfigureUtils.forTime16(entity.arriveTime));

            tv_date2.setText(ConfigureUtils.forTime2(entity.actualBackTime));
            tv_time2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(entity.actualBackTime)) + ConfigureUtils.forTime16(entity.actualBackTime));
        }
    }
}
