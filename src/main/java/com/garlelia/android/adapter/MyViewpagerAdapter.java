/*
 * Holds an ordered list of ready-made page views for a ViewPager and hands each to the pager on
 * demand. addView and addViews append, while insertView and insertViews prepend; each can clear
 * first and ignores null input. None of them notifies the pager, so callers must call refresh
 * afterwards. instantiateItem attaches a page and returns the view itself as the key, which
 * isViewFromObject compares by identity.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyViewpagerAdapter extends PagerAdapter {

	private Context context;
	private List<View> views = new ArrayList<View>();
	
	public MyViewpagerAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns the live backing list, so changes made through it also need refresh.
	 */
	public List<View> getViews() {
		return views;
	}
	
	public void addView(View view, boolean isClear) {
		if (view != null) {
			if (isClear) {
				views.clear();
			}
			views.add(view);
		}
	}
	
	public void addViews(List<View> views, boolean isClear) {
		if (views != null) {
			if (isClear) {
				this.views.clear();
			}
			this.views.addAll(views);
		}
	}

	public void insertView(View view, boolean isClear) {
		if (view != null) {
			if (isClear) {
				views.clear();
			}
			views.add(0, view);
		}		
	}

	/**
	 * Inserts the whole list at the front in its own order; for example, [a, b] into [c] gives [a,
	 * b, c].
	 */
	public void insertViews(List<View> views, boolean isClear) {
		if (views != null) {
			if (isClear) {
				this.views.clear();
			}
			this.views.addAll(0, views);
		}		
	}
	
	public void refresh() {
		notifyDataSetChanged();
	}
	
	/**
	 * Empties the list without notifying the pager; reset does both.
	 */
	public void clearViews() {
		views.clear();
	}

	public void reset() {
		clearViews();
		refresh();
	}
	
	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Only detaches the view; it stays in the list and is attached again when the pager next
	 * requests that position.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * A view can have only one parent, so a page view must not be attached elsewhere when the
	 * pager requests it.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}
	
}
