/*
 * Shows one kind of friend list, chosen by the intent's "type" extra: 0 for phone contacts, any
 * other value for friends of friends. onCreate reads the type, then sets the title and a first
 * count taken from the friendRichInfo extra. It then shows the loading dialog and requests the
 * first 20 users. AllFriendListCallback stores the parsed page in pagingInfo and userCards and
 * posts a code to AllFriendListHandler, which fills the adapter and replaces the count.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.adapter.KnowUserAdapter;
import com.garlelia.android.util.DialogHelper;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.FriendRichVOInfo;
import com.garlelia.info.paging.UserCardVOPagingInfo;
import com.garlelia.netapi.DiscoverApi;
import com.garlelia.vo.UserCardVO;

import java.util.List;

/**
 * 朋友页的好友类型列表：手机联系人、朋友的朋友
 */
public class AllFriendListActivity extends BaseActivity {

	static final int TYPE_CONTACTS = 0;

	/**
	 * Titles indexed by type: 0 gives the contacts title, 1 the friends-of-friends title.
	 */
	private static final String[] TYPE_NAMES = new String[]{
			"手机联系人",
			"朋友的朋友"
	};

	ImageView img_common_back;
	TextView txt_common_title;
	TextView tv_count;
	ListView lv_friend;

	final String tag = "AllFriendListActivity";
	DialogHelper userHelper = new DialogHelper();
	KnowUserAdapter adapter;
	UserCardVOPagingInfo pagingInfo;
	List<UserCardVO> userCards;
	int type;

	Handler handler = new AllFriendListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_know_user);
		type = readType();
		initViews();
		loadUsers();
	}

	int readType() {
		return getIntent().getIntExtra("type", TYPE_CONTACTS);
	}

	String getTypeTitle() {
		return TYPE_NAMES[type];
	}

	/**
	 * 朋友页带来的人数
	 */
	int getKnownCount() {
		FriendRichVOInfo info = (FriendRichVOInfo) getIntent().getSerializableExtra("friendRichInfo");
		// Falls back to 0 when the extra is missing, has no counts, or has fewer entries than type
		// + 1. For example, type 1 with a one-element array shows 找到0人 until the list loads.
		if (info != null && info.mFriendCount != null && info.mFriendCount.length > type) {
			return info.mFriendCount[type];
		}
		return 0;
	}

	private void initViews() {
		img_common_back = (ImageView) findViewById(R.id.img_common_back);
		txt_common_title = (TextView) findViewById(R.id.txt_common_title);
		tv_count = (TextView) findViewById(R.id.tv_count);
		lv_friend = (ListView) findViewById(R.id.lv_know_user);

		txt_common_title.setText(getTypeTitle());
		tv_count.setText("找到" + getKnownCount() + "人");
		img_common_back.setOnClickListener(new AllFriendListBackClickListener(this));

		adapter = new KnowUserAdapter(this);
		lv_friend.setAdapter(adapter);
		lv_friend.setOnItemClickListener(new AllFriendListItemClickListener(this));
	}

	/**
	 * 按类型获取用户：通讯录里的用户或可能认识的人
	 */
	private void loadUsers() {
		userHelper.showLoading(this);
		if (type == TYPE_CONTACTS) {
			// Both requests start at offset 0 and ask for 20 users; loadUsers runs only from
			// onCreate, so only this first page is fetched.
			DiscoverApi.listContacts2(PrefsHelper.getUid(), 0, 20, new AllFriendListCallback(this));
		} else {
			DiscoverApi.listKnownUsers2(PrefsHelper.getUid(), 0, 20, new AllFriendListCallback(this));
		}
	}

	void onBackClick() {
		finish();
	}
}
