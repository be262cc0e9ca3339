/*
 * Extends ListView with a header whose height follows the finger and a footer whose text follows a
 * pull counted in mFooterPull. onTouchEvent divides MOVE deltas by OFFSET_RADIO and adds them to
 * the header height or the footer pull. On any other action it uses those values to decide whether
 * to start a refresh or a load. onScrollStateChanged also starts a load when scrolling stops at
 * the end. The flags mPullRefreshing and mPullLoading block a second start until stopRefresh or
 * stopLoadMore clears them.
 */
package com.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header and a load-more footer, both built in code. The header
 * is always list position 0, so item positions are one past the adapter's. Pulling down at the
 * top and letting go past the header height calls onRefresh; pulling up at the end, scrolling to
 * the end or clicking the footer calls onLoadMore. Each stays running until stopRefresh or
 * stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Finger travel is divided by 1.8, so the header grows 10 px for 18 px of drag.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;
    /**
     * A value of -1 means no gesture is being tracked; onTouchEvent then takes the first event's Y
     * as its start.
     */
    private float mLastY = -1;

    private LinearLayout mHeaderView;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * A release must pass this height (60 dp) to refresh, and the footer pull must pass half of it
     * to load.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private LinearLayout mFooterView;
    private TextView mFooterHint;
    /**
     * The pixels pulled up at the end. Only the hint text and the release decision read this
     * value; the footer itself does not move.
     */
    private int mFooterPull;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // Registers this view as its own scroll listener, which onScrollStateChanged needs.
        super.setOnScrollListener(this);
        mHeaderHeight = dp(60);

        // The list measures a header of height 0 as unspecified; it takes exactly its set height.
        mHeaderView = new LinearLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
            }
        };
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mHeaderHint = text(context, "下拉刷新");
        mHeaderTime = text(context, "");
        mHeaderTime.setVisibility(View.GONE);
        mHeaderView.addView(mHeaderHint);
        mHeaderView.addView(mHeaderTime);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // The header starts at height 0 and hidden; setHeaderHeight shows it only while its height
        // is above 0.
        mHeaderView.setVisibility(View.INVISIBLE);
        // As the first header, it is list position 0, which the getFirstVisiblePosition() == 0
        // test in onTouchEvent treats as being at the top.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new LinearLayout(context);
        mFooterView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        mFooterHint = text(context, "查看更多");
        mFooterView.addView(mFooterHint);
        mFooterView.setPadding(0, dp(12), 0, dp(12));
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        addFooterView(mFooterView, null, false);
        // Load more starts off, so the footer shows no text and has no padding until
        // setPullLoadEnable(true) is called.
        setPullLoadEnable(false);
    }

    private TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return tv;
    }

    private int dp(int value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 13 dp at density 1.5 gives
        // 19.5 + 0.5 = 20.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mFooterHint.setVisibility(View.GONE);
            mFooterView.setPadding(0, 0, 0, 0);
            mFooterView.setOnClickListener(null);
        } else {
            // Enabling clears mPullLoading and resets the footer text, so any load still running
            // is no longer tracked.
            mPullLoading = false;
            mFooterHint.setVisibility(View.VISIBLE);
            mFooterHint.setText("查看更多");
            mFooterView.setPadding(0, dp(12), 0, dp(12));
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        // Collapsing the header to 0 also resets its hint, because mPullRefreshing is already
        // false at this point.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        setFooterPull(0);
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("最近更新：" + time);
        mHeaderTime.setVisibility(View.VISIBLE);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    private void setHeaderHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        // While refreshing, the loading text set by startRefresh is kept. Otherwise the hint
        // switches to the release text once the height passes mHeaderHeight.
        if (!mPullRefreshing) {
            mHeaderHint.setText(height > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
        }
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        lp.height = height;
        mHeaderView.setLayoutParams(lp);
        mHeaderView.setVisibility(height > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setFooterPull(int pull) {
        if (pull < 0) {
            pull = 0;
        }
        mFooterPull = pull;
        if (mEnablePullLoad && !mPullLoading) {
            // Half the header height is the footer threshold: with a 60 dp header, a pull of more
            // than 30 dp shows the release text.
            mFooterHint.setText(pull > mHeaderHeight / 2 ? "松开载入更多" : "查看更多");
        }
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderHint.setText("正在加载...");
        // The header stays open at exactly its full height while the listener works.
        setHeaderHeight(mHeaderHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Calls are ignored while loading is disabled, already running or a refresh is running, so
        // a click, a release and a scroll stop together start at most one load.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        mFooterHint.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private boolean atEnd() {
        // ListView's getAdapter() here counts the header and footer rows too, so this holds when
        // the footer row is the last visible one.
        return getAdapter() != null && getLastVisiblePosition() == getAdapter().getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // A pull down at the top, or any move while the header is already open, resizes
                // the header, and returning true keeps the list from scrolling under it. A push up
                // at the end has a negative deltaY, so subtracting it grows mFooterPull.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
                    return true;
                } else if (mEnablePullLoad && !mPullLoading && atEnd() && (mFooterPull > 0 || deltaY < 0)) {
                    setFooterPull(mFooterPull - (int) (deltaY / OFFSET_RADIO));
                }
                break;
            // Every other action, including UP and CANCEL, ends the gesture.
            default:
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > 0) {
                    if (getHeaderHeight() > mHeaderHeight) {
                        // Example: with mHeaderHeight at 165 px, a release at 170 starts a refresh
                        // and a release at 120 closes the header.
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                if (mFooterPull > 0) {
                    // The decision is read before setFooterPull(0) clears the pull.
                    boolean load = mFooterPull > mHeaderHeight / 2;
                    setFooterPull(0);
                    if (load) {
                        startLoadMore();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getFirstVisiblePosition() > 0 leaves out a list short enough to show its first and last
        // rows together.
        if (scrollState == SCROLL_STATE_IDLE && atEnd() && getFirstVisiblePosition() > 0) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Told when the list is pulled to refresh or asked for more.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
