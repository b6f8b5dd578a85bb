/*
 * A bar of four clickable counters, each a title string above a number, separated by thin
 * dividers. It supplies FunctionBarLayout's hooks for the item count, the item views and the
 * divider views. createFunctionItem records each item's number view in numViews, so the four
 * set…NumText methods can write formatted counts into them. Clicks are reported by position to the
 * FunctionClickListener.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.util.TextFormatter;

public class PersonalLinearLayout extends FunctionBarLayout implements View.OnClickListener {
    /**
     * Must match the length of titleResIds, since both are indexed by the same position.
     */
    private static final int functionCount = 4;
    private static final int[] titleResIds = new int[]{
        R.string.app_ch_name,
            R.string.follow,
            R.string.notice_tab_fans,
            R.string.notice_tab_good
    };

    public PersonalLinearLayout(Context context) {
        super(context);
    }

    public PersonalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView[] numViews;

    @Override
    protected int getFunctionLength() {
        return functionCount;
    }

    @Override
    protected View createFunctionItem(int position) {
        // The item is inflated without a parent; the base class is left to place it.
        View functionItem = LayoutInflater.from(getContext()).inflate(R.layout.personal_function_item, null);
        TextView titleView = (TextView) functionItem.findViewById(R.id.personal_function_title);
        titleView.setText(titleResIds[position]);
        // The array is built on first use from the four named fields, which are still null here.
        // Each slot is then overwritten with the inflated view for its position.
        if (numViews == null) {
            numViews = new TextView[] {
                    garleLiaNumView,
                    followNumView,
                    fansNumView,
                    goodNumView
            };
        }
        // Position selects both the title and the number slot, so it must be 0 to 3.
        numViews[position] = (TextView) functionItem.findViewById(R.id.personal_function_num);
        numViews[position].setText("0");
        // Only the last item's number gets the half-transparent color.
        if (position == (titleResIds.length - 1)) {
            int transparent = getResources().getColor(R.color.half_transparent);
            numViews[position].setTextColor(transparent);
        }
        functionItem.setOnClickListener(this);
        // The tag carries the position back to onClick, which unboxes it.
        functionItem.setTag(position);
        return functionItem;
    }

    @Override
    protected View createDividerView() {
        View divider = new View(getContext());
        divider.setBackgroundResource(R.drawable.num_line);
        // One pixel wide and vertically centred between the items.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        divider.setLayoutParams(params);
        return divider;
    }

    private FunctionClickListener listener;

    /**
     * A click with no listener set is dropped.
     */
    @Override
    public void onClick(View view) {
        final int position = (Integer) view.getTag();
        if (listener != null) {
            listener.onFunctionClick(position);
        }
    }

    private TextView garleLiaNumView;
    private TextView followNumView;
    private TextView fansNumView;
    private TextView goodNumView;

    /**
     * Needs createFunctionItem to have run for index 0 first, since numViews is null before that.
     * The count is shown as TextFormatter.formatCount renders it.
     */
    public void setGarleLiaNumText(int num) {
        String text = TextFormatter.formatCount(num);
        numViews[0].setText(text);
    }

    public void setFollowNumText(int num) {
        String text = TextFormatter.formatCount(num);
        numViews[1].setText(text);
    }

    public void setFansNumText(int num) {
        String text = TextFormatter.formatCount(num);
        numViews[2].setText(text);
    }

    public void setGoodNumText(int num) {
        String text = TextFormatter.formatCount(num);
        numViews[3].setText(text);
    }

    /**
     * Passing null stops click reporting.
     */
    public void setOnFunctionClickListener(FunctionClickListener listener) {
        this.listener = listener;
    }

    public interface FunctionClickListener {
        void onFunctionClick(int position);
    }
}
