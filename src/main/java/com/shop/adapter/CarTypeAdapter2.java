/*
 * Shows the same car rows as CarTypeAdapter through the AbsAdapter ListView path, and adds a
 * non-member price line. The badge text has no padding spaces here.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.bean.BeanCar;

import java.util.ArrayList;

public class CarTypeAdapter2 extends AbsAdapter<BeanCar> {
    /**
     * These fields are reassigned on each setDate call, so they always point at the views of the
     * row bound last. The lookups for each row come from the ViewHolder cache.
     */
    TextView tv_carType;
    TextView tv_carCode;
    TextView tv_carDetail;
    TextView tv_carPrice;
    TextView tv_oldPrice;
    TextView tv_hy;
    ImageView iv_car;

    public CarTypeAdapter2(ArrayList<BeanCar> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_cartype;
    }

    @Override
    protected void setDate(View view, BeanCar s, ViewHolder viewHolder, int position) {
        tv_carType = viewHolder.findView(view, R.id.tv_carType);
        tv_carCode = viewHolder.findView(view,R.id.tv_carCode);
        tv_carDetail = viewHolder.findView(view,R.id.tv_carDetail);
        tv_carPrice = viewHolder.findView(view,R.id.tv_carPrice);
        tv_hy = viewHolder.findView(view, R.id.tv_hy);
        iv_car = viewHolder.findView(view,R.id.iv_car);
        tv_oldPrice = viewHolder.findView(view,R.id.tv_oldPrice);

        tv_carType.setText(s.name);
        tv_carDetail.setText(s.introduce);
        tv_carPrice.setText("￥" + s.nowprice + "元/");
        // For example, a price of 300 displays "非会员价￥300/天", next to a nowprice line such as
        // "￥199元/".
        tv_oldPrice.setText("非会员价" + "￥" + s.price + "/天");//原价

        // Levels 1 to 4 choose the A to D badge text, colour and border. Other levels leave the
        // badge as the recycled row last had it.
        int level = s.level;
        if (level ==1) {//A级
            tv_hy.setText("A级会员专享");
            tv_hy.setTextColor(mContext.getResources().getColor(R.color.c182c4f));
            tv_hy.setBackgroundResource(R.drawable.border_pt);
        } else if (level == 2) {
            tv_hy.setText("B级会员专享");
            tv_hy.setTextColor(mContext.getResources().getColor(R.color.c0abc94));
            tv_hy.setBackgroundResource(R.drawable.border_by);
        } else if (level == 3) {
            tv_hy.setText("C级会员专享");
            tv_hy.setTextColor(mContext.getResources().getColor(R.color.cf1b456));
            tv_hy.setBackgroundResource(R.drawable.border_yellow);
        } else if (level == 4) {
            tv_hy.setText("D级会员专享");
            tv_hy.setTextColor(mContext.getResources().getColor(R.color.c0090ff));
            tv_hy.setBackgroundResource(R.drawable.border_bj);
        }



        // If loading fails, the dahce mipmap is shown instead of the thumbnail.
        Glide.with(mContext).load(s.smallImage).error(R.mipmap.dahce)
                .into(iv_car);
    }
}
