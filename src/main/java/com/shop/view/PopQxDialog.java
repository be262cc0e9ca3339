/*
 * Full-screen popup from pop_qx with a confirm control and a close control. tv_ok dismisses the
 * window and then calls CallBack.isOk(), while iv_shot only dismisses, so the caller is notified
 * of confirmation and not of closing.
 */
package com.shop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsatro.shop.R;

public class PopQxDialog extends PopupWindow implements View.OnClickListener {
    private ImageView iv_shot;
    private TextView tv_ok;

    private View mContentView;
    private Context context;

    public interface CallBack {
        void isOk();
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public PopQxDialog(Context con) {
        this.context = con;
        mContentView = LayoutInflater.from(con).inflate(R.layout.pop_qx, null);
        iv_shot =  mContentView.findViewById(R.id.iv_shot);
        tv_ok = mContentView.findViewById(R.id.tv_ok);

        tv_ok.setOnClickListener(this);
        iv_shot.setOnClickListener(this);

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The window needs the input method and resizes when the soft keyboard appears; being
        // focusable lets it receive key input.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // With no callback set, confirming has the same effect as closing.
            case R.id.tv_ok:
                this.dismiss();
                if (callBack != null) {
                    callBack.isOk();
                }
                break;
            case R.id.iv_shot:
                this.dismiss();
                break;
        }
    }
}
