/*
 * Stand-in for the banner library's looping banner (outside code, not served): a ViewPager of the
 * images its OnLoadImageViewListener makes and fills, turning to the next page every loop_ms.
 * The page-change style and indicator position are not drawn.
 */
package com.github.valnetro;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.valnetro.listener.OnBannerItemClickListener;
import com.github.valnetro.listener.OnLoadImageViewListener;
import com.github.valnetro.modle.BannerInfo;
import com.github.valnetro.modle.IndicatorLocation;
import com.github.valnetro.modle.LoopStyle;

import java.util.ArrayList;

/**
 * setLoopData must follow initializeData, which makes the ViewPager it fills; each setLoopData
 * restarts the page turn, which stops on detach, and setLoop_duration is ignored here.
 */
public class LoopViewPagerLayout extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager viewPager;
    private ArrayList<BannerInfo> data = new ArrayList<>();
    private OnLoadImageViewListener imageLoader;
    private OnBannerItemClickListener clickListener;
    private int loopMs = 4000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            }
            handler.postDelayed(this, loopMs);
        }
    };

    public LoopViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop_ms(int ms) {
        loopMs = ms;
    }

    public void setLoop_duration(int duration) {
    }

    public void setLoop_style(LoopStyle style) {
    }

    public void setIndicatorLocation(IndicatorLocation location) {
    }

    public void initializeData(Context context) {
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnLoadImageViewListener(OnLoadImageViewListener listener) {
        imageLoader = listener;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        clickListener = listener;
    }

    public void setLoopData(ArrayList<BannerInfo> banners) {
        data = banners;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = imageLoader.createImageView(getContext());
                imageLoader.onLoadImageView(imageView, data.get(position).url);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onBannerClick(position, data);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        handler.removeCallbacks(next);
        handler.postDelayed(next, loopMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
