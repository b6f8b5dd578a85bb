/*
 * Lists users who share a given attribute with the current user, with the attribute and its kind
 * read from the info and type extras. onCreate binds the views, shows info as the title with a
 * zero count, attaches a KnowUserAdapter and then makes one DiscoverApi request behind a loading
 * dialog. The reply goes to UserCardListCallback.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlelia.android.R;
import com.garlelia.android.adapter.KnowUserAdapter;
import com.garlelia.android.util.DialogHelper;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.UserCardVoListInfo;
import com.garlelia.netapi.DiscoverApi;
import com.garlelia.vo.UserCardVO;

import java.util.List;

/**
 * 同校、同事、同乡等相同信息的用户列表
 */
public class SameInfoActivity extends BaseActivity {

	@Bind(R.id.img_common_back)
	ImageView img_common_back;
	@Bind(R.id.txt_common_title)
	TextView txt_common_title;
	@Bind(R.id.tv_count)
	TextView tv_count;
	@Bind(R.id.lv_same_info)
	ListView lv_same_info;
	@Bind(R.id.layout_content)
	RelativeLayout layout_content;
	@Bind(R.id.layout_empty)
	RelativeLayout layout_empty;

	final String logTag = "SameInfoActivity";
	DialogHelper helper = new DialogHelper();
	KnowUserAdapter adapter;
	/**
	 * Holds the user list response and its entries for this screen.
	 */
	UserCardVoListInfo listInfo;
	List<UserCardVO> userList;
	String info;
	String type;

	Handler handler = new SameInfoResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_same_info);
		// Binding has to happen before initViews, since the annotated fields are null until then.
		ButterKnife.bind(this);
		info = getIntent().getStringExtra("info");
		type = getIntent().getStringExtra("type");
		initViews();
		loadUsers();
	}

	private void initViews() {
		// The count starts at zero and is shown before any request is made.
		tv_count.setText("找到0人");
		txt_common_title.setText(info);

		adapter = new KnowUserAdapter(this);
		lv_same_info.setAdapter(adapter);
		lv_same_info.setOnItemClickListener(new SameInfoItemClickListener(this));
	}

	@OnClick(R.id.img_common_back)
	void onBackClick() {
		finish();
	}

	/**
	 * 获取相同信息的用户
	 */
	private void loadUsers() {
		helper.showLoading(this);
		// The request uses the current user's uid from prefs and is made once, when the activity
		// is created.
		DiscoverApi.getSameInfo(PrefsHelper.getUid(), info, type, 0, 20, new UserCardListCallback(this));
	}
}
