/*
 * Routes a debounced click to BrandActivity.onBack, keeping the binder and activity it was built
 * with.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandBackClickListener extends DebouncingOnClickListener {
	final BrandActivity$$ViewBinder binder;
	final BrandActivity activity;

	BrandBackClickListener(BrandActivity$$ViewBinder viewBinder,
			BrandActivity act) {
		binder = viewBinder;
		activity = act;
	}

	@Override
	public void doClick(View view) {
		activity.onBack();
	}
}
