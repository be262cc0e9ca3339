/*
 * Shows a paged grid of cars that can be sorted by two headers, filtered by a category picked on
 * another screen, pulled to refresh and scrolled to load more. The activity holds the request
 * state (page index, carSort and catalogId), and the presenter reads it through the view getters
 * each time getCarList runs, so every change must be made before that call. Results arrive through
 * setListData, which appends to the one list the adapter shares. A reset therefore clears that
 * list and sets index back to 1 first.
 */
package com.shop.aui.carType;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.adapter.CarTypeAdapter2;
import com.shop.aui.carclassification.CarClassificationActivity;
import com.shop.aui.goodDetails.GoodDetails;
import com.shop.bean.BeanCar;
import com.shop.bean.BeanCarInfo;
import com.shop.main.BaseActivity;
import com.shop.widget.XScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CarTypeActivity extends BaseActivity<CarTypeContract.ICarTypeView,CarTypePresenter<CarTypeContract.ICarTypeView>> implements CarTypeContract.ICarTypeView,XScrollView.IXScrollViewListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.lin_price)
    LinearLayout linPrice;
    @Bind(R.id.tv_hy)
    TextView tvHy;
    @Bind(R.id.iv_hy)
    ImageView ivHy;
    @Bind(R.id.lin_hy)
    LinearLayout linHy;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.iv_type)
    ImageView ivType;
    @Bind(R.id.lin_type)
    LinearLayout linType;
    @Bind(R.id.rl_type)
    RecyclerView rlType;
    @Bind(R.id.sw_type)
    SwipeRefreshLayout swType;
    @Bind(R.id.sc_view)
    XScrollView scView;
    /**
     * Each flag records whether its header is currently highlighted; the price and hy flags also
     * pick the next carSort value.
     */
    private boolean flag_price = false;
    private boolean flag_hy = false;
    private boolean flag_type = false;
    /**
     * Page number sent to the server, starting at 1; onLoadMore raises it and every reset puts it
     * back to 1.
     */
    private int index = 1;
    private CarTypeAdapter2 adapter;
    private ArrayList<BeanCar> data = new ArrayList<>();
    private GridView gridView;
    /**
     * Sent as the category filter until a category comes back from the classification screen.
     */
    private String catalogId = "-1";
    private String carSort = "0";

    @Override
    protected CarTypePresenter<CarTypeContract.ICarTypeView> createPresenter() {
        return new CarTypePresenter<>();
    }

    @Override
    public Context getContext() {
        return this;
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
    public int getIndex() {
        return index;
    }

    @Override
    public void setListData(BeanCarInfo data) {
        // Stops whichever of the pull-refresh and load-more indicators started this request.
        onLoad();
        this.data.addAll(data.list);
        if(adapter==null){
            // The adapter is built once around this.data itself, so later appends and clears on
            // that same list only need notifyDataSetChanged; replacing the list object would leave
            // the adapter showing the old one.
            adapter = new CarTypeAdapter2(this.data,this);
            gridView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getCatalogId() {
        return catalogId;
    }

    @Override
    public String getCarSort() {
        return carSort;
    }

    @Override
    public int setViewid() {
        return R.layout.activity_cartype;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("选择车型");
        // The grid lives in a separately inflated layout handed to the scroll view, which supplies
        // the pull-to-refresh and load-more behaviour around it.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_sc, null);
        scView.setPullRefreshEnable(true);
        scView.setPullLoadEnable(true);
        scView.setAutoLoadEnable(true);
        scView.setIXScrollViewListener(this);
        scView.setRefreshTime(getTime());
        scView.setView(view);
        gridView = (GridView) view.findViewById(R.id.gv);
        presenter.getCarList();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CarTypeActivity.this,GoodDetails.class);
                // position indexes data directly.
                intent.putExtra("info",data.get(position));
                startActivity(intent);
            }
        });
    }

    private String getTime() {
        // Month-day and hour-minute of the current time, shown as the last refresh time.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    private void onLoad() {
        scView.stopRefresh();
        scView.stopLoadMore();
        scView.setRefreshTime(getTime());
    }

    /**
     * The price header alternates carSort between "4" and "3", and the hy header between "2" and
     * "1". Either one resets the other headers' look and reloads from page 1. The type header
     * toggles its highlight and opens the classification screen; its choice reloads the list.
     */
    @OnClick({R.id.lin_price, R.id.lin_hy, R.id.lin_type,R.id.back})
    public void click(View view) {
        switch (view.getId()){
            case R.id.lin_price:
                // flag_price starts false, so the first tap sends "4" and highlights the header,
                // the next sends "3" and greys it, and so on.
                if(flag_price){
                    carSort = "3";
                    flag_price = false;
                }else {
                    carSort = "4";
                    flag_price = true;
                }
                change(ivPrice,tvPrice,flag_price);
                // The other headers are greyed but their flags are kept, so a later tap on one of
                // them continues its own alternation.
                change(ivHy,tvHy,false);
                change(ivType,tvType,false);
                // Clearing before the request makes the next page-1 result replace the list
                // instead of being appended to it.
                data.clear();
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                index = 1;
                presenter.getCarList();
                break;
            case R.id.lin_hy:
                if(flag_hy){
                    carSort = "1";
                    flag_hy = false;
                }else {
                    carSort = "2";
                    flag_hy = true;
                }
                change(ivHy,tvHy,flag_hy);
                change(ivPrice,tvPrice,false);
                change(ivType,tvType,false);
                data.clear();
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                index = 1;
                presenter.getCarList();
                break;
            case R.id.lin_type:
                // The type header changes only its own highlight; carSort and the list stay as
                // they are until a category comes back.
                if(flag_type){
                    flag_type = false;
                }else {
                    flag_type = true;
                }
                change(ivType,tvType,flag_type);
                Intent intent = new Intent(CarTypeActivity.this,CarClassificationActivity.class);
                // Request code 0 is not checked in onActivityResult; any OK result carrying an
                // intent is taken as a category choice.
                startActivityForResult(intent, 0);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void change(ImageView iv, TextView tv, boolean flag) {
        if (flag) {
            // true gives the highlighted colour and the nav_icon_xiala arrow, false gives the
            // plain colour and nav_icon_xiala2.
            tv.setTextColor(getResources().getColor(R.color.cffad0d));
            iv.setImageResource(R.mipmap.nav_icon_xiala);
        } else {
            tv.setTextColor(getResources().getColor(R.color.c525569));
            iv.setImageResource(R.mipmap.nav_icon_xiala2);
        }
    }

    /**
     * The category chosen on the classification screen filters the list from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && intent != null) {
            catalogId = intent.getStringExtra("catalogId");
            data.clear();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
            index = 1;
            presenter.getCarList();
        }
    }

    @Override
    public void onRefresh() {
        // Same reset as a sort change, but carSort and catalogId keep their current values.
        data.clear();
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        index = 1;
        presenter.getCarList();
    }

    @Override
    public void onLoadMore() {
        // Raising index before the request makes the presenter ask for the next page; for example,
        // after page 1 has loaded the request asks for page 2, and setListData appends its rows.
        index++;
        presenter.getCarList();
    }

}
