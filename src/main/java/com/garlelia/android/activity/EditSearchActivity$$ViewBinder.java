/*
 * Looks up EditSearchActivity's six bound views by id and casts each one to its field type.
 * layout_top is a plain View and is assigned without a cast. A click listener is attached only to
 * the back image, which the description string pairs with method 'back'. unbind sets every field
 * back to null, so the activity keeps no references to the old views.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class EditSearchActivity$$ViewBinder<T extends com.garlelia.android.activity.EditSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(new EditSearchBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.search_edit_input, "field 'search_edit_input'");
    target.search_edit_input = finder.castView(view, R.id.search_edit_input, "field 'search_edit_input'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    target.layout_top = view;
    view = finder.findRequiredView(source, R.id.added_tag_wordwrap, "field 'added_tag_wordwrap'");
    target.added_tag_wordwrap = finder.castView(view, R.id.added_tag_wordwrap, "field 'added_tag_wordwrap'");
    // The id is search_suggest_list, while the field and the description use searchSuggestList;
    // the description string is the text shown in the error when the view is missing.
    view = finder.findRequiredView(source, R.id.search_suggest_list, "field 'searchSuggestList'");
    target.searchSuggestList = finder.castView(view, R.id.search_suggest_list, "field 'searchSuggestList'");
  }

  @Override public void unbind(T target) {
    target.img_common_back = null;
    target.txt_common_title = null;
    target.search_edit_input = null;
    target.layout_top = null;
    target.added_tag_wordwrap = null;
    target.searchSuggestList = null;
  }
}
