/*
 * Binds SexDialog's two choice views for ButterKnife: bind looks up the views with ids boy and
 * girl in source, failing if either is missing, and assigns them to boyButton and girlButton,
 * while unbind clears both fields.
 */
package com.garlelia.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SexDialog$$ViewBinder<T extends com.garlelia.android.view.SexDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.boy, "field 'boyButton'");
        target.boyButton = finder.castView(view, R.id.boy, "field 'boyButton'");
        view = finder.findRequiredView(source, R.id.girl, "field 'girlButton'");
        target.girlButton = finder.castView(view, R.id.girl, "field 'girlButton'");
    }

    @Override
    public void unbind(T target) {
        target.boyButton = null;
        target.girlButton = null;
    }
}
