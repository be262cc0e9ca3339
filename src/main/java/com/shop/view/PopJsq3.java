/*
 * Full-screen popup on layout_jsq that opens straight on the payment page, showing an amount
 * supplied through setWsMoney and letting the user pick one of two payment rows. pop_pay sends
 * that amount with the chosen payType to callBack.pay, and refrsshData adds to a running balance
 * and splits the same amount between the balance and what remains. The keypad handlers of the
 * shared layout are still wired: they append to str_content and mirror it into et_num at the end
 * of onClick, and tv_next copies a typed amount into tv_money and switches to the payment page.
 * setWsMoney has to be called before pop_pay or refrsshData is used.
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

public class PopJsq3 extends PopupWindow implements View.OnClickListener {
    private Context context;
    private ImageView iv_finish1;
    private TextView tv0, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv1, tv9;
    private TextView pop_pay;
    private ImageView tv_del;
    private TextView tv_dx;
    private TextView tv_clear;
    private TextView tv_cardText;
    private TextView tv_xy1, tv_xy2;
    private TextView tv_yezf;//账户余额支付
    private TextView tv_hxzf;//还需支付
    private TextView tv_ye;
    /**
     * Digits typed so far; reset to "" rather than left null after a delete empties it.
     */
    private String str_content = "";
    private ImageView iv_dismiss;
    private TextView tv_next;
    private EditText et_num;
    private ListView lv_city;
    private ListView lv_trad;
    private LinearLayout lin1;
    private LinearLayout lin_all;


    private TextView tv_dis;

    private LinearLayout lin2;
    private ImageView iv_back;
    private ImageView iv_exit;
    private TextView tv_money;
    private ImageView iv_ali;
    private ImageView iv_wx;

    private LinearLayout lin_ali;
    private LinearLayout lin_wx;
    /**
     * Running balance; starts at 0.0 and changes only in refrsshData, so successive calls
     * accumulate.
     */
    private double new_money;
    private double zr_money;
    /**
     * 0 after lin_ali is tapped, 1 after lin_wx; starts at 0 and is passed unchanged to
     * callBack.pay.
     */
    private int payType = 0;
    private View mContentView;
    /**
     * When null, pop_pay only closes the popup.
     */
    public callBack callBack;
    /**
     * Null until setWsMoney is called; in that state pop_pay passes null and refrsshData throws
     * NullPointerException on trim.
     */
    private String wsMoney;
    private TextView tv_yjsy;
    private TextView tv_zrje;
    private int cardNum;
    private String cardText;
    private int id;
    private String lowerInvest;
    private String money;
    private double percent;
    private int period;
    private String remainMoney;
    private int type;
    private int unit;
    private String upperInvest;
    private boolean isCheck = true;


    public PopJsq3(Context con) {
        // Inflated with a null parent, so the root's layout params in layout_jsq are not applied;
        // the size set just below governs instead.
        mContentView = LayoutInflater.from(con).inflate(R.layout.layout_jsq, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = con;
        iv_finish1 = (ImageView) mContentView.findViewById(R.id.iv_finish1);
        tv0 = (TextView) mContentView.findViewById(R.id.tv0);
        tv2 = (TextView) mContentView.findViewById(R.id.tv2);
        tv3 = (TextView) mContentView.findViewById(R.id.tv3);
        tv4 = (TextView) mContentView.findViewById(R.id.tv4);
        tv5 = (TextView) mContentView.findViewById(R.id.tv5);
        tv6 = (TextView) mContentView.findViewById(R.id.tv6);
        tv7 = (TextView) mContentView.findViewById(R.id.tv7);
        tv8 = (TextView) mContentView.findViewById(R.id.tv8);
        tv1 = (TextView) mContentView.findViewById(R.id.tv1);
        tv9 = (TextView) mContentView.findViewById(R.id.tv9);
        pop_pay = (TextView) mContentView.findViewById(R.id.pop_pay);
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

        // Long-pressing delete clears the amount. Returning false leaves the event unconsumed, so
        // the ordinary click may follow, and the delete branch then finds an empty field and
        // changes nothing.
        tv_del.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                str_content = "";
                et_num.setText(str_content);

                return false;
            }
        });
        tv_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Opens on the payment page. iv_back is made INVISIBLE rather than GONE, so it cannot be
        // tapped but still keeps its space in the layout.
        lin1.setVisibility(View.GONE);
        lin2.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.INVISIBLE);
    }

    /**
     * The amount shown and paid: the keypad page stays hidden, so et_num is never filled.
     */
    public void setWsMoney(String wsmoney) {
        tv_money.setText(wsmoney);
        this.wsMoney = wsmoney;
    }


    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Set by refrsshData: true when the balance covers wsMoney, false otherwise.
     */
    private boolean flag;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.iv_exit:
                this.dismiss();
                break;
            case R.id.tv1:
                // Digits append in tap order: "12" followed by tv5 gives "125", which the shared
                // setText after the switch displays.
                str_content = str_content + "1";
                break;
            case R.id.tv2:
                str_content = str_content + "2";
                break;

            case R.id.tv3:
                str_content = str_content + "3";
                break;
            case R.id.tv4:
                str_content = str_content + "4";
                break;
            case R.id.tv5:
                str_content = str_content + "5";
                break;
            case R.id.tv6:
                str_content = str_content + "6";
                et_num.setText(str_content);
                break;
            case R.id.tv7:
                str_content = str_content + "7";
                break;
            case R.id.tv8:
                str_content = str_content + "8";
                break;
            case R.id.tv9:
                str_content = str_content + "9";
                break;
            case R.id.tv0:
                str_content = str_content + "0";
                break;

            // Clears the amount before dismissing, unlike iv_exit and iv_finish1, so this instance
            // shows an empty field if it is displayed again.
            case R.id.iv_dismiss:
                str_content = "";
                this.dismiss();
                break;
            case R.id.tv_del:
                // Reads the field rather than str_content: "125" becomes "12", and a single
                // character gives null.
                str_content = et_num.getText().toString();
                if (str_content != null && !str_content.equals("")) {
                    String value = new String();
                    if (str_content.length() > 1) {
                        value = str_content.substring(0, str_content.length() - 1);
                    } else {
                        value = null;
                    }
                    et_num.setText(value);
                    str_content = value;
                    // A null str_content would make the next digit append produce "null5", so an
                    // emptied value goes back to "".
                    if (TextUtils.isEmpty(str_content)) {//输入框为空设为初始状态
                        str_content = "";
                    }

                }
                break;

            case R.id.tv_next:
                // An empty field shows a toast and returns, skipping the shared setText at the
                // end.
                if (TextUtils.isEmpty(et_num.getText().toString())) {
                    Toast.makeText(context, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // No minimum is checked here. The amount gets a ￥ prefix in tv_money and the view
                // switches pages, but pop_pay still sends wsMoney, not this text.
                tv_money.setText("￥" + et_num.getText().toString());
                lin1.setVisibility(View.GONE);
                lin2.setVisibility(View.VISIBLE);
                break;


            // Shows the keypad page again; iv_back is invisible from the constructor, so this runs
            // only if some other code makes it visible.
            case R.id.iv_back:
                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.GONE);
                break;

            case R.id.iv_finish1:
                this.dismiss();
                break;

            // Selecting a row swaps the two check icons, so the tapped row shows xuanzhongc and
            // the other xuanzhong_b.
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

            case R.id.pop_pay:
                // Dismisses first, then hands the amount given by setWsMoney and the chosen
                // payType to the callback.
                this.dismiss();
                if (callBack != null) {
                    callBack.pay(wsMoney, payType);
                }
                break;

            default:
                break;
        }

        // Runs after every branch that does not return, including the dismissing ones, and puts
        // the cursor at the end of the text.
        et_num.setText(str_content);
        et_num.setSelection(et_num.getText().length());

    }


    /**
     * Adds Addmoney to the balance and splits the amount given by setWsMoney (the keypad page
     * stays hidden, so et_num is never filled). With a balance of 80 and an amount of 50, "50.0元"
     * comes from the balance, "0.00元" remains, and flag is true. Throws on a non-numeric amount.
     */
    public void refrsshData(double Addmoney) {
        double num = Double.parseDouble(wsMoney.trim());
        new_money = new_money + Addmoney;
        tv_ye.setText("账户余额：" + new_money + "元");
        // The >= test counts an exact match as covered: a balance of 50 and an amount of 50 give
        // flag true and "0.00元" remaining.
        if (new_money >= num) {
            tv_yezf.setText(num + "元");
            tv_hxzf.setText("0.00元");
            flag = true;
        } else {
            tv_yezf.setText(new_money + "元");
            tv_hxzf.setText((num - new_money) + "元");
            flag = false;
        }

    }

    /**
     * Implemented by the caller: money is the wsMoney string as given, and type is payType.
     */
    public interface callBack {
        void pay(String money, int type);
    }
}
