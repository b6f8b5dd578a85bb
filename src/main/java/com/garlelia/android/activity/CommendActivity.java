/*
 * Shows the comments of one share, posts new comments and loads further pages as the list is
 * scrolled. onCreate reads the share id, picture, text and an optional JSON comment list from the
 * intent extras, wires the views, and requests page 0; onLoadMore asks for the pages after it.
 * Page requests go out with CommentLoadCallback, and appendComments merges a page held in
 * commentPagingInfo into the shared comments list, which the adapter and item clicks also use.
 * Sending goes through CommentGoodApi.addComment, and AddCommentCallback receives the same uid and
 * text.
 */
package com.garlelia.android.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.adapter.CommentAdapter;
import com.garlelia.android.util.DialogHelper;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.view.ListViewPage;
import com.garlelia.android.view.LoadMoreListener;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.paging.CommentVOPagingInfo;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.vo.CommentVO;
import com.garlelia.vo.SimpleUserVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommendActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, LoadMoreListener {

	public static final String EXTRA_CHOOSE_PERSON_NICKNAME = "CHOOSE_PERSON_NICKNAME";
	public static final String EXTRA_RECOMMEND_ID = "RECOMMEND_ID";

	@Bind(R.id.txt_common_title)
	TextView txt_common_title;
	@Bind(R.id.img_common_back)
	ImageView img_common_back;
	@Bind(R.id.et_content)
	EditText et_content;
	@Bind(R.id.tv_send)
	TextView tv_send;
	@Bind(R.id.listview)
	ListViewPage listview;
	@Bind(R.id.layout_empty)
	RelativeLayout layout_empty;
	@Bind(R.id.img_recommend_pic)
	ImageView img_recommend_pic;
	@Bind(R.id.tv_share_content)
	TextView tv_share_content;

	private static final int MAX_PICTURE_COUNT = 9;

	private static final int PAGE_SIZE = 10;

	String shareId;        //微享id
	String recommendId;    //推荐id
	CommentVOPagingInfo commentPagingInfo;
	List<CommentVO> comments;
	CommentAdapter commentAdapter;

	private LoginVOInfo loginInfo;
	private String choosePersonNickname;
	private String pictureUrl;
	private String content;

	private Dialog progressDialog;

	Gson gson = new Gson();
	private int pageIndex = 0;
	/**
	 * Stays false until the first non-null server page is merged, and that page then replaces any
	 * list passed in through the intent.
	 */
	private boolean dataLoaded = false;

	Handler handler = new CommentHandler(this);

	TextWatcher textWatcher = new CommentTextWatcher(this);

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// content is set; bind in turn needs the layout, and initViews needs the bound fields.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_commend);
		loginInfo = PrefsHelper.getLoginInfo();
		ButterKnife.bind(this);
		initViews();
		loadComments(pageIndex);
	}

	private void initViews() {
		txt_common_title.setText(getString(R.string.homepage_commend));
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			shareId = bundle.getString("share_id");
			pictureUrl = bundle.getString("pictureUrl");
			content = bundle.getString("content");
			choosePersonNickname = bundle.getString(EXTRA_CHOOSE_PERSON_NICKNAME);
			recommendId = bundle.getString(EXTRA_RECOMMEND_ID);

			String commendList = bundle.getString("commend_list");
			if (commendList != null) {
				// Parsed with the list type from CommentListTypeToken; without the extra, comments
				// stays null and the adapter is built with null.
				comments = gson.fromJson(commendList, new CommentListTypeToken(this).getType());
			}
			if (null != choosePersonNickname && !choosePersonNickname.isEmpty()) {
				fillAtNickname(choosePersonNickname);
			}
		}
		if (null != comments && comments.size() > 0) {
			layout_empty.setVisibility(View.GONE);
		} else {
			layout_empty.setVisibility(View.VISIBLE);
		}

		img_common_back.setOnClickListener(this);
		tv_send.setOnClickListener(this);
		tv_share_content.setText(content);
		ImageLoader.getInstance()
				.displayImage(
						this,
						pictureUrl,
						R.drawable.default_img_small,
						R.drawable.default_img_small,
						img_recommend_pic);

		et_content.addTextChangedListener(textWatcher);

		commentAdapter = new CommentAdapter(this, comments);
		listview.setAdapter(commentAdapter);
		listview.setLoadMoreListener(this);
		listview.setOnItemClickListener(this);
	}

	/**
	 * 向ListView追加评论，刷新评论列表显示
	 */
	final void appendComments() {
		// Expects commentPagingInfo to hold the latest page response. The first page replaces the
		// list rather than extending it: with 3 comments from the intent and a first page of 10,
		// the adapter gets 10, and a second page of 10 makes 20. A null page list changes nothing
		// and leaves dataLoaded false.
		List<CommentVO> newComments = commentPagingInfo.getData().getList();
		if (newComments != null) {
			if (!dataLoaded) {
				dataLoaded = true;
				comments = new ArrayList<CommentVO>();
			}
			comments.addAll(newComments);
			commentAdapter.setComments(comments);
		}
	}

	/**
	 * 发送评论。
	 */
	private void sendComment() {
		// Disabled so a second tap cannot start another request while this one is pending; the
		// text is read as it stands, including any @nickname: prefix.
		tv_send.setEnabled(false);
		progressDialog = new DialogHelper().showLoading(this);
		progressDialog.show();

		final long uid = PrefsHelper.getUid();
		final String content = et_content.getText().toString();
		CommentGoodApi.addComment(uid, shareId, content,
				new AddCommentCallback(this, uid, content));
	}

	/**
	 * 本地添加一条评论
	 */
	final void addLocalComment(long loginUid, String text) {
		if (null == loginInfo) {
			return;
		}
		CommentVO commentVo = new CommentVO();
		commentVo.setUid(loginUid);
		commentVo.setShare_id(shareId);
		commentVo.setContent(text);
		// The id is empty because no server id exists for a comment made locally; posttime is the
		// current time in milliseconds.
		commentVo.setComment_id("");
		commentVo.setPosttime(System.currentTimeMillis());

		SimpleUserVO simpleUserVo = new SimpleUserVO();
		simpleUserVo.setAvatar(loginInfo.getData().getAvatar());
		simpleUserVo.setUid(loginInfo.getData().getUid());
		simpleUserVo.setNickname(loginInfo.getData().getNickname());
		simpleUserVo.setGender(loginInfo.getData().getGender());
		commentVo.setUser(simpleUserVo);

		if (comments == null) {
			comments = new ArrayList<CommentVO>();
		}
		// Inserted at index 0 so the new comment heads the list; only the list changes, and the
		// adapter is not notified here.
		comments.add(0, commentVo);
	}

	/**
	 * 隐藏进度对话框。
	 */
	final void dismissProgressDialog() {
		// The null check and isShowing make repeated calls harmless, and clearing the field lets
		// the next send create a fresh dialog.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

    private void fillAtNickname(String nickname) {
        // Replaces whatever was typed: for nickname abc the text becomes "@abc:" and the cursor
        // goes to position 5, after the colon.
        String content = "@" + nickname + ":";
        et_content.setText(content);
        et_content.setSelection(content.length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;

            case R.id.tv_send:
                sendComment();
                break;
        }
    }
	
	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position is used directly as an index into comments, so tapping a row prefills a
		// reply to that comment's author.
		CommentVO commentVO = comments.get(position);
		if (commentVO != null) {
			fillAtNickname(commentVO.getUser().getNickname());
		}
	}

	/**
	 * 加载评论列表
	 */
	private void loadComments(int pageIndex) {
		// The offset is pageIndex times PAGE_SIZE: page 0 asks for 10 items from offset 0, and
		// page 2 for 10 from offset 20.
		CommentGoodApi.listComments(shareId, pageIndex * PAGE_SIZE, PAGE_SIZE, new CommentLoadCallback(this));
	}

	@Override
	public void onLoadMore() {
		// Pre-increment, so the first load-more after onCreate's page 0 requests page 1 at offset
		// 10.
		loadComments(++pageIndex);
	}
}
