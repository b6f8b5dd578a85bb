/*
 * Feeds a list of BrandVO to an Android list, inflating each row from item_search_tag and reusing
 * rows through a ViewHolder kept in the view's tag. Position 0 is drawn as a create row with the
 * brand name, a prompt string and an add icon whose click goes to a BrandClickListener for that
 * brand. Every later row shows only the name, with no icon and no click handler. addBrand sends a
 * name to BrandApi with an AddBrandCallback that holds this adapter.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.netapi.BrandApi;
import com.garlelia.vo.BrandVO;

import java.util.ArrayList;
import java.util.List;

public class SearchBrandAdapter extends BaseAdapter
{
    private Context           context;
    private LayoutInflater    inflater;
    /**
     * Starts empty so getCount returns 0 before setBrands is called.
     */
    private List<BrandVO>    brands = new ArrayList<>();

    Gson         gson = new Gson();
    Handler      handler;

    public SearchBrandAdapter(Context context, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    /**
     * Keeps the caller's list itself, not a copy, and asks the list view to redraw. A null list
     * makes getCount throw.
     */
    public void setBrands(List<BrandVO> brands) {
        this.brands = brands;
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ViewHolder viewHolder;

        // A recycled row already carries its bound holder in its tag, so views are looked up only
        // once per inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.item_search_tag, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) view.getTag();

        final BrandVO item = brands.get(i);

        // Only the first position is the create row: for brands [X, A, B], X shows the prompt and
        // add icon, while A and B show the name alone.
        if (i == 0){
            viewHolder.layout_create.setVisibility(View.VISIBLE);
            viewHolder.tv_only_name.setVisibility(View.GONE);
            viewHolder.tv_name.setText(item.getName());
            viewHolder.tv_promet.setText(context.getString(R.string.publish_search_brand_promet));
            viewHolder.tv_state.setBackgroundResource(R.drawable.head_icon_add);
            viewHolder.tv_state.setText("");
            viewHolder.tv_state.setOnClickListener(new BrandClickListener(this,item));
        }else{
            // Each branch resets visibility, background and click listener because a recycled view
            // may come from the other branch. Without this, a reused row 0 would keep its add icon
            // and listener.
            viewHolder.layout_create.setVisibility(View.GONE);
            viewHolder.tv_only_name.setVisibility(View.VISIBLE);
            viewHolder.tv_only_name.setText(item.getName());
            viewHolder.tv_state.setText("");
            viewHolder.tv_state.setBackgroundResource(0);
            viewHolder.tv_state.setOnClickListener(null);
        }

        return view;
    }

    /**
     * Package-private; the callback gets this adapter so the request's result can reach it.
     */
    void addBrand(String name) {
        BrandApi.addBrand(name,new AddBrandCallback(this));
    }

    /**
     * Fields stay package-visible so the binder in this package can assign them.
     */
    public static class ViewHolder {
        @Bind(R.id.layout_create)
        LinearLayout layout_create;
        @Bind(R.id.tv_name)
        TextView  tv_name;
        @Bind(R.id.tv_promet)
        TextView  tv_promet;
        @Bind(R.id.tv_only_name)
        TextView  tv_only_name;
        @Bind(R.id.tv_state)
        TextView  tv_state;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
