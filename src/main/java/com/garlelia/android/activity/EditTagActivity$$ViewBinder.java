/*
 * Binds EditTagActivity's eleven view fields by id and wires two click listeners, on the back
 * image and on the done text; the description strings pair these with methods 'back' and 'done'.
 * Three fields, layout_top, line and layout_tags, are plain Views assigned without a cast. The
 * rest go through castView, which fails with the given description when the view's type does not
 * match the field. unbind nulls all eleven fields, and the listeners set in bind stay on their
 * views.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class EditTagActivity$$ViewBinder<T extends com.garlelia.android.activity.EditTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and its error names the field
    // and method from this string.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(new EditTagBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.txt_common_add, "field 'txt_common_add' and method 'done'");
    target.txt_common_add = finder.castView(view, R.id.txt_common_add, "field 'txt_common_add'");
    // Like the back listener, it receives this binder and the target activity.
    view.setOnClickListener(new EditTagDoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_tag_name, "field 'et_tag_name'");
    target.et_tag_name = finder.castView(view, R.id.et_tag_name, "field 'et_tag_name'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    target.layout_top = view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.added_tag_wordwrap, "field 'added_tag_wordwrap'");
    target.added_tag_wordwrap = finder.castView(view, R.id.added_tag_wordwrap, "field 'added_tag_wordwrap'");
    view = finder.findRequiredView(source, R.id.layout_tags, "field 'layout_tags'");
    target.layout_tags = view;
    view = finder.findRequiredView(source, R.id.usually_tag_wordwrap, "field 'usually_tag_wordwrap'");
    target.usually_tag_wordwrap = finder.castView(view, R.id.usually_tag_wordwrap, "field 'usually_tag_wordwrap'");
    view = finder.findRequiredView(source, R.id.recommend_tag_wordwrap, "field 'recommend_tag_wordwrap'");
    target.recommend_tag_wordwrap = finder.castView(view, R.id.recommend_tag_wordwrap, "field 'recommend_tag_wordwrap'");
    // The search ListView, to which EditTagActivity later gives SearchedTagAdapter and an item
    // click listener.
    view = finder.findRequiredView(source, R.id.lv_search_tag, "field 'lv_search_tag'");
    target.lv_search_tag = finder.castView(view, R.id.lv_search_tag, "field 'lv_search_tag'");
  }

  @Override public void unbind(T target) {
    target.img_common_back = null;
    target.txt_common_title = null;
    target.txt_common_add = null;
    target.et_tag_name = null;
    target.layout_top = null;
    target.line = null;
    target.added_tag_wordwrap = null;
    target.layout_tags = null;
    target.usually_tag_wordwrap = null;
    target.recommend_tag_wordwrap = null;
    target.lv_search_tag = null;
  }
}
