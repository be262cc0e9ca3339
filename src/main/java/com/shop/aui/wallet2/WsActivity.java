/*
 * Combines two presenters. The bill presenter from createPresenter loads violation records page by
 * page into an XListView. A second MyWalletPresenter, attached in initData and detached in
 * destroyResouce, creates the pay order. The activity is the view of both: it answers getIndex and
 * getDetailType for the list, and getAmount, getPayType and getType for the payment. Paying opens
 * PopJsq3 preset with the stored violation amount, and the order returned through saveCom goes to
 * PayUtils.pay.
 */
package com.shop.aui.wallet2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.adapter.WsBillAdapter;
import com.shop.aui.bill.BillContract;
import com.shop.aui.bill.BillPresenter2;
import com.shop.bean.BeanBill;
import com.shop.bean.BeanBillInfo;
import com.shop.bean.BeanMoneyType;
import com.shop.bean.BeanOrder;
import com.shop.main.BaseActivity;
import com.shop.utils.PayUtils;
import com.shop.utils.SpUtil;
import com.shop.view.PopJsq3;
import com.shop.view.ShapeLoadingDialog;
import com.shop.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 违章: the violation amount owed, its paged records (detailType 2), and paying the amount
 * through PopJsq3, which hands it to the wallet's pay order.
 */
public class WsActivity extends BaseActivity<BillContract.IBillViw, BillPresenter2<BillContract.IBillViw>>
        implements BillContract.IBillViw, MyWalletContract.IMyWalletView {

    private TextView tvTitle;
    private TextView tvWs;
    private XListView lvWs;
    private WsBillAdapter adapter;
    private ArrayList<BeanBillInfo> data = new ArrayList<>();
    private ShapeLoadingDialog loadingDialog;
    private int index = 1;
    /**
     * Not the presenter from createPresenter, so this activity attaches and detaches it itself.
     */
    private MyWalletPresenter<MyWalletContract.IMyWalletView> payPresenter = new MyWalletPresenter<>();
    private String amount;
    private int type;

    @Override
    protected BillPresenter2<BillContract.IBillViw> createPresenter() {
        return new BillPresenter2<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_ws;
    }

    @Override
    public void initData() {
        // Attached first so the pay presenter has this view before the pay button can be pressed.
        payPresenter.attachView(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvWs = (TextView) findViewById(R.id.tv_ws);
        lvWs = (XListView) findViewById(R.id.lv_ws);
        tvTitle.setText("违章");
        // Shows the amount kept by SpUtil; the same stored value is preset in the pay keypad.
        tvWs.setText(SpUtil.getIllegalAmount(this) + "元");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog();
            }
        });
        lvWs.setPullLoadEnable(true);
        lvWs.setPullRefreshEnable(true);
        lvWs.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and empties the list, so the first page is not
                // appended after the old rows.
                index = 1;
                data.clear();
                presenter.getBillList();
            }

            @Override
            public void onLoadMore() {
                // Pages count from 1; a refresh followed by two load-mores requests pages 1, 2 and
                // 3.
                index = index + 1;
                presenter.getBillList();
            }
        });
        // Loads the first page while index is still 1.
        presenter.getBillList();
    }

    private void showPayDialog() {
        PopJsq3 popJsq3 = new PopJsq3(this);
        popJsq3.setWsMoney(SpUtil.getIllegalAmount(this) + "");
        popJsq3.setCallBack(new PopJsq3.callBack() {
            @Override
            public void pay(String money, int payType) {
                amount = money;
                type = payType;
                // Uses payPresenter, the wallet presenter, rather than the bill presenter.
                payPresenter.saveMoney();
            }
        });
        popJsq3.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {
        payPresenter.detachView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public void getData(BeanBill bill) {
        // Both indicators are stopped on every answer, whichever action started it.
        lvWs.stopRefresh();
        lvWs.stopLoadMore();
        // Records the time of this answer in MM-dd HH:mm:ss form, in the default time zone.
        lvWs.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date()));
        // New records are appended; a refresh has already cleared data, so the first page starts
        // an empty list.
        data.addAll(bill.list);
        // The adapter is made on the first answer and kept; later pages only notify it.
        if (adapter == null) {
            adapter = new WsBillAdapter(data, this);
            lvWs.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    /**
     * 2: the violation records.
     */
    @Override
    public int getDetailType() {
        return 2;
    }

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public int getPayType() {
        return type;
    }

    /**
     * 2: the pay order is for violations.
     */
    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void saveCom(BeanOrder beanOrder) {
        PayUtils.pay(this, beanOrder);
    }

    @Override
    public String getMoneyType() {
        return null;
    }

    @Override
    public void setTypeList(ArrayList<BeanMoneyType> beanMoneyTypes) {

    }
}
