/*
 * Hosts a two-tab order screen: a ViewPager with a send page at index 0 and a return page at index
 * 1, under a header row of two labels with underlines that mark the active tab. initView binds the
 * views, and initData then highlights the send tab and builds the pager, so initView must run
 * first. Tab taps move the pager through click, and page changes restyle the header through
 * onPageSelected, so both paths keep the header and the page in step. The order-view callbacks do
 * little here beyond toasting errors, because each child page runs its own loading.
 */
package com.shop.fui.carOrder;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.adapter.OrderAdapter;
import com.shop.bean.BeanOrderList;
import com.shop.fui.orderAll.OrderContract;
import com.shop.fui.orderAll.OrderPresenter;
import com.shop.main.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CarOrderFragment extends BaseFragment<OrderContract.IOrderView, OrderPresenter<OrderContract.IOrderView>> implements OrderContract.IOrderView {


    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.line_send)
    View lineSend;
    @Bind(R.id.lin_send)
    LinearLayout linSend;
    @Bind(R.id.tv_return)
    TextView tvReturn;
    @Bind(R.id.line_return)
    View lineReturn;
    @Bind(R.id.lin_return)
    LinearLayout linReturn;
    @Bind(R.id.pager_order)
    ViewPager pagerOrder;
    private OrderAdapter adapter;
    /**
     * Pages in pager order. The index of each page is the one that click and onPageSelected use.
     */
    private List<Fragment> list;
    private CarReturnFragment returnFragment;
    private CarSendFragment sendFragment;

    @Override
    protected OrderPresenter<OrderContract.IOrderView> createPresenter() {
        return new OrderPresenter<>();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void setData(BeanOrderList orderInfo) {

    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        changeTag(tvSend, tvReturn, lineSend, lineReturn);
        initPager();

    }

    /**
     * Creates the adapter, the page list and both pages only when they are still null, so a later
     * call reuses the same objects.
     */
    private void initPager() {
        if (adapter == null) {
            // The child fragment manager makes the pages children of this fragment rather than of
            // the activity.
            adapter = new OrderAdapter(getChildFragmentManager());
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (returnFragment == null) {
            returnFragment = new CarReturnFragment();
        }
        if (sendFragment == null) {
            sendFragment = new CarSendFragment();
        }
        // The add order fixes index 0 as send and index 1 as return. Swapping these lines would
        // invert both tab taps and header highlighting.
        list.add(sendFragment);
        list.add(returnFragment);
        adapter.setList(list);
        pagerOrder.setAdapter(adapter);
        pagerOrder.setCurrentItem(0);
        // Only selection is handled, so a swipe restyles the header exactly as a tab tap does.
        pagerOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 leave the header as it is.
                if (position == 0) {
                    changeTag(tvSend, tvReturn, lineSend, lineReturn);
                } else if (position == 1) {
                    changeTag(tvReturn, tvSend, lineReturn, lineSend);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Drops the adapter reference and empties the page list. The two page fragments stay held by
     * their own fields.
     */
    @Override
    public void destoryResouce() {
        if (adapter != null) {
            adapter = null;
        }
        if (list != null) {
            list.clear();
            list = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound view fields, so no views outlive the fragment's
        // view.
        ButterKnife.unbind(this);
    }

    /**
     * The first label and underline get the active colour and become visible; the second pair gets
     * the inactive colour and INVISIBLE, which keeps its space so the header does not shift. For
     * example, changeTag(tvReturn, tvSend, lineReturn, lineSend) highlights the return tab.
     */
    private void changeTag(TextView tv1, TextView tv2, View line1, View line2) {
        tv1.setTextColor(getResources().getColor(R.color.cf1b456));
        line1.setVisibility(View.VISIBLE);
        tv2.setTextColor(getResources().getColor(R.color.c758196));
        line2.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps a tab container to its page index. Ids outside the two cases do nothing.
     */
    @OnClick({R.id.lin_send, R.id.lin_return})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.lin_send:
                pagerOrder.setCurrentItem(0);
                break;
            case R.id.lin_return:
                pagerOrder.setCurrentItem(1);
                break;
        }
    }
}
