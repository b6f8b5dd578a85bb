/*
 * Binds RecommendFragment's four annotated fields: title bar, text input, picture and share text.
 * It looks each one up by id in the inflated layout, and unbind clears them again. Every lookup is
 * required, so a layout without one of these ids, or with a different view type, fails at bind
 * time with a message naming the field.
 */
package com.garlelia.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

// Generated code from Butter Knife. Do not modify!
public class RecommendFragment$$ViewBinder<T extends com.garlelia.android.fragment.RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four fields are assigned in the same order in which they are declared in
    // RecommendFragment.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
    view = finder.findRequiredView(source, R.id.et_recommend_content, "field 'et_recommend_content'");
    target.et_recommend_content = finder.castView(view, R.id.et_recommend_content, "field 'et_recommend_content'");
    view = finder.findRequiredView(source, R.id.img_recommend_pic, "field 'img_recommend_pic'");
    target.img_recommend_pic = finder.castView(view, R.id.img_recommend_pic, "field 'img_recommend_pic'");
    view = finder.findRequiredView(source, R.id.tv_share_content, "field 'tv_share_content'");
    target.tv_share_content = finder.castView(view, R.id.tv_share_content, "field 'tv_share_content'");
  }

  /**
   * After unbind, these fields are null until the next bind, so fragment code must not touch them
   * between the two.
   */
  @Override public void unbind(T target) {
    target.layout_title = null;
    target.et_recommend_content = null;
    target.img_recommend_pic = null;
    target.tv_share_content = null;
  }
}
