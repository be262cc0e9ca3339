/*
 * A full-screen two-step popup for entering a recharge amount and choosing a payment method. Digit
 * buttons append to str_content, and every onClick that does not return early rewrites et_num from
 * it and moves the cursor to the end. Next checks that the amount is present and not below
 * SpUtil.getChargeAmount, copies it into tv_money, and swaps lin1 for lin2; back swaps them again.
 * In the second step, lin_ali and lin_wx set payType and swap the check icons. Pay dismisses and
 * hands the text and payType to callBack.pay. refrsshData adds to a running balance and splits the
 * amount between balance and another payment.
 */
package com.shop.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsatro.shop.R;
import com.shop.utils.SpUtil;

/**
 * 计算器弹框
 */
public class PopJsq extends PopupWindow implements View.OnClickListener {
    private View mContentView;
    private Context context;
    private EditText et_num;
    private LinearLayout lin1;
    private LinearLayout lin2;
    private ImageView iv_dismiss;
    private ListView lv_city;
    private ListView lv_trad;
    private ImageView tv_del;
    private TextView tv_next;
    /**
     * Holds the digits entered so far and overwrites et_num at the end of each onClick. Text typed
     * directly into et_num is replaced on the next button tap, except that the tv_del branch reads
     * et_num first.
     */
    private String str_content = "";
    public callBack callBack;
    private int id;
    private int type;
    private TextView tv0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tv9;
    private LinearLayout lin_all;
    private TextView tv_hxzf;
    private TextView tv_dx;
    private TextView tv_zrje;
    private TextView tv_ye;
    private TextView tv_yezf;
    private TextView tv_xy1;
    private TextView tv_xy2;
    private TextView tv_cardText;
    private String remainMoney;
    private int cardNum;
    /**
     * Starts at 0.0 and grows with each refrsshData call. It is never reset inside this class.
     */
    private double new_money;
    private String cardText;
    private String money;
    private LinearLayout lin_wx;
    private LinearLayout lin_ali;
    private ImageView iv_ali;
    private ImageView iv_wx;
    private TextView tv_money;
    /**
     * Defaults to 0, the same value the lin_ali branch sets; lin_wx sets 1.
     */
    private int payType = 0;
    private ImageView iv_back;
    private ImageView iv_exit;
    private TextView tv_yjsy;
    private TextView tv_dis;
    private double zr_money;
    private int unit;
    private int period;
    private double percent;
    private boolean flag;
    private String lowerInvest;
    private String upperInvest;
    private boolean isCheck = true;
    private TextView tv_clear;
    private TextView pop_pay;
    private ImageView iv_finish1;

