package com.shop.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Bottom pop-up to pick a province, city and district on three wheels, from the region list in
 * res/raw/region.json. Changing the province or city refills the wheels after it with their first
 * entries; 确定 hands the three names to the listener and closes, 取消 only closes.
 */
public class ChangeAddressPopwindow extends PopupWindow implements View.OnClickListener {
    private final JSONArray provinces;
    private final PickerView pickProvince;
    private final PickerView pickCity;
    private final PickerView pickArea;
    private String province, city, area;
    private OnAddressCListener listener;

    public ChangeAddressPopwindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_change_address, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        provinces = JSON.parseArray(read(context));
        pickProvince = (PickerView) view.findViewById(R.id.pick_province);
        pickCity = (PickerView) view.findViewById(R.id.pick_city);
        pickArea = (PickerView) view.findViewById(R.id.pick_area);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);
        view.findViewById(R.id.tv_select).setOnClickListener(this);
        pickProvince.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                setAddress(text, null, null);
            }
        });
        pickCity.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                setAddress(province, text, null);
            }
        });
        pickArea.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                area = text;
            }
        });
        setAddress(null, null, null);
    }

    private static String read(Context context) {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.region);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "[]";
        }
    }

    /** Picks the entry named name in the array (the first one if none is), shows the names on the wheel and returns it. */
    private static JSONObject choose(JSONArray array, String name, PickerView picker) {
        ArrayList<String> names = new ArrayList<>();
        JSONObject chosen = array.getJSONObject(0);
        for (int i = 0; i < array.size(); i++) {
            names.add(array.getJSONObject(i).getString("name"));
            if (array.getJSONObject(i).getString("name").equals(name)) {
                chosen = array.getJSONObject(i);
            }
        }
        picker.setData(names);
        picker.setSelected(chosen.getString("name"));
        return chosen;
    }

    /** Shows the given province, city and district on the wheels; a name not in the list gives the first entry. */
    public void setAddress(String province, String city, String area) {
        JSONObject p = choose(provinces, province, pickProvince);
        JSONObject c = choose(p.getJSONArray("city"), city, pickCity);
        ArrayList<String> areas = new ArrayList<>(c.getJSONArray("area").toJavaList(String.class));
        this.province = p.getString("name");
        this.city = c.getString("name");
        this.area = areas.contains(area) ? area : areas.get(0);
        pickArea.setData(areas);
        pickArea.setSelected(this.area);
    }

    public void setAddresskListener(OnAddressCListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select && listener != null) {
            listener.onClick(province, city, area);
        }
        dismiss();
    }

    /**
     * Told the picked province, city and district on 确定.
     */
    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }
}
