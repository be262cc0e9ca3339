/*
 * Shows a paged, pull-to-refresh list of orders that it requests from an OrderPresenter, and
 * answers that presenter's view callbacks. initData starts at page 1 and asks for orders. Each
 * setData result is appended to data and the adapter is refreshed. A pull-to-refresh or an "arr"
 * event clears the list and starts again from page 1; load-more moves one page ahead, and
 * showErrorMess takes that step back. EventBus registration spans initView to onDestroyView.
 * Tapping a row opens CarReturnActivity with that order.
 */
package com.shop.fui.carOrder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsatro.shop.R;
import com.shop.adapter.OrderListAdapter2;
import com.shop.aui.carHolder.CarReturnActivity;
import com.shop.bean.AnyEventType;
import com.shop.bean.BeanOrderItem;
import com.shop.bean.BeanOrderList;
import com.shop.fui.orderAll.OrderContract;
import com.shop.fui.orderAll.OrderPresenter;
import com.shop.main.BaseFragment;
import com.shop.view.ShapeLoadingDialog;
import com.shop.widget.XListView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 车后 订单 收车
 */

public class CarReturnFragment extends BaseFragment<OrderContract.IOrderView, OrderPresenter<OrderContract.IOrderView>> implements OrderContract.IOrderView {
    @Bind(R.id.list_order)
    XListView listOrder;
    @Bind(R.id.iv_hold)
    ImageView ivHold;
    /**
     * Holds every page loaded since the last reset; row taps index into it.
     */
    private ArrayList<BeanOrderItem> data = new ArrayList<>();
    private OrderListAdapter2 adapter;
    /**
     * Page number counted from 1. It is set to 1 on first load, on refresh and on the "arr" event.
     */
    private int currentPage;
    private ShapeLoadingDialog loadingDialog;

    @Override
    protected OrderPresenter<OrderContract.IOrderView> createPresenter() {
        return new OrderPresenter<>();
    }

    /**
     * The dialog is created lazily on the first call and reused afterwards.
     */
    @Override
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        // Creating the dialog here too means dismiss never runs on null, even when hideDialog
        // comes first.
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(getActivity());
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String mess) {
        // A failed load-more gives its page back, so the next one asks for the same page.
        if (currentPage > 1) {
            // For example, a failed request for page 3 sets the page back to 2. A failure on page
            // 1 leaves it at 1.
            currentPage--;
        }
        // Ends the spinner on failure as well, so the list does not stay in its loading state.
        onLoad();
        toast(mess);
    }

    @Override
    public int getStatus() {
        // Returns 1 for this list, where the send list returns 0.
        return 1;
    }

    @Override
    public void setData(BeanOrderList orderInfo) {
        // Stops the indicators before any data handling, whether a refresh or a load-more made the
        // request.
        onLoad();
        // data is null after destoryResouce, so it is recreated before appending.
        if (data == null) {
            data = new ArrayList<>();
        }
        // orderInfo and its list must be non-null, because addAll needs a collection.
        data.addAll(orderInfo.list);
        // While the total is still empty, the list keeps its current visibility and no adapter is
        // made.
        if (data.size() != 0) {
            listOrder.setVisibility(View.VISIBLE);

            // The first non-empty result creates the adapter with tag 1 and attaches it; later
            // results only notify it.
            if (adapter == null) {
                adapter = new OrderListAdapter2(data, getActivity());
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
        // Pairs with the unregister in onDestroyView, so events arrive only while the view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread for each posted AnyEventType. Only the "arr" message
     * acts, and it resets the list the same way pull-to-refresh does.
     */
    public void onEventMainThread(AnyEventType type) {
        if (type.getMess().equals("arr")) {
            data.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            currentPage = 1;
            presenter.getCarHolderOrder();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.getCarHolderOrder();
        listOrder.setPullRefreshEnable(true);
        listOrder.setPullLoadEnable(true);
        listOrder.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clears the rows and notifies first, so old rows vanish before page 1 comes back.
                data.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                currentPage = 1;
                presenter.getCarHolderOrder();
            }

            @Override
            public void onLoadMore() {
                // For example, with page 1 shown, load-more requests page 2. If that request
                // fails, showErrorMess returns the page to 1.
                currentPage++;
                presenter.getCarHolderOrder();
            }
        });
        listOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CarReturnActivity.class);
                // position - 1 maps the row position to an index in data, so row 1 opens data[0].
                intent.putExtra("info", data.get(position - 1));
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Drops the adapter and empties and nulls data; setData recreates the list if results come
     * later.
     */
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops both the refresh and the load-more indicators whichever was running, and stamps the
     * list with the current time in month-day, 24-hour form.
     */
    private void onLoad() {
        listOrder.stopRefresh();
        listOrder.stopLoadMore();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String refreshTime = formatter.format(curDate);
        listOrder.setRefreshTime(refreshTime);
    }
}
