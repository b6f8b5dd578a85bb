/*
 * Feeds a grid of PreferenceVO cells and tracks which cells the user has switched on. getView
 * fills each recycled cell from the list and marks it selected when its position is a key in
 * selectedPreferences. Clicking a cell toggles that key, redraws the grid and sends message 11 to
 * the handler given at construction. Selection state lives only in this position-keyed map, which
 * callers read through getSelectedPreferences.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.vo.PreferenceVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreferenceGrideAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<PreferenceVO> preferences = new ArrayList<PreferenceVO>();
    /**
     * Keys are list positions. setPreferences leaves this map untouched, so after the list is
     * swapped the keys refer to whatever items now sit at those positions.
     */
    public Map<Integer, PreferenceVO> selectedPreferences = new HashMap<Integer, PreferenceVO>();
    Handler handler;
    /**
     * Placeholders for the first three positions; any later position that has a logo uses
     * default_img_small instead.
     */
    private int[] defaultLogos = new int[3];

    public Map<Integer, PreferenceVO> getSelectedPreferences() {
        // Returns the live map itself, so the caller sees toggles made later.
        return this.selectedPreferences;
    }

    public static class ViewHolder {
        @Bind(R.id.layout_item)
        RelativeLayout layout_item;
        @Bind(R.id.img_logo)
        ImageView img_logo;
        @Bind(R.id.img_logo_on)
        ImageView img_logo_on;
        @Bind(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setPreferences(List<PreferenceVO> points) {
        this.preferences = points;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // preferences starts as an empty list, so the grid shows nothing until setPreferences
        // runs.
        return preferences.size();
    }

    @Override
    public Object getItem(int position) {
        return preferences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public PreferenceGrideAdapter(Context context, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A cell is inflated, and its holder stored as the view tag, only when no recycled view is
        // offered; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_preference, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PreferenceVO tmp = preferences.get(index);
        // With a logo URL the image loads over a placeholder, for example defaultLogos[1] at index
        // 1 or default_img_small at index 5. Without a URL, only positions below
        // defaultLogos.length get a background set.
        if (tmp.getLogo() != null) {
            int defaultLogo;
            if (index < defaultLogos.length) {
                defaultLogo = defaultLogos[index];
            } else {
                defaultLogo = R.drawable.default_img_small;
            }
            ImageLoader.getInstance().displayUrlTransformed(context, tmp.getLogo(), defaultLogo, defaultLogo, viewHolder.img_logo);
        } else if (index < defaultLogos.length) {
            viewHolder.img_logo.setBackgroundResource(defaultLogos[index]);
        }
        viewHolder.tv_name.setText(tmp.getTag());
        // Selected cells show the like_on overlay and an enabled name, and unselected cells hide
        // the overlay and disable the name, so a recycled cell never keeps another position's
        // state.
        if (selectedPreferences.containsKey(index)) {
            viewHolder.img_logo_on.setBackgroundResource(R.drawable.like_on);
            viewHolder.img_logo_on.setVisibility(View.VISIBLE);
            viewHolder.tv_name.setEnabled(true);
        } else {
            viewHolder.img_logo_on.setVisibility(View.GONE);
            viewHolder.tv_name.setEnabled(false);
        }

        // A new listener is made on each draw and captures this position and its item.
        viewHolder.layout_item.setOnClickListener(new PreferenceClickListener(index, tmp));

        return convertView;
    }

    class PreferenceClickListener implements View.OnClickListener {

        PreferenceVO vo;
        int index;

        public PreferenceClickListener(int index, PreferenceVO points) {
            this.vo = points;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Acts as a toggle: a second click on the same position removes its entry.
            if (selectedPreferences.containsKey(Integer.valueOf(index))) {
                selectedPreferences.remove(Integer.valueOf(index));
            } else {
                selectedPreferences.put(Integer.valueOf(index), vo);
            }
            // Redraws first, so the overlays match the map before the handler is notified.
            notifyDataSetChanged();
            handler.sendEmptyMessage(11);
        }
    }
}
