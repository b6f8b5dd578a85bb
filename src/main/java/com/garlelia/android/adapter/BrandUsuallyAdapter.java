/*
 * ListView adapter that shows each BrandVO's name in an item_usually_brand row.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.vo.BrandVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用品牌列表
 */
public class BrandUsuallyAdapter extends BaseAdapter
{
    private LayoutInflater    inflater;
    /**
     * Starts empty; setBrands swaps in the caller's list itself, which must not be null since
     * getCount calls size on it.
     */
    private List<BrandVO>     brands = new ArrayList<>();

    public BrandUsuallyAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setBrands(List<BrandVO> brands) {
        this.brands = brands;
        // Redraws the whole list with the new brands.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int i) {
        return brands.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        TextView nameView;
        // A new row is inflated only when none is recycled; its name TextView is kept as the tag
        // so recycled rows skip findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.item_usually_brand, viewGroup, false);
            nameView = (TextView) view.findViewById(R.id.tv_brand_name);
            view.setTag(nameView);
        }else
            nameView = (TextView) view.getTag();
        nameView.setText(brands.get(i).getName());
        return view;
    }
}
