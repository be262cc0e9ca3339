/*
 * Renders order progress entries as a timeline. Each row shows a circular avatar, a description
 * and a formatted time. Steps with status 5 or 9 also show a contact block. The connecting line is
 * hidden on the last row. Each visibility is set in both branches, because AbsAdapter reuses rows.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.bean.BeanOrderProgresses;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.GlideCircleTransform;

import java.util.ArrayList;

public class OrderGzAdapter extends AbsAdapter<BeanOrderProgresses> {


    public OrderGzAdapter(ArrayList<BeanOrderProgresses> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_gz;
    }

    @Override
    protected void setDate(View view, BeanOrderProgresses s, ViewHolder viewHolder, int position) {
        ImageView iv_head = viewHolder.findView(view, R.id.iv_head);
        TextView tv_desc = viewHolder.findView(view, R.id.tv_desc);
        TextView tv_time = viewHolder.findView(view, R.id.tv_time);
        View line = viewHolder.findView(view, R.id.view_line);
        LinearLayout lin_car = viewHolder.findView(view, R.id.lin_car);
        TextView tv_name = viewHolder.findView(view, R.id.tv_name);
        TextView tv_phone = viewHolder.findView(view, R.id.tv_phone);
        TextView tv_num = viewHolder.findView(view, R.id.tv_num);


        tv_desc.setText(s.desc);
        // asBitmap lets GlideCircleTransform crop the avatar to a circle, and the morentoux mipmap
        // shows if loading fails.
        Glide.with(mContext).load(s.image).asBitmap()
                .transform(new GlideCircleTransform(mContext))
                .error(R.mipmap.morentoux)
                .into(iv_head);
        tv_time.setText(ConfigureUtils.forTime15(s.createTime));

        //显示联系人
        if (s.status==5||s.status==9){
            lin_car.setVisibility(View.VISIBLE);
            // For example, a nickName of X with workNum 12 gives "姓名：X 电话：" followed by the phone,
            // and "员工编号：12".
            tv_name.setText("姓名："+s.nickName+" 电话：");
            tv_phone.setText(s.phone);
            tv_num.setText("员工编号："+s.workNum);
        }else {
            lin_car.setVisibility(View.GONE);
        }
        // With 4 items, only position 3 hides the line, which ends the timeline at the last step.
        if (position==mList.size()-1){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
