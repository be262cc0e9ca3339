/*
 * Lists people in item_address rows by name and partly masked phone number. It also holds an
 * optional callBack for actions on a given row position.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanPerson;

import java.util.ArrayList;

public class ContactsAdapter extends AbsAdapter<BeanPerson> {
    public callBack callBack;

    public void setCallBack(ContactsAdapter.callBack callBack) {
        this.callBack = callBack;
    }

    public ContactsAdapter(ArrayList<BeanPerson> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_address;
    }

    @Override
    protected void setDate(View view, BeanPerson s, ViewHolder viewHolder, int position) {
        TextView tv_name = viewHolder.findView(view, R.id.tv_name);
        TextView tv_phone = viewHolder.findView(view, R.id.tv_phone);
        // For example, "13812345678" shows as "138****5678", and a seven-character number keeps
        // only its first three characters plus "****". A number shorter than 7 is shown as it is,
        // and a null phone throws NullPointerException.
        tv_name.setText(s.name);
        //隐藏第4到第7位号码
        tv_phone.setText(s.phone.length() < 7 ? s.phone : s.phone.substring(0, 3) + "****" + s.phone.substring(7));
    }

    /**
     * Both methods take the row position, so the receiver looks the person up in its own list.
     */
    public interface callBack {
        void click(int position);

        void edit(int position);
    }
}
