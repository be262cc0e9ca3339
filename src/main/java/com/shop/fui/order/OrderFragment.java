/*
 * Shows a row of four tab headers above a ViewPager whose pages are four child fragments, and
 * keeps the highlighted header in step with the visible page. initView binds the views from the
 * root it receives. initData needs those bound fields, and it sets the title, highlights the first
 * header and builds the pager. A tap on a header moves the pager through click, and the page
 * change that follows reaches onPageSelected, as a swipe does, which recolors the headers with
 * changeTag.
 */
package com.shop.fui.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.adapter.OrderAdapter;
import com.shop.fui.home.HomeContract;
import com.shop.fui.home.HomePresenter;
import com.shop.fui.orderAll.OrderAll;
import com.shop.fui.orderDfh.OrderDfh;
import com.shop.fui.orderDpj.OrderDpj;
import com.shop.fui.orderDsh.OrderDsh;
import com.shop.main.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<HomeContract.IHomeView, HomePresenter<HomeContract.IHomeView>> {


    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.line_all)
    View lineAll;
    @Bind(R.id.lin_all)
    LinearLayout linAll;
    @Bind(R.id.tv_dfh)
    TextView tvDfh;
    @Bind(R.id.line_dfh)
    View lineDfh;
    @Bind(R.id.lin_dfh)
    LinearLayout linDfh;
    @Bind(R.id.tv_dsh)
    TextView tvDsh;
    @Bind(R.id.line_dsh)
    View lineDsh;
    @Bind(R.id.lin_dsh)
    LinearLayout linDsh;
    @Bind(R.id.tv_dpj)
    TextView tvDpj;
    @Bind(R.id.line_dpj)
    View lineDpj;
    @Bind(R.id.lin_dpj)
    LinearLayout linDpj;
    @Bind(R.id.pager_order)
    ViewPager pagerOrder;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    ImageView back;

    /**
     * Pages in pager order: indexes 0 to 3 match the headers handled in click and onPageSelected.
     */
    private List<Fragment> list;
    private OrderAdapter adapter;
    private Fragment orderAll, orderDfh, orderDsh, orderDpj;
    @Override
    public int setViewId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        tvTitle.setText("行程");
        back.setVisibility(View.INVISIBLE);
        changeTag(tvAll, tvDfh, tvDsh, tvDpj, lineAll, lineDfh, lineDsh, lineDpj);
        initPager();
    }

    /**
     * Each piece is created only when its field is null, so a repeated call reuses the existing
     * adapter and page fragments. The adapter takes the child fragment manager because the pages
     * are nested inside this fragment.
     */
    private void initPager() {
        if (adapter == null) {
            adapter = new OrderAdapter(getChildFragmentManager());
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (orderAll == null) {
            orderAll = new OrderAll();
        }
        if (orderDfh == null) {
            orderDfh = new OrderDfh();
        }
        if (orderDsh == null) {
            orderDsh = new OrderDsh();
        }
        if (orderDpj == null) {
            orderDpj = new OrderDpj();
        }
        list.add(orderAll);
        list.add(orderDfh);
        list.add(orderDsh);
        list.add(orderDpj);
        adapter.setList(list);
        pagerOrder.setAdapter(adapter);
        // Starts on the first page, matching the header that initData has already highlighted.
        pagerOrder.setCurrentItem(0);
        pagerOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The first argument of changeTag is the header to highlight, and the other three are
            // all dimmed the same way, so their order does not matter; that is why position 3
            // lists them in a different order.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    changeTag(tvAll, tvDfh, tvDsh, tvDpj, lineAll, lineDfh, lineDsh, lineDpj);
                } else if (position == 1) {
                    changeTag(tvDfh, tvAll, tvDsh, tvDpj, lineDfh, lineAll, lineDsh, lineDpj);
                } else if (position == 2) {
                    changeTag(tvDsh, tvAll, tvDfh, tvDpj, lineDsh, lineAll, lineDfh, lineDpj);
                } else if (position == 3) {
                    changeTag(tvDpj, tvDsh, tvAll, tvDfh, lineDpj, lineDsh, lineAll, lineDfh);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Drops the adapter and empties the page list; the page fragments themselves stay in their
     * fields.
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
        ButterKnife.unbind(this);
    }

    @Override
    protected HomePresenter<HomeContract.IHomeView> createPresenter() {
        return new HomePresenter<>();
    }

    /**
     * Gives the first header the selected color and a visible underline, and gives the other three
     * the second color with an invisible underline. INVISIBLE keeps each underline's space, so the
     * header row does not shift when the selection moves.
     */
    private void changeTag(TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth,
                           View lineFirst, View lineSecond, View lineThird, View lineFourth) {
        tvFirst.setTextColor(getResources().getColor(R.color.cf1b456));
        lineFirst.setVisibility(View.VISIBLE);

        tvSecond.setTextColor(getResources().getColor(R.color.c758196));
        lineSecond.setVisibility(View.INVISIBLE);

        tvThird.setTextColor(getResources().getColor(R.color.c758196));
        lineThird.setVisibility(View.INVISIBLE);

        tvFourth.setTextColor(getResources().getColor(R.color.c758196));
        lineFourth.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.lin_all, R.id.lin_dfh, R.id.lin_dsh, R.id.lin_dpj})
    public void click(View view) {
        // Maps each header container's id to its page index; for example, a tap on lin_dsh calls
        // setCurrentItem(2). The header colors are updated afterwards by the page listener, not
        // here.
        switch (view.getId()) {
            case R.id.lin_all:
                pagerOrder.setCurrentItem(0);
                break;
            case R.id.lin_dfh:
                pagerOrder.setCurrentItem(1);

                break;
            case R.id.lin_dsh:
                pagerOrder.setCurrentItem(2);

                break;
            case R.id.lin_dpj:
                pagerOrder.setCurrentItem(3);

                break;
            default:
                break;
        }
    }
}
