/*
 * Searches users by keyword. onCreate removes the title bar, inflates the layout and binds the
 * annotated views. initViews then attaches the adapter, an item-click listener and a text watcher,
 * each built with this activity. searchUsers sends the trimmed keyword to DiscoverApi with a
 * FriendSearchCallback. Results, adapter and handler are package fields, open to the helper
 * classes built from this activity. The cancel view closes the screen.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.adapter.FriendSearchAdapter;
import com.garlelia.info.SearchUserVOInfo;
import com.garlelia.netapi.DiscoverApi;
import com.garlelia.vo.SearchUserVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索好友
 */
public class FriendSearchActivity extends BaseActivity {

	@Bind(R.id.et_search_friend)
	EditText et_search_friend;
	@Bind(R.id.tv_cancle)
	TextView tv_cancle;
	@Bind(R.id.listview_search)
	ListView listview_search;
	@Bind(R.id.layout_empty)
	RelativeLayout layout_empty;

	final String TAG = "FriendSearchActivity";
	Gson gson = new Gson();
	SearchUserVOInfo userInfo;
	List<SearchUserVO> searchResults = new ArrayList<>();
	FriendSearchAdapter searchAdapter;

	Handler handler = new FriendSearchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_friend_search);
		// Binding must follow setContentView so that the views exist, and initViews depends on the
		// bound fields.
		ButterKnife.bind(this);
		initViews();
	}

	private void initViews() {
		searchAdapter = new FriendSearchAdapter(this);
		listview_search.setAdapter(searchAdapter);
		listview_search.setOnItemClickListener(new FriendSearchItemClickListener(this));
		et_search_friend.addTextChangedListener(new FriendSearchTextWatcher(this));
	}

	/**
	 * 按昵称搜索用户
	 */
	void searchUsers(String keyword) {
		DiscoverApi.searchDiscover(keyword.trim(), 0, 20, new FriendSearchCallback(this));
	}

	@OnClick(R.id.tv_cancle)
	void onCancleClick() {
		finish();
	}
}
