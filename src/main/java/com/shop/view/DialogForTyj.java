/*
 * Shows a modal Dialog in a custom dialog style with two title lines and a body text. The
 * constructor copies these strings into the inflated views once, and there are no setters for
 * them. A close image dismisses the dialog and then notifies an optional CallBack through
 * setDismissState. show, dissMiss and setCanceledOnTouchOutside only forward to the wrapped
 * Dialog.
 */
package com.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsatro.shop.R;

public class DialogForTyj {

    private String title1;
    private String title2;
    private String content;
    private Context context;
    private Dialog dialog;
    private View mDialogContentView;
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_content;
    private ImageView iv_miss;
    private CallBack callBack;

    public void setCallBack(CallBack callBack){
        this.callBack=callBack;
    }
    /**
     * Registered through setCallBack. The click listener reads the field when the click happens,
     * so the callback can be set after construction and still take effect.
     */
    public interface CallBack{
        void setDismissState();
        void openTyj();
    }
    public DialogForTyj(Context context, String title1, String title2, String content) {
        this.context=context;
        this.title1=title1;
        this.title2=title2;
        this.content=content;
        init();
    }

    private void init() {
        dialog = new Dialog(context, R.style.custom_dialog);
        // The view is inflated with a null parent. The dialog receives it through setContentView
        // at the end of init.
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_tyj, null);
        tv_title1=(TextView)mDialogContentView.findViewById(R.id.tv_title1);
        tv_title2=(TextView)mDialogContentView.findViewById(R.id.tv_title2);
        tv_content=(TextView)mDialogContentView.findViewById(R.id.tv_content);
        iv_miss=(ImageView)mDialogContentView.findViewById(R.id.iv_miss);
        tv_title1.setText(title1);
        tv_title2.setText(title2);
        tv_content.setText(content);
        iv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the callback, so setDismissState runs with the dialog
                // already closed. With no callback set, the tap only closes the dialog.
                dissMiss();
                if (callBack!=null){
                    callBack.setDismissState();
                }
            }
        });

        dialog.setContentView(mDialogContentView);
    }

    public void show() {
        dialog.show();
    }

    public void dissMiss() {
        dialog.dismiss();
    }

    /**
     * Passing true lets a touch outside close the dialog. That path goes straight through Dialog
     * and does not call setDismissState.
     */
    public void setCanceledOnTouchOutside(boolean off) {
        dialog.setCanceledOnTouchOutside(off);
    }
}
