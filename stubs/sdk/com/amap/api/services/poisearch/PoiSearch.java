/*
 * Stand-in for AMap search's com.amap.api.services.poisearch.PoiSearch (the SDK and its server are
 * not served): searches the places file by keyword, type and city, keeps those within the bound's
 * radius, nearest first when asked, one page at a time, and answers on the main thread with code
 * 1000 like the SDK.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Ignores the Context and never calls onPoiItemSearched; searchPOIAsyn is the only search, and a
 * bound, when set, filters by radius before paging.
 */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Unlike the SDK, which searches on a worker thread, the filtering, sorting and paging run
     * here on the caller's thread, and only the listener call is posted to the main thread.
     */
    public void searchPOIAsyn() {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject place : Places.find(query.query, query.ctgr, query.cityLimit ? query.city : null)) {
            if (bound == null || Places.distance(bound.center, Places.point(place)) <= bound.radius) {
                found.add(place);
            }
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(Places.distance(bound.center, Places.point(a)),
                            Places.distance(bound.center, Places.point(b)));
                }
            });
        }
        final ArrayList<PoiItem> pois = new ArrayList<>();
        int from = query.pageNum * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            JSONObject place = found.get(i);
            PoiItem item = new PoiItem(place.getString("id"), Places.point(place), place.getString("name"),
                    place.getString("address"));
            item.setProvinceName(place.getString("province"));
            item.setCityName(place.getString("city"));
            item.setAdName(place.getString("district"));
            pois.add(item);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(new PoiResult(query, pois), 1000);
            }
        });
    }
}
