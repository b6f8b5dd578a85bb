/*
 * Binds the fields of CommentAdapter.ViewHolder to one comment row's views for ButterKnife. bind
 * finds img_head, tv_time, tv_nickname and tv_comment_content in source by id and casts each one
 * to its field's type. unbind sets the same four fields back to null.
 */
package com.garlelia.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error that names the quoted field when the row layout lacks that
    // id.
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tv_comment_content'");
    target.tv_comment_content = finder.castView(view, R.id.tv_comment_content, "field 'tv_comment_content'");
  }

  /**
   * Clearing the fields means the holder no longer holds views from a row that is released.
   */
  @Override public void unbind(T target) {
    target.img_head = null;
    target.tv_time = null;
    target.tv_nickname = null;
    target.tv_comment_content = null;
  }
}
