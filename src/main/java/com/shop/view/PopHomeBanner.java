/*
 * A full-screen popup showing an auto-looping banner carousel with a close image. The constructor
 * configures the LoopViewPagerLayout's timing, Depth style and centred indicator, then calls
 * initializeData. Next it fills the banner list with two BannerInfo entries and attaches an
 * OnPicassoImageViewLoader and this popup as the item click listener. Only after that does
 * setLoopData hand over the list. The popup's own onClick dismisses on the close image, and on
 * tv_ok it also reports through CallBack.isOk.
 */
package com.shop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalsatro.shop.R;
import com.github.valnetro.LoopViewPagerLayout;
import com.github.valnetro.listener.OnBannerItemClickListener;
import com.github.valnetro.modle.BannerInfo;
import com.github.valnetro.modle.IndicatorLocation;
import com.github.valnetro.modle.LoopStyle;
import com.shop.utils.OnPicassoImageViewLoader;

import java.util.ArrayList;

public class PopHomeBanner extends PopupWindow implements View.OnClickListener,OnBannerItemClickListener{
    private View mContentView;
    private Context context;
    private LoopViewPagerLayout mLoopViewPagerLayout;
    private ImageView iv_shot;

    private CallBack callBack;

    private ArrayList<BannerInfo> bannerInfos;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    public PopHomeBanner(Context context) {
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.pop_banner, null);
        mLoopViewPagerLayout=(LoopViewPagerLayout) mContentView.findViewById(R.id.mLoopViewPagerLayout);
        iv_shot = (ImageView) mContentView.findViewById(R.id.iv_shot);
        // These values go to the pager before initializeData. The data and listeners are attached
        // only afterwards.
        mLoopViewPagerLayout.setLoop_ms(3000);
        mLoopViewPagerLayout.setLoop_duration(2000);
        mLoopViewPagerLayout.setLoop_style(LoopStyle.Depth);
        mLoopViewPagerLayout.setIndicatorLocation(IndicatorLocation.Center);
        mLoopViewPagerLayout.initializeData(context);
        // The field is still null at this point in the constructor, so a new list is always
        // created. After the two adds below, it holds exactly two entries.
        if(bannerInfos==null){
            bannerInfos=new ArrayList<BannerInfo>();
        }
        bannerInfos.add(new BannerInfo("http://bpic.588ku.com/back_pic/03/68/74/1657b3cea5bb265.jpg","1"));
        bannerInfos.add(new BannerInfo("http://bpic.588ku.com/back_pic/03/68/74/1657b3cea5bb265.jpg","1"));
        // Both the loader and the click listener are attached before setLoopData receives the
        // list.
        mLoopViewPagerLayout.setOnLoadImageViewListener(new OnPicassoImageViewLoader());
        mLoopViewPagerLayout.setOnBannerItemClickListener(this);
        mLoopViewPagerLayout.setLoopData(bannerInfos);

        iv_shot.setOnClickListener(this);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_shot:
                dismiss();
                break;
            // Dismisses first, so isOk runs after the popup has closed. Nothing happens if no
            // callback is set.
            case R.id.tv_ok:
                dismiss();
                if (callBack!=null)
                    callBack.isOk();
                break;
        }
    }

    public interface CallBack{
        void isOk();
    }

    @Override
    public void onBannerClick(int index, ArrayList<BannerInfo> banner) {

    }
}
