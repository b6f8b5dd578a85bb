/*
 * Pages through a fixed list of ready-made views. Each page's key object is the view itself, added
 * to the container when created and removed when destroyed, so isViewFromObject is an identity
 * check.
 */
package com.garlelia.android.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class WelcomViewPagerAdapter extends PagerAdapter {
	private List<View> views;

	public WelcomViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public int getCount() {
		// The page count follows the list's size, so changes to that list need
		// notifyDataSetChanged.
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
