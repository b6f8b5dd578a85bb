/*
 * A notice page that lists comment notices in a RecyclerView and shows a default layout instead
 * while there is nothing to show. It fills BaseFormView's hooks for binding and for the default
 * and content views. showComments fills the list and hides the default page, and tapping a comment
 * opens DetailActivity for that comment's share.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.activity.DetailActivity;
import com.garlelia.android.adapter.CommentNoticeAdapter;
import com.garlelia.android.data.DataManager;
import com.garlelia.vo.rich.CommentNoticeVO;

import java.util.List;

public class NoticeCommentView extends BaseFormView implements CommentNoticeAdapter.OnCommentClickListener {

	@Bind(R.id.comment_listview)
	RecyclerView commentRecyclerView;
	@Bind(R.id.default_layout)
	RelativeLayout defaultLayout;

	CommentNoticeAdapter commentAdapter;
	

	public NoticeCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bindViews() {
		ButterKnife.bind(this);
	}

	@Override
	public View getDefaultView() {
		return defaultLayout;
	}

	@Override
	public View getContentView() {
		return commentRecyclerView;
	}
	
	/**
	 * Null or empty input is ignored, leaving whatever was shown before. The adapter, layout
	 * manager and divider are set up once, on the first non-empty call, so later calls only
	 * replace the items.
	 */
	public void showComments(List<CommentNoticeVO> comments) {
		if (comments == null || comments.isEmpty())
			return;
		if (commentAdapter == null) {
			commentAdapter = new CommentNoticeAdapter(getContext());
			// This view handles item clicks itself through onCommentClick.
			commentAdapter.setOnCommentClickListener(this);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
			commentRecyclerView.setLayoutManager(layoutManager);
			commentRecyclerView.setAdapter(commentAdapter);
			commentRecyclerView.addItemDecoration(new DividerDecoration.DividerBuilder(getContext()).withAdapter(commentAdapter).build());
		}
		commentAdapter.setComments(comments);
		setIsShowDefaultPage(false);
	}
	
	@Override
	public void onCommentClick(int position, CommentNoticeVO comment) {
		Intent intent = new Intent(getContext(), DetailActivity.class);
		// The share is stored in DataManager before DetailActivity starts; the intent itself
		// carries no data.
		DataManager.getInstance().setCurrentShare(comment.getShare());
		getContext().startActivity(intent);
	}
}
