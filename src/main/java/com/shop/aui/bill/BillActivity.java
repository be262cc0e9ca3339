/*
 * Shows the user's bill list in a pull-to-refresh, load-more XListView. It gives the presenter a
 * page index and a fixed detail type, and appends each returned page to a list shared with the
 * adapter. Refresh resets to page 1, and load-more asks for the next page. The title's right
 * button opens invoice management.
 */
package com.shop.aui.bill;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.adapter.BillAdapter;
import com.shop.aui.invoice.InvoiceManageActivity;
import com.shop.bean.BeanBill;
import com.shop.bean.BeanBillInfo;
import com.shop.main.BaseActivity;
import com.shop.view.ShapeLoadingDialog;
import com.shop.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BillActivity extends BaseActivity<BillContract.IBillViw, BillPresenter2<BillContract.IBillViw>> implements BillContract.IBillViw{


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_bill)
    XListView lvBill;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    private BillAdapter adapter;
    /**
     * Holds every page loaded so far, and is the same list object the adapter reads from.
     */
    private ArrayList<BeanBillInfo> data =new ArrayList<>();
    private ShapeLoadingDialog loadingDialog;
    /**
     * Page number to request, starting at 1.
     */
    private int index=1;

    @Override
    public Context getContext() {
        return BillActivity.this;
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
        // A dialog is created if none exists, so dismiss is never called on null.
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
        /**
         * 加载完成，回调关闭弹窗和刷新
         */
        onLoad();
        // The new page is appended. The adapter is created only on the first arrival, wrapping
        // this same list; later arrivals just notify it. Example: page 1 with 10 rows, then page 2
        // with 10 rows, leaves 20 rows shown.
        data.addAll(bill.list);
        if(adapter == null){
            adapter = new BillAdapter(data,BillActivity.this);
            lvBill.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getDetailType() {
        // Always 1; the presenter sends it as the detailType field.
        return 1;
    }

    @Override
    public int setViewid() {
        return R.layout.activity_bill;
    }

    @Override
    public void initData() {
        // Binding must come first, since the lines below use the bound fields.
        ButterKnife.bind(this);
        tvTitle.setText("账单");
        lvBill.setPullLoadEnable(true);
        lvBill.setPullRefreshEnable(true);
        lvBill.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The list is emptied at once, but the adapter is only notified when the new page
                // 1 arrives in getData.
                index = 1;
                data.clear();
                presenter.getBillList();
            }

            @Override
            public void onLoadMore() {
                // Each pull-up asks for the next page, for example 1, then 2, then 3; the index is
                // not reset until a refresh.
                index = index+1;
                presenter.getBillList();
            }
        });
        presenter.getBillList();
    }

    private void onLoad() {
        // Both indicators are stopped whichever gesture started the load, and the refresh label
        // shows the current month-day and time.
        lvBill.stopRefresh();
        lvBill.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        lvBill.setRefreshTime(formatter.format(curDate));
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.back, R.id.tv_title_right})
    public void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                // The right title button opens the invoice management screen.
                startActivity(new Intent(BillActivity.this, InvoiceManageActivity.class));
                break;
        }
    }

    @Override
    protected BillPresenter2<BillContract.IBillViw> createPresenter() {
        return new BillPresenter2<>();
    }
}
