/*
 * Adapter for goods rows in the item_home layout. setDate resolves the image, name, introduction,
 * two price views and three further text views through the AbsAdapter holder. It assigns no
 * content to them.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanGoodInfo;

import java.util.ArrayList;

public class HomeAdapter extends AbsAdapter<BeanGoodInfo> {
    public HomeAdapter(ArrayList<BeanGoodInfo> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_home;
    }

    @Override
    protected void setDate(View view, BeanGoodInfo s, ViewHolder viewHolder, int position) {
        // On a row's first bind, each id costs one findViewById. Later binds of the same recycled
        // view read the SparseArray instead.
        ImageView iv_bg = viewHolder.findView(view, R.id.iv_bg);
        TextView tv_name = viewHolder.findView(view, R.id.tv_name);
        TextView tv_introduce = viewHolder.findView(view,R.id.tv_introduce);
        TextView tv_newPrice = viewHolder.findView(view,R.id.tv_newPrice);
        TextView tv_price = viewHolder.findView(view,R.id.tv_price);
        TextView tv_jf1 = viewHolder.findView(view,R.id.tv_jf1);
        TextView tv_jf2 = viewHolder.findView(view,R.id.tv_jf2);
        TextView tv_jf3 = viewHolder.findView(view,R.id.tv_jf3);
    }
}
