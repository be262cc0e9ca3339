/*
 * Shows a paged order list with pull-to-refresh and load-more, and also serves as the view the
 * presenter reads its request values from. initData sets page 1 and asks the presenter to load.
 * The presenter reads getCurrentPage and getStatus, shows the dialog, and later calls setData or
 * showErrorMess. Loaded items are appended to data, which the adapter shares, so a refresh clears
 * data and resets the page to 1, while load-more only raises the page.
 */
package com.shop.fui.orderAll;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsatro.shop.R;
import com.shop.adapter.OrderListAdapter;
import com.shop.aui.actionIng.ActionIngActivity;
import com.shop.bean.BeanOrderItem;
import com.shop.bean.BeanOrderList;
import com.shop.main.BaseFragment;
import com.shop.view.ShapeLoadingDialog;
import com.shop.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderAll extends BaseFragment<OrderContract.IOrderView, OrderPresenter<OrderContract.IOrderView>> implements OrderContract.IOrderView {
    /**
     * The presenter reads this page number when it builds a request, so it must be set before each
     * presenter call.
     */
    private int currentPage;
    @Bind(R.id.list_order)
    XListView listOrder;
    @Bind(R.id.iv_hold)
    ImageView ivHold;
    private ArrayList<BeanOrderItem> data = new ArrayList<>();
    private OrderListAdapter adapter;
    private ShapeLoadingDialog loadingDialog;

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
        // The dialog is created on first use and reused for later requests.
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
        // Fixed status value that the presenter passes to the model with every request from this
        // list.
        return 2;
    }

    @Override
    public void setData(BeanOrderList orderInfo) {
        // Stops the refresh or load-more animation and stamps the refresh time before the reply is
        // applied.
        onLoad();
        if (data == null) {
            data = new ArrayList<>();
        }
        // New items are appended, not swapped in, so a refresh depends on onRefresh having cleared
        // data first. An empty reply while data is still empty shows the placeholder image instead
        // of the list.
        data.addAll(orderInfo.list);
        if (data.size() == 0) {
            ivHold.setVisibility(View.VISIBLE);
            listOrder.setVisibility(View.GONE);
        } else {
            ivHold.setVisibility(View.GONE);
            listOrder.setVisibility(View.VISIBLE);
            if (adapter == null) {
                // The adapter is given this same data list, so later replies only need
                // notifyDataSetChanged after appending.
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
        listOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), ActionIngActivity.class);
                // the list's header view takes position 0
                intent.putExtra("id",data.get(position-1).orderId);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.getOrderList();
        listOrder.setPullRefreshEnable(true);
        listOrder.setPullLoadEnable(true);
        listOrder.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing data and notifying the adapter empties the list on screen before the
                // new first page arrives.
                data.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                currentPage = 1;
                presenter.getOrderList();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request because the presenter reads the page through
                // getCurrentPage; for example, a list on page 2 asks for page 3.
                currentPage++;
                presenter.getOrderList();
            }
        });
    }

    @Override
    public void destoryResouce() {
        if (adapter != null) {
            adapter = null;
        }
        if (data != null) {
            data.clear();
            data = null;
        }
    }

    private void onLoad() {
        listOrder.stopRefresh();
        listOrder.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String refreshTime = formatter.format(curDate);
        listOrder.setRefreshTime(refreshTime);
    }
}
