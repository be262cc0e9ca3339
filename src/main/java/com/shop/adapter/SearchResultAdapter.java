/*
 * Backs the place-search list. The owner hands in a list of POI items and a selected index, and
 * each row shows an item's title over its snippet, with the flag icon visible only at the selected
 * index. The adapter keeps the very list reference it is given, so the owner changes that same
 * list and then calls notifyDataSetChanged.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.jalsatro.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the place search: the place's name above its address; the selected row is ticked.
 */
public class SearchResultAdapter extends BaseAdapter {
    private Context mContext;
    private List<PoiItem> data = new ArrayList<>();
    /**
     * Starts at row 0. An index of -1, or any index outside the list, leaves every flag hidden.
     */
    private int selectedPosition = 0;

    public SearchResultAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<PoiItem> data) {
        this.data = data;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Every field below is set again, the flag's
        // visibility included, so no row keeps a stale tick.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false);
        }
        PoiItem item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_add1)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_add2)).setText(item.getSnippet());
        ((ImageView) convertView.findViewById(R.id.iv_flag))
                .setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
