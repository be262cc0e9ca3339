/*
 * Full-screen popup whose layout is chosen by the constructor's type, showing a deposit notice
 * whose amount setMoney fills in. tv_del dismisses the window and then calls callBack.del(), while
 * iv_shot only dismisses. Each selectable layout must contain tv_content, iv_shot and tv_del,
 * because the constructor looks up all three without checking.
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

public class PopRzDialog extends PopupWindow implements View.OnClickListener {
    private ImageView iv_shot;
    private TextView tv_del;
    private TextView tv_content;
    private View mContentView;
    private Context context;


    public PopRzDialog(Context con,int type ) {

        this.context = con;
        // type 0, 1, 2 and 3 select pop_rz, pop_rz2, pop_rz4 and pop_rz5. Any other value leaves
        // mContentView null, and the lookups below then throw NullPointerException.
        if (type==0){
            mContentView = LayoutInflater.from(con).inflate(R.layout.pop_rz, null);
        }else if(type==1){
            mContentView = LayoutInflater.from(con).inflate(R.layout.pop_rz2, null);
        }else if (type==2){
            mContentView = LayoutInflater.from(con).inflate(R.layout.pop_rz4, null);
        }else if (type==3){
            mContentView = LayoutInflater.from(con).inflate(R.layout.pop_rz5, null);
        }

        tv_content = mContentView.findViewById(R.id.tv_content);
        iv_shot = mContentView.findViewById(R.id.iv_shot);
        tv_del = mContentView.findViewById(R.id.tv_del);

        tv_del.setOnClickListener(this);
        iv_shot.setOnClickListener(this);


        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
    }

    /**
     * Builds the notice around the string as given, so setMoney("200") puts 200 into the sentence.
     * The value is also kept in the money field.
     */
    public void setMoney(String money) {
        tv_content.setText("租用车辆需要您缴纳违约保证金"+money+"元，在您租用车辆订单结束后，15个工作日自动退还。");

        this.money = money;
    }

    private String money;
    private callBack callBack;

    public interface callBack {
        void del();

    }

    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // del() runs after the popup is dismissed, and only when a callback has been set.
            case R.id.tv_del:
                this.dismiss();
                if (callBack != null) {
                    callBack.del();
                }
                break;

            case R.id.iv_shot:
                this.dismiss();
                break;
        }
    }
}
