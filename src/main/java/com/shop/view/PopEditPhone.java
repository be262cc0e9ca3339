/*
 * A full-screen popup for changing a phone number, built from two panels that change toggles so
 * exactly one is visible. The get-code button passes the trimmed phone text to callBack.getCode.
 * The VerificationCodeView reports a finished entry through onComplete, which stores it in code.
 * The confirm button sends that stored code to changePhone, or shows a toast when nothing has been
 * completed yet. Inside this class the back button only ever calls change(true), so switching to
 * the second panel needs an outside call to change(false).
 */
package com.shop.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsatro.shop.R;

public class PopEditPhone extends PopupWindow implements View.OnClickListener {
    private View mContentView;
    private Context context;
    private ImageView iv_shot;
    private TextView tv_getCode;
    private EditText et_phone;
    /**
     * Holds the last completed entry from codeView. It stays null until onComplete fires, and
     * neither dismissing nor switching panels resets it.
     */
    private String code;
    private TextView tv_com;
    private VerificationCodeView codeView;
    private callBack callBack;
    private ImageView iv_back;
    private LinearLayout lin_block1;
    private LinearLayout lin_block2;


    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }



    public PopEditPhone(Context context) {
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.pop_bd, null);
        iv_shot = (ImageView) mContentView.findViewById(R.id.iv_shot);
        tv_getCode = (TextView) mContentView.findViewById(R.id.tv_getCode);
        et_phone = (EditText) mContentView.findViewById(R.id.et_phone);
        iv_back = (ImageView) mContentView.findViewById(R.id.back);
        codeView = (VerificationCodeView) mContentView.findViewById(R.id.codeView);
        tv_com = (TextView) mContentView.findViewById(R.id.tv_com);
        tv_com.setOnClickListener(this);
        lin_block1 = (LinearLayout) mContentView.findViewById(R.id.lin_block1);
        lin_block2 = (LinearLayout) mContentView.findViewById(R.id.lin_block2);
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // Only a completed entry reaches this field, so a partly typed code leaves the
                // previous value in place.
                code = content;
            }
        });

        tv_getCode.setOnClickListener(this);
        iv_shot.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                change(true);
                break;
            case R.id.iv_shot:
                dismiss();
                break;
            case R.id.tv_getCode:
                if (callBack != null)
                    callBack.getCode(et_phone.getText().toString().trim());
                break;
            case R.id.tv_com:
                // TextUtils.isEmpty is true for both null and "", which covers a tap before any
                // code has been completed.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "验证码为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (callBack != null)
                        callBack.changePhone(code);
                }
                break;
        }
    }
    /**
     * Passing true shows lin_block1 and hides lin_block2. Passing false does the reverse.
     */
    public void change(boolean lin) {
        if (lin) {
            lin_block1.setVisibility(View.VISIBLE);
            lin_block2.setVisibility(View.GONE);
        } else {
            lin_block1.setVisibility(View.GONE);
            lin_block2.setVisibility(View.VISIBLE);
        }
    }

    public interface callBack {
        void getCode(String num);

        void changePhone(String num);
    }
}
