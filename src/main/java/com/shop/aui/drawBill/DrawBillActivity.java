/*
 * Shows the invoice screen as a ViewPager with two fragments: DzBillFragment at index 0 and
 * ZzBillFragment at index 1. Each fragment receives the "money" string from the starting intent as
 * an argument. initData binds the views, reads that extra and then calls initPager, which builds
 * the adapter and pages. Taps on the two tab containers move the pager, and the page-change
 * listener then recolors the tab text and shows the matching underline through changeTag.
 */
package com.shop.aui.drawBill;

import android.content.Context;
import android.os.Bundle;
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
import com.shop.aui.setting.SettingContract;
import com.shop.aui.setting.SettingPresenter;
import com.shop.bean.BeanUpdate;
import com.shop.fui.integral.DzBillFragment;
import com.shop.fui.integral.ZzBillFragment;
import com.shop.main.BaseActivity;

import java.util.ArrayList;

/**
 * 开票
 */
public class DrawBillActivity extends BaseActivity<SettingContract.ISettingView, SettingPresenter<SettingContract.ISettingView>> implements SettingContract.ISettingView {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.l1)
    View l1;                  //tab线1
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.l2)
    View l2;                  //tab线2


    @Bind(R.id.pager_integral)
    ViewPager pagerIntegral;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lin_dz)
    LinearLayout linDz;
    @Bind(R.id.lin_zz)
    LinearLayout linZz;

    private OrderAdapter adapter;
    /**
     * Filled only in initPager. The order matters because click and onPageSelected treat position
     * 0 as the first tab and position 1 as the second.
     */
    private ArrayList<Fragment> list;       //viewpager 的数据源
    private Fragment dzFrag;
    private Fragment zzFrag;
    /**
     * Read once in initData and copied into both fragments' arguments. If the intent has no
     * "money" extra this is null, and the fragments receive null.
     */
    private String money;
    @Override
    protected SettingPresenter<SettingContract.ISettingView> createPresenter() {
        return new SettingPresenter<>();
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showErrorMess(String mess) {

    }

    @Override
    public void setUpdateMess(BeanUpdate update) {

    }

    @Override
    public int setViewid() {
        return R.layout.activity_integral;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Must be read before initPager, since the fragments are built there and each takes a copy
        // of this value into its Bundle.
        money=getIntent().getStringExtra("money");
        initPager();
        tvTitle.setText("开票");
    }

    @Override
    public void requestData() {

    }

    /**
     * Switching the page here only moves the pager; the tab colors follow through the
     * OnPageChangeListener set in initPager. Selecting the page that is already current fires no
     * onPageSelected, so the colors stay as they are.
     */
    @OnClick({R.id.back, R.id.lin_dz, R.id.lin_zz})
    public void click(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.lin_dz:
                pagerIntegral.setCurrentItem(0);
                break;
            case R.id.lin_zz:
                pagerIntegral.setCurrentItem(1);
                break;
        }
    }
    /**
     * The null checks keep objects that already exist, but both fragments are appended to list on
     * every call. It is therefore called once, from initData; a second call would add both
     * fragments again, giving four entries.
     */
    private void initPager() {
        // Highlights the first tab up front, because the setCurrentItem(0) below runs before the
        // listener is attached, and an unchanged position would fire no selection event anyway.
        changeTag(tv1, tv2, l1, l2);
        if(adapter == null){
            adapter = new OrderAdapter(getSupportFragmentManager());
        }
        if(list == null){
            list = new ArrayList<>();
        }
        if(dzFrag == null){
            dzFrag = new DzBillFragment();
            Bundle bundle=new Bundle();
            bundle.putString("money",money);
            dzFrag.setArguments(bundle);
        }
        if(zzFrag == null){
            zzFrag = new ZzBillFragment();
            Bundle bundle=new Bundle();
            bundle.putString("money",money);
            zzFrag.setArguments(bundle);
        }
        list.add(dzFrag);
        list.add(zzFrag);

        adapter.setList(list);
        pagerIntegral.setAdapter(adapter);
        pagerIntegral.setCurrentItem(0);
        pagerIntegral.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    changeTag(tv1, tv2, l1, l2);
                }else if(position == 1){
                    // Swapping the arguments reverses the roles: tv2 and l2 become the highlighted
                    // pair and tv1 and l1 the dimmed one.
                    changeTag(tv2, tv1, l2, l1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * The first text and view form the active tab: the text takes cf1b456 and the underline is
     * shown. The second pair takes c525569 and an INVISIBLE underline, which keeps its layout
     * space so the tabs do not shift when the selection changes.
     */
    private void changeTag(TextView tv1, TextView tv2, View v1, View v2) {
        tv1.setTextColor(getResources().getColor(R.color.cf1b456));
        v1.setVisibility(View.VISIBLE);
        tv2.setTextColor(getResources().getColor(R.color.c525569));
        v2.setVisibility(View.INVISIBLE);
    }

    @Override
    public void destroyResouce() {

    }
}
