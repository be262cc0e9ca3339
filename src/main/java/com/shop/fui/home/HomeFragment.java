/*
 * Builds the home tab. initView finds the views, creates the loading dialog and sets up the
 * looping banner pager, and initData shows the dialog and asks the presenter for the page. The
 * answer arrives in setHomeData, which fills the plate text and the notice and converts each
 * BeanBannerInfo into the pager's BannerInfo. The dialog is made in initView, and showDialog and
 * hideDialog have no null check, so initView must run before either.
 */
package com.shop.fui.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.valnetro.LoopViewPagerLayout;
import com.github.valnetro.modle.BannerInfo;
import com.github.valnetro.modle.IndicatorLocation;
import com.github.valnetro.modle.LoopStyle;
import com.jalsatro.shop.R;
import com.shop.aui.searchAdd.SearchAddActivity;
import com.shop.bean.BeanBannerInfo;
import com.shop.bean.BeanHome;
import com.shop.main.BaseFragment;
import com.shop.utils.OnPicassoImageViewLoader;
import com.shop.view.ShapeLoadingDialog;

import java.util.ArrayList;

/**
 * 首页: the banners, today's restricted plate number and the system notice from api/home/index.
 */
public class HomeFragment extends BaseFragment<HomeContract.IHomeView, HomePresenter<HomeContract.IHomeView>> implements HomeContract.IHomeView {
    private LoopViewPagerLayout mLoopViewPagerLayout;
    private TextView tvCarEndNum;
    private TextView tvReport;
    private ShapeLoadingDialog loadingDialog;

    @Override
    protected HomePresenter<HomeContract.IHomeView> createPresenter() {
        return new HomePresenter<>();
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        mLoopViewPagerLayout = (LoopViewPagerLayout) view.findViewById(R.id.mLoopViewPagerLayout);
        tvCarEndNum = (TextView) view.findViewById(R.id.tv_car_end_num);
        tvReport = (TextView) view.findViewById(R.id.tv_report);
        loadingDialog = new ShapeLoadingDialog(getActivity());
        // The pager is configured and initialized here, before setHomeData gives it any banners.
        mLoopViewPagerLayout.setLoop_ms(3000);
        mLoopViewPagerLayout.setLoop_duration(2000);
        mLoopViewPagerLayout.setLoop_style(LoopStyle.Depth);
        mLoopViewPagerLayout.setIndicatorLocation(IndicatorLocation.Center);
        mLoopViewPagerLayout.initializeData(getActivity());
        mLoopViewPagerLayout.setOnLoadImageViewListener(new OnPicassoImageViewLoader());
        view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchAddActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The dialog is shown before the request; hiding it is left to the answer path.
        showDialog();
        presenter.getData();
    }

    @Override
    public void showDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void setHomeData(BeanHome beanHome) {
        tvCarEndNum.setText("今日限行尾号：" + beanHome.carEndNum);
        tvReport.setText(beanHome.systemReportTitle);
        ArrayList<BannerInfo> bannerInfos = new ArrayList<>();
        // A missing banner list passes an empty list to the pager instead of failing.
        if (beanHome.bannerList != null) {
            for (BeanBannerInfo info : beanHome.bannerList) {
                // Only image and title are carried over, in the order received.
                bannerInfos.add(new BannerInfo(info.image, info.title));
            }
        }
        mLoopViewPagerLayout.setLoopData(bannerInfos);
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public void destoryResouce() {
    }
}
