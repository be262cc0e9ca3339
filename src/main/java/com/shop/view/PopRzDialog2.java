/*
 * Shows a full-screen popup saying that an item, named by the title argument, is reserved for a
 * member grade and how much more must be recharged to reach it. The constructor builds and fills
 * the whole view, so the caller only has to show it. setCallBack can be called at any time before
 * a click, because the listener is read only when tv_del is tapped. Tapping tv_del or iv_shot
 * dismisses the popup, and only tv_del also notifies the callback.
 */
package com.shop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsatro.shop.R;

/**
 * 等级权益
 */

public class PopRzDialog2 extends PopupWindow implements View.OnClickListener {
    private Context context;//上下文
    private View mContentView;//弹窗布局

    private ImageView iv_shot;
    private TextView tv_del, tv_title, tv_content;
    private int level;
    private String title;
    private callBack callBack;

    public void setCallBack(PopRzDialog2.callBack callBack) {
        this.callBack = callBack;
    }

    public PopRzDialog2(Context context,int level,String title,String money) {
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.pop_rz3, null);
        iv_shot = (ImageView) mContentView.findViewById(R.id.iv_shot);//关闭
        tv_del = (TextView) mContentView.findViewById(R.id.tv_del);
        tv_title = (TextView) mContentView.findViewById(R.id.tv_title);//标题
        tv_content = (TextView) mContentView.findViewById(R.id.tv_content);//内容

        this.level=level;
        this.title=title;
        // Levels 1 to 4 map to grades A to D. Any other level leaves both text views as the layout
        // defines them. For example, level 2 with title X and money 50 shows the B-grade title,
        // and the content starts with X and ends with 50.
        if (level==1){
            tv_title.setText("A级会员专享");
            tv_content.setText(title+"为A级会员专享，升级为A级会员还需充值"+money+"元。");
        }else if (level==2){
            tv_title.setText("B级会员专享");
            tv_content.setText(title+"为B级会员专享，升级为B级会员还需充值"+money+"元。");
        }else if (level==3){
            tv_title.setText("C级会员专享");
            tv_content.setText(title+"为C级会员专享，升级为C级会员还需充值"+money+"元。");
        }else if (level==4){
            tv_title.setText("D级会员专享");
            tv_content.setText(title+"为D级会员专享，升级为D级会员还需充值"+money+"元。");
        }

        tv_del.setOnClickListener(this);
        iv_shot.setOnClickListener(this);
        setContentView(mContentView);//设置弹窗布局
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//可加载软件盘
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable so that the popup takes key and input focus while it is shown.
        setFocusable(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_del://关闭并回调
                dismiss();
                // The null check lets the popup be used without a listener.
                if (callBack != null) {
                    callBack.del();
                }
                break;
            case R.id.iv_shot://关闭
                dismiss();
                break;


        }
    }

    public interface callBack {
        void del();

    }
}
