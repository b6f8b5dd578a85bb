/*
 * RecyclerView adapter for a fixed list of six personal-info rows, defined by titleResIds and
 * filled with optional values from setValues. Every row forwards taps to the adapter's listener
 * through PersonalInfoClickListener. The row at index 1, listed in fullWidthPositions, hides its
 * more icon and keeps its text at the edge margin. Other rows show the icon and shift their text
 * to fit beside it. As divider provider, the row at index titleResIds.length - 2 gets a shadow
 * with no margin, and all others get the normal divider inset by the edge margin.
 */
package com.garlelia.android.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.view.DecorationHost;
import com.garlelia.android.view.FlexibleDividerDecoration;

import java.util.List;

public class MorePersonalInfoAdapter extends RecyclerView.Adapter implements FlexibleDividerDecoration.DividerProvider, DecorationHost.AdapterCallback{
    /**
     * Six titles, so getItemCount returns 6. The index of each title must match the index of its
     * value in values.
     */
    private static final int[] titleResIds = new int[]{
            R.string.personal_self_nickname,
            R.string.personal_self_phone,
            R.string.personal_self_password,
            R.string.personal_self_sex,
            R.string.personal_self_age,
            R.string.personal_self_more
    };

    /**
     * Rows that hide the more icon, so their text can run to the edge margin.
     */
    private static final int[] fullWidthPositions = new int[]{1};

    private List<String> values;
    private int edgeMargin = GrassApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.common_margin_edge);
    /**
     * The right margin used for the text on rows that show the more icon.
     */
    private int moreRightMargin = GrassApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.personal_more_item_text_marginright);

    /**
     * Read by PersonalInfoClickListener when a row is tapped. It may be null.
     */
    PersonalInfoItemClickListener listener;

    public MorePersonalInfoAdapter() {

        // Both drawables are loaded once here and reused for every divider request.
        Resources resources = GrassApplication.getAppContext().getResources();
        dividerDrawable = resources.getDrawable(R.drawable.personal_update_item_divider);
        shadowDrawable = resources.getDrawable(R.drawable.shadow);
    }

    public PersonalInfoViewHolder createPersonalInfoHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.more_personal_info_item, parent, false);
        return new PersonalInfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return titleResIds.length;
    }

    public void bindPersonalInfo(PersonalInfoViewHolder holder, final int position) {

        holder.titleView.setText(titleResIds[position]);
        // A null list, a shorter list or a null entry leaves the text view unchanged. For example,
        // two values fill rows 0 and 1 only.
        if(values != null && position < values.size() && values.get(position) != null) {

            holder.textView.setText(values.get(position));
        }

        // Every row gets a click listener, unlike the read-only mode of MessageUpdateAdapter.
        holder.itemView.setOnClickListener(new PersonalInfoClickListener(this, position));

        // For example, position 1 matches fullWidthPositions, so its icon is set to GONE and the
        // text's right margin becomes edgeMargin.
        if(isFullWidthPosition(position)) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.textView.getLayoutParams();
            params.rightMargin = edgeMargin;
            holder.textView.setLayoutParams(params);

            holder.moreIcon.setVisibility(View.GONE);
        }else {

            holder.moreIcon.setVisibility(View.VISIBLE);

            // The text's top margin is set to the icon's current y offset, truncated to an int.
            int offsetTop = (int) holder.moreIcon.getY();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.textView.getLayoutParams();
            params.rightMargin = moreRightMargin;
            params.topMargin = offsetTop;
            holder.textView.setLayoutParams(params);
        }
    }

    public void setValues(List<String> values) {

        this.values = values;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(PersonalInfoItemClickListener listener) {

        this.listener = listener;
    }

    /**
     * Linear scan of fullWidthPositions that stops at the first match.
     */
    private boolean isFullWidthPosition(int position) {

        boolean contains = false;

        for(int i=0; i< fullWidthPositions.length; i++) {

            if (position == fullWidthPositions[i]) {

                contains = true;
                break;
            }
        }

        return contains;
    }

    Drawable dividerDrawable;
    Drawable shadowDrawable;

    @Override
    public Drawable getDividerDrawable(int position, RecyclerView parent) {
        // With six titles, 6 - 2 = 4, so only position 4 gets the shadow drawable. Adding or
        // removing titles moves this row.
        return (titleResIds.length - 2 == position) ? shadowDrawable : dividerDrawable;
    }

    @Override
    public int getDividerMargin(int position, RecyclerView parent) {
        // Same rule as the drawable: 0 at position 4 and edgeMargin elsewhere.
        return (titleResIds.length - 2 == position) ? 0 : edgeMargin;
    }

    @Override
    public int getDividerSize(int position, RecyclerView parent) {
        // Always 0, for every position.
        return 0;
    }

    /**
     * Caches the title, value and icon views of one row.
     */
    public class PersonalInfoViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView moreIcon;
        TextView textView;

        public PersonalInfoViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.more_personal_info_item_title);
            textView = (TextView) itemView.findViewById(R.id.more_personal_info_item_text);
            moreIcon = (ImageView) itemView.findViewById(R.id.more_personal_info_item_more);
        }
    }

    public interface PersonalInfoItemClickListener {

        void onItemClick(int index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createPersonalInfoHolder, so the cast holds.
        bindPersonalInfo(((PersonalInfoViewHolder)holder),position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPersonalInfoHolder(parent,viewType);
    }
}
