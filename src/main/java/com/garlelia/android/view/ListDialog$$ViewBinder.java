/*
 * Binds ListDialog's RecyclerView field to the view with id dialog_list when ButterKnife.bind
 * runs, and sets the field back to null on unbind. If that view is missing, findRequiredView fails
 * with the quoted field description.
 */
package com.garlelia.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class ListDialog$$ViewBinder<T extends ListDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_list, "field 'listRecyclerView'");
        target.listRecyclerView = finder.castView(view, R.id.dialog_list, "field 'listRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.listRecyclerView = null;
    }
}
