/*
 * Fills item_invoice rows with the creation time, the invoice kind, the amount in yuan and the
 * title, using AbsAdapter's cached views.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanMessList;
import com.shop.utils.ConfigureUtils;

import java.util.ArrayList;

public class InvoiceAdapter extends AbsAdapter<BeanMessList> {
    public InvoiceAdapter(ArrayList<BeanMessList> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_invoice;
    }

    @Override
    protected void setDate(View view, BeanMessList s, ViewHolder viewHolder, int position) {
        TextView tv_time = viewHolder.findView(view, R.id.tv_time);
        TextView tv_type = viewHolder.findView(view, R.id.tv_type);
        TextView tv_money = viewHolder.findView(view,R.id.tv_money);
        TextView tv_company = viewHolder.findView(view,R.id.tv_company);

        tv_time.setText(ConfigureUtils.forTime5(s.createTime));
        // A category of "1" shows electronic invoice, and any other value shows paper invoice. A
        // null category throws, because equals is called on it.
        if (s.category.equals("1")){
            tv_type.setText("电子发票");
        }else {
            tv_type.setText("纸质发票");
        }
        // For example, an amount of 120 displays "120元".
        tv_money.setText(s.amount+"元");
        tv_company.setText(s.title);
    }
}
