/*
 * RecyclerView adapter for a fixed list of eight editable profile fields. The string resources in
 * titleResIds define the rows. Optional values supplied through setValues fill the text beside
 * each title. The editable flag, fixed at construction, decides whether rows are clickable and
 * show the more view. The adapter also acts as a divider provider: positions 1, 4 and 6 get a
 * shadow drawable with no margin, and every other row gets the normal divider inset by the edge
 * margin.
 */
package com.garlelia.android.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.view.DecorationHost;
import com.garlelia.android.view.FlexibleDividerDecoration;

import java.util.List;

public class MessageUpdateAdapter extends RecyclerView.Adapter implements FlexibleDividerDecoration.DividerProvider, DecorationHost.AdapterCallback{
    /**
     * The length of this array is the item count, so adding a title adds a row. The index of each
     * title must match the index of its value in values.
     */
    private static final int[] titleResIds = new int[]{
            R.string.personal_message_update_skill,
            R.string.personal_message_update_sign,
            R.string.personal_message_update_school,
            R.string.personal_message_update_work,
            R.string.personal_message_update_business,
            R.string.personal_message_update_local,
            R.string.personal_message_update_hometown,
            R.string.personal_message_update_secret
    };

    /**
     * Rows after which a shadow is drawn with zero margin instead of an inset divider. Checked by
     * isNoDividerPosition.
     */
    private static final int[] noDividerPositions = new int[]{1, 4, 6};

    private List<String> values;
    private boolean editable;
    /**
     * Read once per adapter from the application context. Used as the divider inset and as the
     * text's right margin in read-only mode.
     */
    private int edgeMargin = GrassApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.common_margin_edge);

    /**
     * Package-private so MessageClickListener can read it at click time. It may be null.
     */
    MessageItemClickListener listener;

    public MessageUpdateAdapter(boolean editable) {

        this.editable = editable;
    }

    public MessageViewHolder createMessageHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.more_personal_info_item, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return titleResIds.length;
    }

    public void bindMessageInfo(MessageViewHolder holder, final int position) {

        holder.titleView.setText(titleResIds[position]);
        // A missing list, a list shorter than the titles, or a null entry leaves the text view as
        // it is. For example, three values fill rows 0 to 2 only.
        if(values != null && position < values.size() && values.get(position) != null) {

            holder.textView.setText(values.get(position));
        }

        // In editable mode each row gets a MessageClickListener for its position, and the more
        // view is made visible.
        if(editable) {

            holder.itemView.setOnClickListener(new MessageClickListener(this, position));

            holder.moreView.setVisibility(View.VISIBLE);

            // The text view's top margin is set to the more view's current y offset. The value is
            // truncated to an int, so a y of 12.7 gives a margin of 12.
            int offsetTop = (int) holder.moreView.getY();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.textView.getLayoutParams();
            params.topMargin = offsetTop;
            holder.textView.setLayoutParams(params);
        }else {

            // Without the more view, the text's right margin is set to the same edge margin used
            // by the dividers.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.textView.getLayoutParams();
            params.rightMargin = edgeMargin;
            holder.textView.setLayoutParams(params);
        }
    }

    public void setValues(List<String> values) {

        this.values = values;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MessageItemClickListener listener) {

        this.listener = listener;
    }

    @Override
    public int getDividerMargin(int position, RecyclerView parent) {
        // For example, position 4 is listed and gets margin 0, while position 3 gets edgeMargin.
        return (isNoDividerPosition(position)) ? 0 : edgeMargin;
    }

    @Override
    public int getDividerSize(int position, RecyclerView parent) {
        // Always 0, for every position.
        return 0;
    }

    /**
     * Linear scan of noDividerPositions. It returns true on the first match and false when nothing
     * matches.
     */
    private boolean isNoDividerPosition(int position) {

        boolean contains = false;

        for(int i=0; i< noDividerPositions.length; i++) {

            if (position == noDividerPositions[i]) {

                contains = true;
                break;
            }
        }

        return contains;
    }

    @Override
    public Drawable getDividerDrawable(int position, RecyclerView parent) {

        Resources resources = GrassApplication.getAppContext().getResources();
        // The drawable is fetched from the application resources on every call, which makes it the
        // same choice as getDividerMargin: a shadow at 1, 4 and 6, and the item divider elsewhere.
        return (isNoDividerPosition(position)) ? resources.getDrawable(R.drawable.shadow) : resources.getDrawable(R.drawable.personal_update_item_divider);
    }

    /**
     * Caches the title, value and more views of one row layout, so binding does not look them up
     * again.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        View moreView;
        TextView textView;

        public MessageViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.more_personal_info_item_title);
            textView = (TextView) itemView.findViewById(R.id.more_personal_info_item_text);
            moreView = itemView.findViewById(R.id.more_personal_info_item_more);
        }
    }

    /**
     * Receives the index of the tapped row, which is the same index used in titleResIds and
     * values.
     */
    public interface MessageItemClickListener {

        void onItemClick(int index);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createMessageHolder, so the cast to MessageViewHolder holds.
        bindMessageInfo(((MessageViewHolder)holder),position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageHolder(parent, viewType);
    }
}
