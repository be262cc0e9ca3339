/*
 * Lets the user pick an address: typing in the keyword box requests input tips, and choosing a tip
 * runs a nearby POI search whose results fill one list, while a second list shows addresses the
 * presenter loads from the server. Tapping a row in either list sets title and addDetail. For a
 * logged-in user whose saved addresses contain no city equal to title, the presenter saves the
 * pair and calls back addCom; otherwise the detail is stored locally and CarTypeActivity opens.
 * The tip list, query and result list are shared fields that the async callbacks read when they
 * return.
 */
package com.shop.aui.searchAdd;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalsatro.shop.R;
import com.shop.adapter.AddressAdapter;
import com.shop.adapter.SearchResultAdapter;
import com.shop.aui.carType.CarTypeActivity;
import com.shop.bean.BeanAddress;
import com.shop.main.BaseActivity;
import com.shop.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

//输入提示
public class SearchAddActivity extends BaseActivity<SearchAddContract.ISearchAddView,SearchAddPresenter<SearchAddContract.ISearchAddView>> implements  SearchAddContract.ISearchAddView,PoiSearch.OnPoiSearchListener {
	private PoiSearch poiSearch;
	/**
	 * Only the first successful tip response forces the drop-down open.
	 */
	private boolean isfirstinput = true;
	private List<Tip> autoTips;
	private String inputSearchKey;
	/**
	 * Synthetic POI built from the chosen tip; updateListview always puts it at row 0 of the
	 * result list.
	 */
	private PoiItem firstItem;
	/**
	 * Centre of the nearby search; doSearchQuery does nothing while it is null.
	 */
	private LatLonPoint searchLatlonPoint;
	private String addDetail;
	/**
	 * 当前搜索页面
	 */
	private int currentPage = 0;
	/**
	 * poi查询条件类
	 */
    private PoiSearch.Query query;
    /**
     * 输入提示的关键字
     */
    private String searchKey = "";
    private String title;
    private boolean isInputKeySearch;
    private List<PoiItem> poiItems;
    /**
     * Rows backing lvAdd: index 0 is firstItem, then the POIs of the latest search, so click
     * positions index straight into it.
     */
    private List<PoiItem> resultData;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.lv_add)
    ListView lvAdd;
    @Bind(R.id.keyWord)
    AutoCompleteTextView keyWord;
    @Bind(R.id.lin_add)
    LinearLayout linAdd;
    @Bind(R.id.lin_add2)
    LinearLayout linAdd2;
    @Bind(R.id.lv_add2)
    ListView lvAdd2;
    private AddressAdapter adapter;
    private SearchResultAdapter searchResultAdapter;
    private String[] items = {"住宅区","学校","楼宇","商场"};
    /**
     * POI type passed to every query; nothing shown here reassigns it, so it stays the first entry
     * of items.
     */
    private String searchType = items[0];
    @Override
    protected SearchAddPresenter<SearchAddContract.ISearchAddView> createPresenter() {
        return new SearchAddPresenter<>();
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
    public void addCom() {
        // Called by the presenter after a successful server save; it ends the same way as the
        // local-save branch of a row click.
        SpUtil.saveAddress(this,addDetail);
        startActivity(new Intent(SearchAddActivity.this,CarTypeActivity.class));
    }

    @Override
    public void getAddListData(ArrayList<BeanAddress> list) {
        // data, not the adapter, is what lvAdd2 clicks and isAdd read; the rows line up as long as
        // this runs once while data is empty.
        data.addAll(list);
        adapter = new AddressAdapter(list,this);
        lvAdd2.setAdapter(adapter);

    }

    @Override
    public String getAdd() {
        return title;
    }

    @Override
    public String getAddDetail() {
        return addDetail;
    }

    @Override
    public int setViewid() {
        return R.layout.activity_searchadd;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Saved addresses are only fetched for a logged-in user; otherwise data stays empty and
        // lvAdd2 gets no adapter.
        if(SpUtil.isLogin(this)){
            presenter.getAddList();
        }
        // The screen starts on the saved-address list; picking a tip swaps to the search results.
        lvAdd.setVisibility(View.GONE);
        lvAdd2.setVisibility(View.VISIBLE);
        resultData = new ArrayList<PoiItem>();
        searchResultAdapter = new SearchResultAdapter(this);
    	lvAdd.setAdapter(searchResultAdapter);
        keyWord.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Inputtips inputTips;
		    	String newText = s.toString().trim();
				// Each non-blank change sends a new async tip request limited to the given city;
				// results come back through inputtipsListener.
				if (newText.length() > 0) {
					InputtipsQuery inputquery = new InputtipsQuery(newText, "北京");
					inputTips = new Inputtips(SearchAddActivity.this, inputquery);
					inputquery.setCityLimit(true);
					inputTips.setInputtipsListener(inputtipsListener);
					inputTips.requestInputtipsAsyn();
				} 
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
        keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The size check skips a click whose position lies past the latest tip list.
				if (autoTips != null && autoTips.size() > position) {
					lvAdd.setVisibility(View.VISIBLE);
					lvAdd2.setVisibility(View.GONE);
					Tip tip = autoTips.get(position);
	                searchPoi(tip);
				}
				
			}
		});
        hideSoftKey(linAdd2);
        lvAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guests skip saving and go straight to CarTypeActivity.
                if(SpUtil.isLogin(SearchAddActivity.this)){
                    title = resultData.get(position).getTitle();
                    // Example: a result with city name A, district B and snippet C gives addDetail
                    // "ABC", while title is the POI title.
                    addDetail=resultData.get(position).getCityName()+
                            resultData.get(position).getAdName()+resultData.get(position).getSnippet();
                    // isAdd true means no saved address has this title as its city, so the pair
                    // goes to the server first; addCom then saves it locally and opens the next
                    // screen.
                    if(isAdd(title)){
                        presenter.saveAdd();
                    }else {
                        SpUtil.saveAddress(SearchAddActivity.this,addDetail);
                        startActivity(new Intent(SearchAddActivity.this,CarTypeActivity.class));
                    }
                }
                else{
                    startActivity(new Intent(SearchAddActivity.this,CarTypeActivity.class));
                }
			}
		});
        lvAdd2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(SpUtil.isLogin(SearchAddActivity.this)){
                   // Saved addresses reuse their city as title and addressName as detail, so
                   // picking one finds its own city in data and skips the server save.
                   title = data.get(position).city;
                   addDetail =data.get(position).addressName;
                   if(isAdd(title)){
                       presenter.saveAdd();
                   }else {
                       SpUtil.saveAddress(SearchAddActivity.this,addDetail);
                       startActivity(new Intent(SearchAddActivity.this,CarTypeActivity.class));
                   }
                }
                else{
                    startActivity(new Intent(SearchAddActivity.this,CarTypeActivity.class));
                }
			}
		});
    }
    /**
     * Returns false at the first saved address whose city equals title, and true if none does,
     * including when data is empty.
     */
    private boolean isAdd(String title) {
        boolean isNew=true;
        for(int i=0;i<data.size();i++){
            if(data.get(i).city.equals(title)){
                isNew=false;
                return isNew;
            }
        }
        return isNew;
    }

    ArrayList<BeanAddress>  data = new ArrayList<BeanAddress>();
	/**
	 * Turns the chosen tip into firstItem from the tip's name, point, address and district, clears
	 * old results and starts the area search around the tip's point.
	 */
	private void searchPoi(Tip result) {
        isInputKeySearch = true;
        inputSearchKey = result.getName();
        searchLatlonPoint = result.getPoint();
        firstItem = new PoiItem("tip", searchLatlonPoint, inputSearchKey,
                result.getAddress());
        firstItem.setCityName(result.getDistrict());
        firstItem.setAdName("");
        resultData.clear();
		searchResultAdapter.setSelectedPosition(0);
        hideSoftKey(linAdd2);
        doSearchQuery();
    }
	Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
		@Override
		public void onGetInputtips(List<Tip> tipList, int rCode) {
        // 1000 is the success code; any other code is shown raw in a toast and the previous tips
        // stay in place.
        if (rCode == 1000) {// 正确返回
            autoTips = tipList;
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            // The adapter holds names only, in the same order as autoTips, so a drop-down position
            // maps back to its Tip.
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.route_inputs, listString);
            keyWord.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
            if (isfirstinput) {
                isfirstinput = false;
                keyWord.showDropDown();
            }
        } else {
            Toast.makeText(SearchAddActivity.this,
                    "erroCode " + rCode,
                    Toast.LENGTH_SHORT)
                    .show();
        }
	}
	};
	@Override
	public void requestData() {
		
	}

	@Override
	public void destroyResouce() {
		
	}
	/**
	 * Builds a fresh query for page 0 with up to 20 items, keyed by searchKey and searchType and
	 * bounded to a 1000 m circle around searchLatlonPoint; keeping it in query lets onPoiSearched
	 * discard answers to older queries.
	 */
	protected void doSearchQuery() {
        currentPage = 0;
        query = new PoiSearch.Query(searchKey, searchType, "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        
        if (searchLatlonPoint != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000, true));
            // 设置搜索区域为以searchLatlonPoint为圆心，
            // 其周围1000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }
	/**
	 * Ends by asking the input method to hide the soft keyboard for the window that holds the
	 * given view.
	 */
	private void hideSoftKey(View tvInVisible) {
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(tvInVisible,
                InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(tvInVisible.getWindowToken(), 0);
    }

	/**
	 * Only the cancel id closes the screen; other ids are ignored.
	 */
	@OnClick(R.id.tv_cancle)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int code) {
		
	}

	@Override
	public void onPoiSearched(PoiResult result, int code) {
		// Codes other than 1000 fall through without any toast.
		if (code == 1000) {// 搜索poi的结果
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Answers to any query but the latest are dropped, so a slow old search cannot
                // overwrite newer results.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        updateListview(poiItems);
                    } else {
                        Toast.makeText(SearchAddActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(SearchAddActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        }
		
	}
	/**
	 * Rebuilds the shared list as firstItem followed by the POIs (20 POIs give 21 rows), resets
	 * the selection to row 0 and hands the list to the adapter.
	 */
	private void updateListview(List<PoiItem> poiItems) {
        resultData.clear();
		searchResultAdapter.setSelectedPosition(0);
        resultData.add(firstItem);
        resultData.addAll(poiItems);
		searchResultAdapter.setData(resultData);
		searchResultAdapter.notifyDataSetChanged();
	}
}
