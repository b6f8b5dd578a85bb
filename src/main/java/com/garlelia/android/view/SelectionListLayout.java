/*
 * Vertical list of fixed-size white text rows built from a list of strings, with a coloured
 * divider view between neighbouring rows. Sizes and the divider colour are read from resources at
 * construction. setItems rebuilds the children, and each row's click reports its item index to the
 * registered OnItemClickListener.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelia.android.R;

import java.util.List;

/**
 * Simple popup-view.
 */
public class SelectionListLayout extends LinearLayout {

	/**
	 * Read at click time by PopupItemClickListener, so it can be set before or after setItems.
	 */
	OnItemClickListener listener;
	List<String> items;

	private int itemWidth;
	private int itemHeight;

	private int dividerHeight;
	private int dividerColor;

	public SelectionListLayout(Context context) {
		this(context, null);
	}

	public SelectionListLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SelectionListLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadDimensions();
	}

	private void loadDimensions() {
		setOrientation(VERTICAL);
		Resources res = getContext().getResources();
		itemWidth = res.getDimensionPixelOffset(R.dimen.pop_dialog_item_width);
		itemHeight = res.getDimensionPixelOffset(R.dimen.pop_dialog_item_height);
		dividerHeight = res.getDimensionPixelOffset(R.dimen.divider_height);
		dividerColor = res.getColor(R.color.ling_bg);
	}

	public void setItems(List<String> items) {
		// A null list is ignored and the previous rows stay in place.
		if (items != null) {
			this.items = items;
			rebuildItems();
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	private void rebuildItems() {
		// Old rows and dividers are removed first, so repeated calls never stack children.
		removeAllViews();

		for (int i = 0; i < items.size(); ++i) {
			TextView itemView = new TextView(getContext());
			itemView.setBackgroundColor(0xFFFFFFFF);
			itemView.setText(items.get(i));
			itemView.setLayoutParams(new LinearLayout.LayoutParams(
					itemWidth, itemHeight));
			itemView.setGravity(Gravity.CENTER);
			// Indexes count items, not children. With 3 items the children are row, divider, row,
			// divider, row, and the third row reports 2.
			itemView.setOnClickListener(new PopupItemClickListener(this, i));
			addView(itemView);
			// There is no divider after the last row, so n items give 2n - 1 children and an empty
			// list gives none.
			if (i != items.size() - 1) {
				addDivider();
			}
		}
	}

	private void addDivider() {
		View view = new View(getContext());
		view.setBackgroundColor(dividerColor);
		view.setLayoutParams(new LayoutParams(itemWidth, dividerHeight));
		addView(view);
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
