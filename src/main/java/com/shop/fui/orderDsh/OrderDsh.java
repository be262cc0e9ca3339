/*
 * Shows a paged, pull-to-refresh list of orders for one fixed status, as the view side of an
 * OrderPresenter. initData sets the page to 1 and requests orders. Pull-to-refresh clears any rows
 * and restarts at page 1, while load-more moves to the next page. setData appends the results to
 * the list the adapter shares, and showErrorMess takes back a failed page. Both call onLoad to
 * stop the list's spinners, and tapping a row opens a detail screen for that order.
 */
package com.shop.fui.orderDsh;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsatro.shop.R;
import com.shop.adapter.OrderListAdapter;
import com.shop.aui.returnCarDetail.ReturnCarDetailActivity;
import com.shop.bean.BeanOrderItem;
import com.shop.bean.BeanOrderList;
import com.shop.fui.orderAll.OrderContract;
import com.shop.fui.orderAll.OrderPresenter;
import com.shop.main.BaseFragment;
import com.shop.view.ShapeLoadingDialog;
import com.shop.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderDsh extends BaseFragment<OrderContract.IOrderView, OrderPresenter<OrderContract.IOrderView>> implements OrderContract.IOrderView {
    @Bind(R.id.list_order)
    XListView listOrder;
    @Bind(R.id.iv_hold)
    ImageView ivHold;
    private ShapeLoadingDialog loadingDialog;
    private OrderListAdapter adapter;
    /**
     * Null until the first setData creates it; the adapter is then built over this same list.
     */
    private ArrayList<BeanOrderItem> data;
    /**
     * One-based page counter that the view interface exposes through getCurrentPage.
     */
    private int currentPage;

    @Override
    protected OrderPresenter<OrderContract.IOrderView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showDialog() {
        // The dialog is created on first use and then reused.
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(getActivity());
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String mess) {
        // A failed load-more gives its page back, so the next one asks for the same page.
        if (currentPage > 1) {
            currentPage--;
        }
        onLoad();
        toast(mess);
    }

    @Override
    public int getStatus() {
        // Fixed status value for this list; the other two fragments here return 3 and 5.
        return 4;
    }

    @Override
    public void setData(BeanOrderList orderInfo) {
        onLoad();
        if (data == null) {
            data = new ArrayList<>();
        }
        // Results are appended, so a load-more page goes below the rows already shown. A refresh
        // empties the list first, so page 1 replaces the old rows.
        data.addAll(orderInfo.list);
        // With no rows at all, the placeholder image takes the list's place.
        if (data.size() == 0) {
            ivHold.setVisibility(View.VISIBLE);
            listOrder.setVisibility(View.GONE);
        } else {
            ivHold.setVisibility(View.GONE);
            listOrder.setVisibility(View.VISIBLE);
            // The adapter is created once, over the data list itself; later pages only notify it.
            if (adapter == null) {
                adapter = new OrderListAdapter(data, getActivity());
                adapter.setTag(1);
                listOrder.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        // The page is set before the first request so that getCurrentPage reports 1.
        currentPage = 1;
        presenter.getOrderList();
        listOrder.setPullRefreshEnable(true);
        listOrder.setPullLoadEnable(true);
        listOrder.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // data stays null until the first page has arrived
                if (data != null) {
                    data.clear();
                }
                // Notifying before the request makes the cleared rows vanish at once, even if the
                // reload fails.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                currentPage = 1;
                presenter.getOrderList();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. If the request fails, showErrorMess steps it
                // back, for example 2 to 3 and then back to 2.
                currentPage++;
                presenter.getOrderList();
            }
        });
        listOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ReturnCarDetailActivity.class);
                // Row positions are one ahead of data indexes: position 1 reads data.get(0).
                intent.putExtra("info", data.get(position - 1));
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void destoryResouce() {
        // Lets go of the adapter, then empties the list and releases it.
        if (adapter != null) {
            adapter = null;
        }
        if (data != null) {
            data.clear();
            data = null;
        }
    }

    private void onLoad() {
        // Both indicators are stopped because this one helper ends either a refresh or a
        // load-more.
        listOrder.stopRefresh();
        listOrder.stopLoadMore();
        // Stamps the list with the current time as month-day hour:minute:second.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String refreshTime = formatter.format(curDate);
        listOrder.setRefreshTime(refreshTime);
    }
}
