/*
 * A full-screen PopupWindow that confirms a delete and acts as its own click listener for both
 * controls. Tapping the delete text closes the popup and then calls callBack.del. The close image
 * only closes it. If no callback is set, delete just closes the popup.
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

public class PopDelDialog extends PopupWindow implements View.OnClickListener {
    private View mContentView;
    private Context context;
    private TextView tv_del;
    private ImageView iv_shot;
    private callBack callBack;

    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }

    public PopDelDialog(Context context) {
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.pop_del, null);
        iv_shot = (ImageView) mContentView.findViewById(R.id.iv_shot);
        tv_del = (TextView) mContentView.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(this);
        iv_shot.setOnClickListener(this);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Requests the soft keyboard with adjust-resize behaviour. Focusable lets the popup take
        // focus and receive key events.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_del:
                // Dismisses first, so del() runs after the popup is gone.
                dismiss();
                if (callBack != null)
                    callBack.del();
                break;
            case R.id.iv_shot:
                dismiss();
                break;
        }
    }

    public interface callBack {
        void del();
    }
}
