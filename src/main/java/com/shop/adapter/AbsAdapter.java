/*
 * Base for list adapters backed by an ArrayList, where subclasses supply only a layout id and a
 * binding method. getView inflates the layout from getViewId once for each new row and tags the
 * row with a fresh ViewHolder. It then passes the row, its item, the holder and the position to
 * setDate on every bind, recycled or not. ViewHolder caches child lookups by id, so repeated binds
 * of a recycled row skip findViewById.
 */
package com.shop.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class AbsAdapter<T> extends BaseAdapter {
    protected ArrayList<T> mList;
    protected Context mContext;

    public AbsAdapter(ArrayList<T> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the framework asks for no items and getItem and
        // getView are not reached.
        return mList==null?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so an item's id shifts when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(getViewId(), null);
            convertView.setTag(holder);
        } else {
            // A recycled row still carries the holder set when it was first inflated, so its
            // cached child views come back with it.
            holder = (ViewHolder) convertView.getTag();
        }
        setDate(convertView, mList.get(position), holder,position);
        return convertView;
    }

    protected abstract int getViewId();

    protected abstract void setDate(View view, T s, ViewHolder viewHolder, int position);

    public final class ViewHolder{
        public SparseArray<View> views=new SparseArray<>();

        /**
         * Searches the row once per id and stores the result; the unchecked cast means the
         * caller's declared type must match the view in the layout, or a ClassCastException occurs
         * where the result is assigned.
         */
        public <E extends View> E  findView(View convertView,int resid){
            View view = views.get(resid);
            if (view==null){
                view=convertView.findViewById(resid);
                views.put(resid,view);
            }
            return (E) view;
        }
    }
}
