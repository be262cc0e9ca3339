/*
 * Full-screen popup built from pop_order_dialog with two actions. btn_gz and iv_miss each dismiss
 * the window and then notify the CallBack, btn_gz through Gz() and iv_miss through close(). The
 * callback is optional; with none set, either tap only closes the popup.
 */
package com.shop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalsatro.shop.R;

public class PopOrderDialog extends PopupWindow implements View.OnClickListener {
    private Button btn_gz;
    private ImageView iv_miss;

    private View mContentView;
    private Context context;

    public interface CallBack {
        void Gz();
        void close();
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public PopOrderDialog(Context con) {
        mContentView = LayoutInflater.from(con).inflate(R.layout.pop_order_dialog, null);
        btn_gz =  mContentView.findViewById(R.id.btn_gz);
        iv_miss =  mContentView.findViewById(R.id.iv_miss);
        btn_gz.setOnClickListener(this);
        iv_miss.setOnClickListener(this);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside touches and focus enabled, the window can also be closed by touching
        // outside it or pressing back; those paths dismiss without calling close().
        setOutsideTouchable(true);
        setFocusable(true);
        this.context = con;
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_gz:
                // Dismiss comes first, so Gz() runs with the popup already closed.
                this.dismiss();
                if (callBack != null) {
                    callBack.Gz();
                }
                break;
            case R.id.iv_miss:
                this.dismiss();
                if (callBack != null) {
                    callBack.close();
                }
                break;
        }
    }
}
