/*
 * RecyclerView adapter for car entries that shows the name, the introduction, the price, a
 * membership badge styled by level and a thumbnail loaded with Glide. Each holder finds its views
 * once when it is built. onCreateViewHolder wires one click listener per holder, and
 * onBindViewHolder fills content on every bind. Clicks pass only the clicked view to the listener,
 * so the receiver must work out the position itself.
 */
package com.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.bean.BeanCar;

import java.util.ArrayList;

public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<BeanCar> data;
    /**
     * Read when a click happens, so it can be set or replaced after holders exist; while it is
     * null, clicks are ignored.
     */
    private OnItemClickListener onItemClick;

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CarTypeAdapter(Context context, ArrayList<BeanCar> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public CarTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's root params but leaves
        // attaching the view to the RecyclerView.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cartype,
                parent, false));
        // Attached once per holder, not per bind, so rebinding a recycled holder does not stack
        // listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(view);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CarTypeAdapter.MyViewHolder holder, int position) {
        holder.tv_carType.setText(data.get(position).name);
        holder.tv_carDetail.setText(data.get(position).introduce);
        // For example, a nowprice of 199 displays "￥199元/".
        holder.tv_carPrice.setText("￥" + data.get(position).nowprice + "元/");
        // Levels 1 to 4 map to the A to D badge, each with its own text colour and border
        // drawable. Any other level leaves tv_hy unchanged by this bind.
        int level = data.get(position).level;
        if (level ==1) {//A级
            holder.tv_hy.setText(" A级会员专享 ");
            holder.tv_hy.setTextColor(context.getResources().getColor(R.color.c182c4f));
            holder.tv_hy.setBackgroundResource(R.drawable.border_pt);
        } else if (level == 2) {
            holder.tv_hy.setText(" B级会员专享 ");
            holder.tv_hy.setTextColor(context.getResources().getColor(R.color.c0abc94));
            holder.tv_hy.setBackgroundResource(R.drawable.border_by);
        } else if (level == 3) {
            holder.tv_hy.setText(" C级会员专享 ");
            holder.tv_hy.setTextColor(context.getResources().getColor(R.color.cf1b456));
            holder.tv_hy.setBackgroundResource(R.drawable.border_yellow);
        } else if (level == 4) {
            holder.tv_hy.setText(" D级会员专享 ");
            holder.tv_hy.setTextColor(context.getResources().getColor(R.color.c0090ff));
            holder.tv_hy.setBackgroundResource(R.drawable.border_bj);
        }

        // Glide ties the request to the context, and it shows the dahce mipmap if loading
        // smallImage fails.
        Glide.with(context).load(data.get(position).smallImage).error(R.mipmap.dahce)
                .into(holder.iv_car);
    }

    @Override
    public int getItemCount() {
        // Unlike AbsAdapter, a null list is not treated as empty here, so data must be non-null
        // before the RecyclerView asks for a count.
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    /**
     * Finds each child view once when the holder is built, so binding only sets content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_carType;
        TextView tv_carCode;
        TextView tv_carDetail;
        TextView tv_carPrice;
        TextView tv_hy;
        ImageView iv_car;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_carType = itemView.findViewById(R.id.tv_carType);
            tv_carCode = itemView.findViewById(R.id.tv_carCode);
            tv_carDetail = itemView.findViewById(R.id.tv_carDetail);
            tv_carPrice = itemView.findViewById(R.id.tv_carPrice);
            tv_hy = itemView.findViewById(R.id.tv_hy);
            iv_car = itemView.findViewById(R.id.iv_car);
        }
    }

}