    public PopJsq(Context context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_jsq, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.context=context;
        iv_finish1=(ImageView) mContentView.findViewById(R.id.iv_finish1);
        tv0=(TextView)mContentView.findViewById(R.id.tv0);
        tv2=(TextView)mContentView.findViewById(R.id.tv2);
        tv3=(TextView)mContentView.findViewById(R.id.tv3);
        tv4=(TextView)mContentView.findViewById(R.id.tv4);
        tv5=(TextView)mContentView.findViewById(R.id.tv5);
        tv6=(TextView)mContentView.findViewById(R.id.tv6);
        tv7=(TextView)mContentView.findViewById(R.id.tv7);
        tv8=(TextView)mContentView.findViewById(R.id.tv8);
        tv1=(TextView)mContentView.findViewById(R.id.tv1);
        tv9=(TextView)mContentView.findViewById(R.id.tv9);
        pop_pay=(TextView)mContentView.findViewById(R.id.pop_pay);
        tv_del = (ImageView) mContentView.findViewById(R.id.tv_del);
        tv_next = (TextView) mContentView.findViewById(R.id.tv_next);
        et_num = (EditText) mContentView.findViewById(R.id.et_num);
        iv_dismiss = (ImageView) mContentView.findViewById(R.id.iv_dismiss);
        lin1 = (LinearLayout) mContentView.findViewById(R.id.lin1);
        lin_all = (LinearLayout) mContentView.findViewById(R.id.lin_all);
        tv_dis = (TextView) mContentView.findViewById(R.id.tv_dis);
        lin2 = (LinearLayout) mContentView.findViewById(R.id.lin2);
        iv_back = (ImageView) mContentView.findViewById(R.id.iv_back);
        iv_exit = (ImageView) mContentView.findViewById(R.id.iv_exit);
        tv_money = (TextView) mContentView.findViewById(R.id.tv_money);
        tv_ye = (TextView) mContentView.findViewById(R.id.tv_ye);
        tv_yezf = (TextView) mContentView.findViewById(R.id.tv_yezf);
        tv_hxzf = (TextView) mContentView.findViewById(R.id.tv_hxzf);
        iv_ali = (ImageView) mContentView.findViewById(R.id.iv_ali);
        iv_wx = (ImageView) mContentView.findViewById(R.id.iv_wx);
        lin_ali = (LinearLayout) mContentView.findViewById(R.id.lin_ali);
        lin_wx = (LinearLayout) mContentView.findViewById(R.id.lin_wx);

        lin_ali.setOnClickListener(this);
        lin_wx.setOnClickListener(this);
        pop_pay.setOnClickListener(this);
        iv_exit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tv_del.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        iv_dismiss.setOnClickListener(this);
        iv_finish1.setOnClickListener(this);

        // Long press clears the amount. It returns false, so the event is not consumed and a
        // normal click may follow. With the text already empty, the tv_del branch then changes
        // nothing.
        tv_del.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                str_content = "";
                et_num.setText(str_content);
                return false;
            }
        });
        // Closes the popup without clearing str_content, so the digits are still there on the next
        // show. iv_dismiss, by contrast, empties str_content first.
        tv_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The hint reads the minimum amount once, at construction. A later change to the stored
        // value only shows up in a newly built popup.
        et_num.setHint("起充金额"+ SpUtil.getChargeAmount(context)+"元");
    }

    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish1:
                dismiss();
                break;
            case R.id.pop_pay:
                // Sends the raw, untrimmed et_num text together with the current payType, after
                // the popup has been dismissed.
                dismiss();
                if (callBack!=null)
                    callBack.pay(et_num.getText().toString(),payType);
                break;
            case R.id.iv_exit:
                dismiss();
                break;
            case R.id.tv0:
                // Digits are appended with no length limit and no decimal point, and leading zeros
                // are kept. For example, taps 0, 0, 5 give "005", which parses as 5.0 at the next
                // step.
                str_content += "0";
                break;
            case R.id.tv1:
                str_content += "1";
                break;
            case R.id.tv2:
                str_content += "2";
                break;
            case R.id.tv3:
                str_content += "3";
                break;
            case R.id.tv4:
                str_content += "4";
                break;
            case R.id.tv5:
                str_content += "5";
                break;
            case R.id.tv6:
                str_content += "6";
                et_num.setText(str_content);
                break;
            case R.id.tv7:
                str_content += "7";
                break;
            case R.id.tv8:
                str_content += "8";
                break;
            case R.id.tv9:
                str_content += "9";
                break;
            case R.id.iv_dismiss:
                str_content = "";
                dismiss();
                break;
            case R.id.tv_del:
                // Starts from et_num's current text rather than str_content, so direct edits in
                // the field are honoured. For example, "125" becomes "12". A single character such
                // as "7" gives value null, which clears the field and is then normalised to "".
                str_content = et_num.getText().toString();
                if (str_content != null && !str_content.equals("")) {
                    String value = new String();
                    if (str_content.length() > 1) {
                        value = str_content.substring(0,
                                str_content.length() - 1);
                    } else {
                        value = null;
                    }
                    et_num.setText(value);
                    str_content = value;
                    if(TextUtils.isEmpty(str_content)){
                        str_content = "";
                    }
                }
                break;
            case R.id.tv_next:
                // These early returns skip the et_num rewrite at the end of onClick. For example,
                // with a minimum of 100, entering "50" parses to 50.0 < 100, so a toast shows and
                // the first panel stays visible.
                if(TextUtils.isEmpty(et_num.getText().toString())){
                    Toast.makeText(context,"请输入充值金额",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.parseDouble(et_num.getText().toString().trim())<SpUtil.getChargeAmount(context)){
                    Toast.makeText(context,"充值金额小于起充金额，请重新输入",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The amount is shown exactly as entered, with leading zeros kept, after a
                // currency sign.
                tv_money.setText("￥" + et_num.getText().toString());
                lin1.setVisibility(View.GONE);
                lin2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.GONE);
                break;
            // Each payment row sets payType and swaps the two icons, so exactly one row shows the
            // selected image.
            case R.id.lin_ali:
                payType = 0;
                iv_ali.setImageResource(R.mipmap.xuanzhongc);
                iv_wx.setImageResource(R.mipmap.xuanzhong_b);
                break;
            case R.id.lin_wx:
                payType = 1;
                iv_ali.setImageResource(R.mipmap.xuanzhong_b);
                iv_wx.setImageResource(R.mipmap.xuanzhongc);
                break;

        }
        // Runs after every branch that does not return, including after dismiss. Cleared states
        // therefore also empty the field.
        et_num.setText(str_content);
        et_num.setSelection(et_num.getText().length());
    }

    /**
     * Parses et_num as the amount due and adds Addmoney to the running balance. For example,
     * starting at 0 with an amount of 50, adding 30 gives a balance of 30 < 50, so the two fields
     * show "30.0元" and "20.0元" and flag is false. Adding another 30 gives 60 >= 50, so they show
     * "50.0元" and "0.00元" and flag is true.
     */
    public void refrsshData(double Addmoney) {
        double num = Double.parseDouble(et_num.getText().toString().trim());
        new_money += Addmoney;
        tv_ye.setText("账户余额：" + new_money+"元");
        if (new_money >= num) {
            tv_yezf.setText(num+"元");
            tv_hxzf.setText("0.00元");
            flag = true;
        } else {
            tv_yezf.setText(new_money + "元");
            tv_hxzf.setText(num - new_money+"元");
            flag = false;
        }
    }

    public interface callBack {
        void pay(String money, int status);//0-支付宝  1-微信
    }
}
