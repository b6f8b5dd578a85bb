/*
 * Empty fragment whose createView returns no view and whose setupViews does nothing; its
 * CoordinatorLayout field is never assigned here.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;

public class TabTestFragment extends BaseFragment {

    CoordinatorLayout coordinatorLayout;
    @Override
    protected View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void setupViews(Context context) {
    }

}
