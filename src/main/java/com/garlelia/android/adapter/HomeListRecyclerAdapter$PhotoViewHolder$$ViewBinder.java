/*
 * Binds a photo card's view holder to its layout. bind finds fourteen child views by resource id
 * within source and assigns each to a same-named field of target, and unbind sets those fields
 * back to null. Unlike the inventory binder, it has no tv_hot, tv_inventory_title or
 * layout_inventory, and it adds img_picture and picture_tag_view, so the two must be edited
 * separately when their layouts change.
 */
package com.garlelia.android.adapter;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class HomeListRecyclerAdapter$PhotoViewHolder$$ViewBinder<T extends HomeListRecyclerAdapter.PhotoViewHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Lookups run in order, and the first missing id or wrong-typed view throws, naming that
		// field. Fields assigned before it stay set, and the ones after it are left untouched.
		target.tv_card_title = finder.castView(
				finder.findRequiredView(source, R.id.tv_card_title,
						"field 'tv_card_title'"), R.id.tv_card_title,
				"field 'tv_card_title'");
		// The found View is stored as is, with no cast, so this field holds a plain View.
		target.view_line = finder.findRequiredView(source, R.id.view_line,
				"field 'view_line'");

		target.img_head = finder.castView(
				finder.findRequiredView(source, R.id.img_head, "field 'img_head'"),
				R.id.img_head, "field 'img_head'");
		target.tv_nickname = finder.castView(
				finder.findRequiredView(source, R.id.tv_nickname,
						"field 'tv_nickname'"), R.id.tv_nickname,
				"field 'tv_nickname'");
		target.tv_time = finder.castView(
				finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"),
				R.id.tv_time, "field 'tv_time'");
		target.btn_follow = finder.castView(
				finder.findRequiredView(source, R.id.btn_follow, "field 'btn_follow'"),
				R.id.btn_follow, "field 'btn_follow'");

		target.img_picture = finder.castView(
				finder.findRequiredView(source, R.id.img_picture,
						"field 'img_picture'"), R.id.img_picture,
				"field 'img_picture'");
		target.tv_text_content = finder.castView(
				finder.findRequiredView(source, R.id.tv_text_content,
						"field 'tv_text_content'"), R.id.tv_text_content,
				"field 'tv_text_content'");
		target.tv_good = finder.castView(
				finder.findRequiredView(source, R.id.tv_good, "field 'tv_good'"),
				R.id.tv_good, "field 'tv_good'");
		target.tv_commend = finder.castView(
				finder.findRequiredView(source, R.id.tv_commend, "field 'tv_commend'"),
				R.id.tv_commend, "field 'tv_commend'");
		target.tv_recommend = finder.castView(
				finder.findRequiredView(source, R.id.tv_recommend,
						"field 'tv_recommend'"), R.id.tv_recommend,
				"field 'tv_recommend'");
		target.img_more = finder.castView(
				finder.findRequiredView(source, R.id.img_more, "field 'img_more'"),
				R.id.img_more, "field 'img_more'");

		target.layout_comment = finder.castView(
				finder.findRequiredView(source, R.id.layout_comment,
						"field 'layout_comment'"), R.id.layout_comment,
				"field 'layout_comment'");
		// castView casts to the type the field declares, so a layout element of another class
		// makes binding throw here.
		target.picture_tag_view = finder.castView(
				finder.findRequiredView(source, R.id.picture_tag_view,
						"field 'picture_tag_view'"), R.id.picture_tag_view,
				"field 'picture_tag_view'");
	}

	@Override
	public void unbind(T target) {
		// unbind clears exactly the fields bind sets, so a field added to bind needs a matching
		// null assignment here.
		target.tv_card_title = null;
		target.view_line = null;
		target.img_head = null;
		target.tv_nickname = null;
		target.tv_time = null;
		target.btn_follow = null;

		target.img_picture = null;
		target.tv_text_content = null;
		target.tv_good = null;
		target.tv_commend = null;
		target.tv_recommend = null;
		target.img_more = null;
		target.layout_comment = null;
		target.picture_tag_view = null;
	}
}
