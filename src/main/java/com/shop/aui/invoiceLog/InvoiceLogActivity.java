/*
 * Shows the invoice records page by page in a pull-to-refresh list. The index field is the page
 * number, and getCurrentPage reports it. Refresh resets it to 1 and empties data, while load-more
 * adds one. Each answer arrives in getMessData, which appends its rows to data and redraws. A row
 * click passes the matching record, shifted past the header, to BillDatailActivity as "info".
 */
package com.shop.aui.invoiceLog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.adapter.InvoiceAdapter;
import com.shop.aui.billDatail.BillDatailActivity;
import com.shop.bean.BeanMess;
import com.shop.bean.BeanMessList;
import com.shop.main.BaseActivity;
import com.shop.view.ShapeLoadingDialog;
import com.shop.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 开票记录: the paged list of the invoices applied for; a row opens its detail.
 */
public class InvoiceLogActivity extends BaseActivity<MessContract.IMessView, MessPresenter<MessContract.IMessView>> implements MessContract.IMessView {

    private TextView tvTitle;
    private XListView lvInvoice;
    private InvoiceAdapter adapter;
    private ArrayList<BeanMessList> data = new ArrayList<>();
    private ShapeLoadingDialog loadingDialog;
    /**
     * Page number, starting at 1. Only the list listener changes it, and getCurrentPage reports
     * it.
     */
    private int index = 1;

    @Override
    protected MessPresenter<MessContract.IMessView> createPresenter() {
        return new MessPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_invoice_log;
    }

    @Override
    public void initData() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        lvInvoice = (XListView) findViewById(R.id.lv_invoice);
        tvTitle.setText("开票记录");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvInvoice.setPullLoadEnable(true);
        lvInvoice.setPullRefreshEnable(true);
        lvInvoice.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                index = 1;
                // Clearing before the request stops page 1 from landing after the old rows, since
                // getMessData only ever appends.
                data.clear();
                presenter.getLogList();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so the next page is the one reported when the
                // presenter asks.
                index = index + 1;
                presenter.getLogList();
            }
        });
        // The list's header row takes position 0.
        lvInvoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InvoiceLogActivity.this, BillDatailActivity.class);
                // With the header at 0, tapping the first record gives position 1 and data index
                // 0.
                intent.putExtra("info", data.get(position - 1));
                startActivity(intent);
            }
        });
        // First load of page 1 when the screen opens.
        presenter.getLogList();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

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
        // Creating the dialog here as well means dismiss never runs on null, even if hide comes
        // before any show.
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.dismiss();
    }

    @Override
    public int getCurrentPage() {
        return index;
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    /**
     * bean is null when the server answered with an error (already toasted).
     */
    @Override
    public void getMessData(BeanMess bean) {
        // Both spinners stop before the null check, so a failed answer still ends the pull
        // gesture.
        lvInvoice.stopRefresh();
        lvInvoice.stopLoadMore();
        lvInvoice.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date()));
        if (bean == null) {
            return;
        }
        // An empty page adds nothing but still refreshes the list.
        data.addAll(bean.list);
        // The adapter is built once over data itself. Later pages are already in that list, so
        // notifyDataSetChanged is enough.
        if (adapter == null) {
            adapter = new InvoiceAdapter(data, this);
            lvInvoice.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
