/*
 * Lets the user search places by keyword and returns the chosen one to the screen that started it
 * for a result. Each text change with a non-blank keyword builds a new query and starts an
 * asynchronous POI search. onPoiSearched refills the shared resultData list, which the adapter
 * reads directly, and a tap on a row passes that item to pick. pick chooses the shape of the
 * result from the calling activity's class name and then finishes.
 */
package com.shop.aui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalsatro.shop.R;
import com.shop.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地理位置: search places by keyword and pick one. The return-car screen reads result code 1 with
 * "address" and "latlone" ("latitude,longitude"); the address screens read result code 0 with
 * "province", "city", "region" and "detail".
 */
public class PlaceActivity1 extends Activity implements PoiSearch.OnPoiSearchListener {
    /**
     * Compared with getCallingActivity's class name; only this caller gets the
     * address-and-coordinates result.
     */
    private static final String RETURN_CAR = "com.shop.aui.returnCar.ReturnCarActivity";
    private List<PoiItem> resultData = new ArrayList<>();
    private SearchResultAdapter searchResultAdapter;
    private PoiSearch.Query query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place1);
        ((TextView) findViewById(R.id.tv_title)).setText("选择地址");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchResultAdapter = new SearchResultAdapter(this);
        // The adapter holds this same list object, so clearing and refilling resultData in
        // onPoiSearched is what the list shows after notifyDataSetChanged.
        searchResultAdapter.setData(resultData);
        ListView lvPlace = (ListView) findViewById(R.id.lv_place);
        lvPlace.setAdapter(searchResultAdapter);
        lvPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(resultData.get(position));
            }
        });
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so a keyword of only spaces starts no search and the last results stay
                // on screen.
                String keyWord = s.toString().trim();
                if (keyWord.length() > 0) {
                    // The field is replaced before the search starts, so an answer that arrives
                    // for an older keyword no longer equals it and is dropped in onPoiSearched.
                    // Each search asks for the first page of up to 20 items.
                    query = new PoiSearch.Query(keyWord, "", "");
                    query.setPageSize(20);
                    query.setPageNum(0);
                    PoiSearch poiSearch = new PoiSearch(PlaceActivity1.this, query);
                    poiSearch.setOnPoiSearchListener(PlaceActivity1.this);
                    poiSearch.searchPOIAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Only the answer to the latest keyword is shown.
        if (code == 1000 && result != null && query.equals(result.getQuery())) {
            resultData.clear();
            resultData.addAll(result.getPois());
            // A fresh result set starts with no row ticked.
            searchResultAdapter.setSelectedPosition(-1);
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }

    private void pick(PoiItem item) {
        Intent data = new Intent();
        // getCallingActivity is null when the screen was not started for a result, and that case
        // takes the address branch.
        ComponentName caller = getCallingActivity();
        if (caller != null && RETURN_CAR.equals(caller.getClassName())) {
            data.putExtra("address", item.getCityName() + item.getAdName() + item.getTitle());
            // Latitude then longitude, joined by a comma, e.g. 30.5 and 114.3 give "30.5,114.3".
            data.putExtra("latlone", item.getLatLonPoint().getLatitude() + "," + item.getLatLonPoint().getLongitude());
            setResult(1, data);
        } else {
            data.putExtra("province", item.getProvinceName());
            data.putExtra("city", item.getCityName());
            data.putExtra("region", item.getAdName());
            data.putExtra("detail", item.getSnippet() + item.getTitle());
            setResult(0, data);
        }
        finish();
    }
}
