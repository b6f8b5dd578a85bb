/*
 * Connects an InventoryViewHolder's fields to the views of an inflated row, and later lets go of
 * them. bind looks up each id under source with findRequiredView, which fails at once if the id is
 * absent. castView then converts the view to the declared type of the matching field and stores it
 * on target. unbind nulls the same thirteen fields, so the ids here must match the @Bind fields of
 * InventoryViewHolder and the row layout must contain every one of them.
 */
package com.garlelia.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.view.CommentLinearLayout;
import com.garlelia.android.view.InventoryInfoView;
import com.garlelia.android.view.RoundImageView;

public class PostAdapter$InventoryViewHolder$$ViewBinder<T extends PostAdapter.InventoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each result is consumed by the
    // castView or assignment right after it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'tv_card_title'");
    target.tv_card_title = finder.castView(view, R.id.tv_card_title, "field 'tv_card_title'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // view_line is declared as a plain View, so the found view is stored directly with no castView
    // step.
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    // The cast target here is RoundImageView, the declared type of img_head in this holder, so the
    // layout's img_head must be that class or a subclass.
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btn_follow'");
    target.btn_follow = finder.castView(view, R.id.btn_follow, "field 'btn_follow'");
    view = finder.findRequiredView(source, R.id.tv_text_content, "field 'tv_text_content'");
    target.tv_text_content = finder.castView(view, R.id.tv_text_content, "field 'tv_text_content'");
    view = finder.findRequiredView(source, R.id.tv_good, "field 'tv_good'");
    target.tv_good = finder.castView(view, R.id.tv_good, "field 'tv_good'");
    view = finder.findRequiredView(source, R.id.tv_commend, "field 'tv_commend'");
    target.tv_commend = finder.castView(view, R.id.tv_commend, "field 'tv_commend'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend'");
    target.tv_recommend = finder.castView(view, R.id.tv_recommend, "field 'tv_recommend'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'img_more'");
    target.img_more = finder.castView(view, R.id.img_more, "field 'img_more'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
    target.layout_comment = finder.castView(view, R.id.layout_comment, "field 'layout_comment'");
    view = finder.findRequiredView(source, R.id.layout_inventory, "field 'layout_inventory'");
    // layout_inventory is cast to InventoryInfoView; it is the one field this binder sets that the
    // photo holder lacks, which instead has img_picture.
    target.layout_inventory = finder.castView(view, R.id.layout_inventory, "field 'layout_inventory'");
  }

  @Override
  public void unbind(T target) {
    target.tv_card_title = null;
    target.view_line = null;
    target.img_head = null;
    target.tv_nickname = null;
    target.tv_time = null;
    target.btn_follow = null;
    target.tv_text_content = null;
    target.tv_good = null;
    target.tv_commend = null;
    target.tv_recommend = null;
    target.img_more = null;
    target.layout_comment = null;
    target.layout_inventory = null;
  }
}
