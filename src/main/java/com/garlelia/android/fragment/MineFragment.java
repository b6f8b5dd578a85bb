/*
 * Shows a user profile page inside a list: either the signed-in user's own page or another user's,
 * chosen by isMainUser, which selects which cached response (meHomepageInfo or userHomepageInfo)
 * every render and update reads. onCreate starts network loads whose callback objects hold this
 * fragment, and refreshSelfHomepage or refreshUserHomepage copies the cached data into the header
 * views each time it changes or the page resumes. Broadcasts from BrodcastReceiverManager and
 * share events from DataManager edit counts and rows in place, then re-render. ScrollHandler fades
 * between two title bars as the list scrolls, over-scroll scales the cover image, and clicks open
 * other activities through intents.
 */
package com.garlelia.android.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.action.FollowAction;
import com.garlelia.android.activity.CheckActivity;
import com.garlelia.android.activity.CollcetionActivity;
import com.garlelia.android.activity.EditSearchActivity;
import com.garlelia.android.activity.EditSignActivity;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.activity.HistoryActivity;
import com.garlelia.android.activity.PersonalDataActivity;
import com.garlelia.android.activity.PersonalShareListActivity;
import com.garlelia.android.activity.PersonalUpdateActivity;
import com.garlelia.android.activity.SettingActivity;
import com.garlelia.android.activity.SingleImageActivity;
import com.garlelia.android.activity.SuggestActivity;
import com.garlelia.android.activity.TagsTestActivity;
import com.garlelia.android.activity.TopicsActivity;
import com.garlelia.android.activity.UserListActivity;
import com.garlelia.android.adapter.HomepageListAdapter;
import com.garlelia.android.adapter.HomepageListAdapter2;
import com.garlelia.android.adapter.PostAdapter;
import com.garlelia.android.adapter.TagAdapter;
import com.garlelia.android.controller.BrodcastReceiverManager;
import com.garlelia.android.controller.MessageHandler;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.data.ShareEntry;
import com.garlelia.android.util.DetailNavigator;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ShareDialogs;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.EditDialog;
import com.garlelia.android.view.IconLinearLayout;
import com.garlelia.android.view.ListViewPage;
import com.garlelia.android.view.LoadMoreListener;
import com.garlelia.android.view.PersonalLinearLayout;
import com.garlelia.android.view.SelectionListLayout;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.info.UserHomepageVOInfo;
import com.garlelia.info.paging.RecommendVOPagingInfo;
import com.garlelia.netapi.HomepageApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.vo.HomepageVO;
import com.garlelia.vo.IUserInfo;
import com.garlelia.vo.MeHomepageVO;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.SimpleUserVO;
import com.garlelia.vo.UserHomepageVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MineFragment extends BaseFragment implements
		View.OnClickListener, HomepageListAdapter.ItemClickListener, HomepageListAdapter2.OnShareItemListener,
		PostAdapter.OnItemActionListener, TagAdapter.TagClickCallback,
		BrodcastReceiverManager.OnActionListener, DataManager.DataCallback, ShareEntry.ShareDataListener,
		EditDialog.EditDialogListener, ListViewPage.OverScrollListener,
		PersonalLinearLayout.FunctionClickListener, SelectionListLayout.OnItemClickListener, LoadMoreListener {

	/**
	 * 当前用户
	 */
	private final static int TYPE_SELF = 1;

	/**
	 * 其他用户
	 */
	private final static int TYPE_USER = 2;

	/**
	 * Argument bundle keys; newInstance writes them and onAttach reads them back.
	 */
	private static final String UID_KEY = "uid";
	private static final String IS_MAIN_KEY = "IS_MAIN";

	/**
	 * Index into BACKGROUNDS of the last random pick. -1 means nothing has been picked yet, so the
	 * first roll is never rejected.
	 */
	private int lastBgIndex = -1;

	private final static int REQ_SHARE_LIST = 100;
	private static final int REQ_FOLLOW = 101;

	/**
	 * Posted to handler by onRefreshRequested. It is package-visible rather than private.
	 */
	static final int MSG_REFRESH = 102;
	private static final int MSG_FOLLOW = 103;
	private static final int MSG_FAVORITE = 104;
	private static final int MSG_TAG = 105;

	/**
	 * Cover drawables. Indices from PrefsHelper.getDefaultUserBgIndex and pickRandomBackground
	 * must stay in 0..4.
	 */
	public static final int[] BACKGROUNDS = new int[] {
			R.drawable.user_bg1,R.drawable.user_bg2,R.drawable.user_bg3,R.drawable.user_bg4,R.drawable.user_bg5
	};
	
	
	/**
	 * The header widgets from here down are not bound by ButterKnife. createHeaderView finds them
	 * in the inflated header, so they are null until setupViews has run.
	 */
	View userLayoutDivider;

	PersonalLinearLayout functionLayout;
	ImageView followButton;

	FrameLayout sexLayout;
	ImageView userIcon;

	TextView messageTitle;

	/**
	 * 展示共同好友头像
	 */
	IconLinearLayout userIconList;

	TextView messageSubtitle;

	/**
	 * 消费历史tags列表
	 */
	RecyclerView tagList;

	TextView ageText;
	
	/**
	 * 签名
	 */

	TextView signText;

	/**
	 * 共同好友数量说明
	 */
	TextView userLayoutText;
	TextView consumeAll;

	ImageView userLayoutIcon;

	TextView selfFollowNum;
	TextView selfCollectNum;
	View headerView;
	private PopupWindow popupWindow;


	/**
	 * 背景图缩放的比例
	 */

	float bgScale = 1;

	/**
	 * 最大下拉距离
	 */
	int maxOverY = 300;

	int messageMargin;
	private String tipText;
	private String hintText;

	/**
	 * Defaults to true when no arguments were set. It decides which response field is read and
	 * which header parts are shown.
	 */
	private boolean isMainUser = true;
	
	// 判断是否关注
	private boolean isFollowing = false;
	
	private BaseFragment.OnFragmentInteractionListener uriCallback;
	
	
	/**
	 * The profile being shown. onAttach overwrites it with currentUserId on the own page, so the
	 * uid argument matters only for other users.
	 */
	long userId;
	private long currentUserId;

	/**
	 * Cached responses, one per mode. Broadcast handlers change their counts in place before
	 * re-rendering, and onDestroy drops them.
	 */
	MeHomepageVOInfo meHomepageInfo;
	UserHomepageVOInfo userHomepageInfo;
	
	private HomepageListAdapter2 homepageAdapter;

	/**
	 * Holds the header view from createHeaderView and then the feed rows from homepageAdapter.
	 */
	@Bind(R.id.personal_function_list)
	ListViewPage personalListView;
	
	// 是否有共同好友
	private boolean hasMutualFriends;

	/**
	 * 资料展示区域被标题栏盖住的高度。
	 */
	private int titleScrollHeight;
	/**
	 * 标题栏开始渐变时列表已滚动的距离。
	 */
	private int cardBottomOffset;
	
	/**
	 * Two stacked title bars: a white one over the cover and a black one that ScrollHandler fades
	 * in as the list scrolls past the profile card.
	 */
	@Bind(R.id.personal_layout_title)
	ViewGroup titleLayout;

	@Bind(R.id.personal_layout_title_black)
	ViewGroup blackTitleLayout;
	
	// 标题
	@Bind(R.id.txt_common_title)
	TextView txt_common_title;
	
	@Bind(R.id.txt_common_title_black)
	TextView txt_common_title_black;

	// 左侧textview
	@Bind(R.id.txt_left_function_black)
	TextView txt_title_left_black;
	
	@Bind(R.id.img_common_back_black)
	ImageView img_common_back_black;
	
	// 右侧图片
	@Bind(R.id.txt_right_image)
	ImageView txt_right_image;
	
	@Bind(R.id.txt_right_image_black)
	ImageView txt_right_image_black;

	@Bind(R.id.personal_function_bg_image)
	ImageView personBgImage;

	@Bind(R.id.img_common_back)
	ImageView img_common_back;
	
	ImageView messageTitleImage;
	ImageView messageSubtitleImage;
	/**
	 * 消息 更多
	 */
	RelativeLayout messageUpdate;

	RelativeLayout selfLayout;

	RelativeLayout consumeHistory;
	RelativeLayout selfFollow;
	RelativeLayout selfCollect;
	RelativeLayout selfSetting;
	ViewGroup userLayout;
	View signEditButton;
	View consumeDivider;
	View messageDivider;
	View messageTextDivider;
	View consumeBottomDivider;
	TextView consumeAdd;
	View messageShow;
	RelativeLayout messageLayout;
	LinearLayout messageTitleLayout;
	LinearLayout messageSubtitleLayout;

	/**
	 * Zero-based page number. Each page is 10 items, so page n starts at offset n*10.
	 */
	int pageIndex = 0;
	RecommendVOPagingInfo pagingInfo;
	/**
	 * Rows gathered across pages and handed to homepageAdapter. The share callbacks search it by
	 * share id.
	 */
	List<RecommendVO> recommendList = new ArrayList<>();
	TagAdapter tagAdapter;
	private static final int MAX_TAG_COUNT = 3;

	private EditDialog remarkDialog;

	/**
	 * Handed to FollowAction.follow, and used by onRefreshRequested and onDataChanged to post
	 * messages.
	 */
	Handler handler = new MineHandler(this);

	/**
	 * Package-level static bridges that give other code in this package access to the private
	 * methods below.
	 */
	static void registerSharesFor(MineFragment fragment, List list) {
		fragment.registerShares(list);
	}

	static void updateFollowButtonFor(MineFragment fragment, boolean following) {
		fragment.updateFollowButton(following);
	}

	static void appendRecommendationsFor(MineFragment fragment, List list) {
		fragment.appendRecommendations(list);
	}


	/**
	 * @return A new instance of fragment MineFragment
	 */

	public static MineFragment newInstance(long uid, boolean isMainUser) {
		// The uid and mode go into the arguments bundle, so a recreated fragment reads them again
		// in onAttach.
		MineFragment fragment = new MineFragment();
		Bundle args = new Bundle();
		args.putLong(UID_KEY, uid);
		args.putBoolean(IS_MAIN_KEY, isMainUser);
		fragment.setArguments(args);
		return fragment;
	}

	
	@Override
	public void onAttach(Context context) {
		// Arguments must be read before the isMainUser check below, which replaces userId with the
		// signed-in uid. The DataManager listener added here is removed in onDestroy.
		if (getArguments() != null) {
			this.userId = getArguments().getLong(UID_KEY);
			this.isMainUser = getArguments().getBoolean(IS_MAIN_KEY);
		}
		DataManager.getInstance().addListener(this);
		this.currentUserId = PrefsHelper.getUid();
		if (isMainUser) {
			userId = currentUserId;
		}
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loading starts before any view exists. The own page fetches everything through getMe
		// with no paging, while another user's page fetches page 0 of both the homepage and the
		// share list. The broadcast listener is removed in onDestroy.
		BrodcastReceiverManager.getInstance(getContext()).addListener(this);
		loadFeedPage(pageIndex);
		if(!isMainUser){
			loadUserSharePage(pageIndex);		
		}
		
	}

	@Override
	protected View createView(LayoutInflater inflater) {
		// bind must run before initViews, which uses the bound title and list views.
		View rootView = inflater.inflate(R.layout.personal_main_layout, null, false);
		ButterKnife.bind(this, rootView);
		initViews();
		return rootView;
	}
	
	private void initViews() {
		// Replaces the field's default with a dimension. The same value goes to
		// setOverScrollCallback and is the divisor in onOverScroll.
		maxOverY = getResources().getDimensionPixelOffset(
				R.dimen.personal_max_over_y);
		messageMargin = getResources().getDimensionPixelSize(
				R.dimen.personal_message_margin);
		personalListView.setOnScrollListener(new ScrollHandler());		
		personalListView.setLoadMoreListener(this);
		personalListView.setOverScrollCallback(this, maxOverY);
		// Transparent drawables replace the list's default over-scroll header and footer.
		ColorDrawable trans = new ColorDrawable(getResources().getColor(R.color.personal_transparent));
		personalListView.setOverscrollHeader(trans);
		personalListView.setOverscrollFooter(trans);
		
		// Both title backgrounds start fully transparent. updateTitleAlpha later raises the black
		// bar's background toward 255.
		titleLayout.getBackground().setAlpha(0);
		blackTitleLayout.getBackground().setAlpha(0);
		txt_common_title.setTextColor(Color.WHITE);
		txt_common_title.setShadowLayer(8, 0, 2, getResources().getColor(R.color.half_black_transparent));
		txt_right_image.setVisibility(View.VISIBLE);
		txt_right_image_black.setVisibility(View.VISIBLE);
		txt_right_image.setImageResource(R.drawable.head_icon_more2);
		txt_right_image_black.setImageResource(R.drawable.head_icon_more_black);
		txt_right_image.setOnClickListener(this);
		txt_right_image_black.setOnClickListener(this);
		
		// The stored index must be within 0..4, or the array lookup throws.
		int bgIndex = PrefsHelper.getDefaultUserBgIndex();
		personBgImage.setImageResource(BACKGROUNDS[bgIndex]);
		
		// Only another user's page shows the white back button, which finishes the activity.
		if(!isMainUser){
			img_common_back.setImageResource(R.drawable.head_icon_back_white);
			img_common_back.setVisibility(View.VISIBLE);
			img_common_back.setOnClickListener(this);
		}
	}

	private View createHeaderView() {
		// The list is passed as parent only for layout params, with attachToRoot false. setupViews
		// adds the header through addHeaderView.
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.personal_header_layout, personalListView, false);
		
		userIcon = (ImageView) header.findViewById(R.id.personal_function_usericon);
		sexLayout = (FrameLayout) header.findViewById(R.id.personal_function_sex_layout);
		ageText = (TextView) header.findViewById(R.id.personal_function_age);
		signText = (TextView) header.findViewById(R.id.personal_function_sign);
		functionLayout = (PersonalLinearLayout) header.findViewById(R.id.personal_function_layout);
		followButton = (ImageView) header.findViewById(R.id.personal_funtion_follow);
		userLayoutText = (TextView) header.findViewById(R.id.personal_user_layout_text);
		userIconList = (IconLinearLayout) header.findViewById(R.id.personal_user_layout_usericonlist);
		signEditButton = header.findViewById(R.id.self_sign_edit);
		consumeHistory = (RelativeLayout) header.findViewById(R.id.personal_consume_history);
		tagList = (RecyclerView) header.findViewById(R.id.personal_consume_history_tag_list);
		consumeDivider = header.findViewById(R.id.personal_consume_bottom_divider);
		consumeAdd = (TextView) header.findViewById(R.id.personal_consume_history_add);
		consumeAll = (TextView) header.findViewById(R.id.personal_consume_history_all);
		messageShow = header.findViewById(R.id.personal_message_show);
		messageDivider = header.findViewById(R.id.personal_message_bottom_divider);
		messageTextDivider = header.findViewById(R.id.personal_message_update_text_divider);
		consumeBottomDivider = header.findViewById(R.id.personal_consume_bottom_divider);
		userLayout = (ViewGroup) header.findViewById(R.id.personal_user_layout);
		userLayoutDivider = header.findViewById(R.id.personal_user_layout_bottom_divider);
		userLayoutIcon = (ImageView) header.findViewById(R.id.personal_user_layout_icon);
		messageLayout = (RelativeLayout) header.findViewById(R.id.personal_message_show);
		messageTitle = (TextView) header.findViewById(R.id.personal_message_title);
		messageSubtitle = (TextView) header.findViewById(R.id.personal_message_subtitle);
		messageTitleImage = (ImageView) header.findViewById(R.id.personal_message_title_image);
		messageSubtitleImage = (ImageView) header.findViewById(R.id.personal_message_subtitle_image);
		messageTitleLayout = (LinearLayout) header.findViewById(R.id.personal_message_title_layout);
		messageSubtitleLayout = (LinearLayout) header.findViewById(R.id.personal_message_subtitle_layout);
		messageUpdate = (RelativeLayout) header.findViewById(R.id.personal_message_update);
		selfLayout = (RelativeLayout) header.findViewById(R.id.personal_self_layout);
		selfFollowNum = (TextView) header.findViewById(R.id.personal_self_follow_num);
		selfCollectNum = (TextView) header.findViewById(R.id.personal_self_collect_num);
			
		consumeAll.setOnClickListener(this);

		userIcon.setOnClickListener(this);
		userLayout.setOnClickListener(this);

		// The mutual-friend preview shows at most three icons.
		userIconList.setMaxNum(3);

		// Own-page-only setup: shortcut rows, sign editing, the updates entry and adding tags
		// become visible, and the sex badge and follow button are hidden.
		if (isMainUser) {
			selfFollow = (RelativeLayout) header.findViewById(R.id.personal_self_follow);
			selfCollect = (RelativeLayout) header.findViewById(R.id.personal_self_collect);
			selfSetting = (RelativeLayout) header.findViewById(R.id.personal_self_setting);
			
			img_common_back_black.setVisibility(View.GONE);
			
			selfFollow.setOnClickListener(this);
			selfCollect.setOnClickListener(this);
			selfSetting.setOnClickListener(this);

			signEditButton.setVisibility(View.VISIBLE);
			signEditButton.setOnClickListener(this);

			sexLayout.setVisibility(View.GONE);

			messageUpdate.setVisibility(View.VISIBLE);
			messageUpdate.setOnClickListener(this);

			sexLayout.setVisibility(View.GONE);
			followButton.setVisibility(View.GONE);

			userLayoutIcon.setImageResource(R.drawable.user_icon_friend2);

			consumeAdd.setVisibility(View.VISIBLE);
			consumeAdd.setOnClickListener(this);

			selfLayout.setVisibility(View.VISIBLE);
			consumeHistory.setVisibility(View.VISIBLE);
			consumeDivider.setVisibility(View.VISIBLE);
		}

		// The follow button works only when the shown uid differs from the signed-in one. That
		// also covers a non-main page opened with one's own uid.
		if (userId != currentUserId) {
			followButton.setOnClickListener(this);
		} else {
			followButton.setVisibility(View.GONE);
		}

		functionLayout.setOnFunctionClickListener(this);
		return header;
	}
	
	/*
	 * 随机选取一张与上次不同的背景图
	 */
	private void pickRandomBackground() {
		// Math.random() is in [0,1), so the index is 0..length-1. A roll equal to lastBgIndex
		// recurses to roll again, so BACKGROUNDS must hold at least two entries. With five, each
		// retry repeats with chance 1/5.
		int nextIndex = (int) (Math.random() * BACKGROUNDS.length);
		if(nextIndex == lastBgIndex){
			pickRandomBackground();
		} else{
			lastBgIndex = nextIndex;
			personBgImage.setImageResource(BACKGROUNDS[nextIndex]);	
		}
	}

	@Override
	protected void setupViews(Context context) {
		// The header is added before setAdapter, which ListView has long required. The adapter
		// hides per-row follow buttons.
		headerView = createHeaderView();
		homepageAdapter = new HomepageListAdapter2(getActivity(), new MessageHandler(getActivity()));
		homepageAdapter.setShowFollow(false);
		homepageAdapter.setListener(this);
		personalListView.addHeaderView(headerView);
		personalListView.setAdapter(homepageAdapter);
	
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		computeTitleHeights();
	}

	private void computeTitleHeights(){
		// titleScrollHeight is the fade distance, and cardBottomOffset becomes the scroll offset
		// where fading starts. With a card bottom of 400px and a title scroll of 150px, the fade
		// runs from 250px to 400px of scroll.
		titleScrollHeight = getResources().getDimensionPixelSize(R.dimen.personal_title_scroll);
		
		cardBottomOffset = getResources().getDimensionPixelSize(R.dimen.personal_card_bottom);
		cardBottomOffset -= titleScrollHeight;
	}
	
	/**
	 * Forwards only while uriCallback is set; onDestroy clears it.
	 */
	public void onFragmentInteraction(Uri uri) {
		if(uriCallback != null){
			uriCallback.onFragmentInteraction(uri);
		}
	}
	
	/**
	 * 加载指定页码的分页数据，每页10条，页码从0开始。
	 * @param pageNum
	 */
	void loadFeedPage(int pageNum){
		// The own page ignores pageNum because getMe returns the whole homepage. Other pages
		// request 10 items from offset pageNum*10, so page 2 asks for items 20 to 29.
		if(isMainUser){
			HomepageApi.getMe(new MineHomepageCallback(this));
		} else{
			HomepageApi.getHomepage(userId, pageNum * 10, 10, new MineUserCallback(this));
		}
	}
	
	private void loadUserSharePage(int pageNum){
		// Same paging as loadFeedPage. onLoadMore advances pageIndex before calling this.
		ShareApi.getUserShares(userId, pageNum * 10, 10, new MinePagingCallback(this));
	}
	
	/**
	 * Does nothing until a response with data is cached. It rewrites every header field from that
	 * data, so counts edited in place by onAction show up here. The nickname goes to both title
	 * bars so either can be faded in.
	 */
	final void refreshSelfHomepage(){
		if(meHomepageInfo != null){
			MeHomepageVO responseData = meHomepageInfo.getData();
			if(responseData != null){
				txt_common_title.setText(responseData.getNickname());
				txt_common_title_black.setText(responseData.getNickname());
				ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), responseData.getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, userIcon);
				loadCover(responseData.getCover());
				updateSign(responseData.getSign());
				updateMutualFriends(responseData.getFriend_list());
				functionLayout.setGarleLiaNumText(responseData.getShare_count());
				functionLayout.setFollowNumText(responseData.getFollow_count());
				functionLayout.setFansNumText(responseData.getFans_count());
				functionLayout.setGoodNumText(responseData.getGood_count());
				// Concatenation turns the int into text, because setText(int) would treat it as a
				// string resource id.
				selfFollowNum.setText(""+responseData.getTopic_count());
				selfCollectNum.setText(""+responseData.getCollect_count());
				updateInfoItems(responseData);
				updateTags(responseData.getShop());
			}
		}
	}
	
	/**
	 * Same as refreshSelfHomepage but for another user, adding the sex badge, follow state and
	 * mutual-friend preview.
	 */
	final void refreshUserHomepage(){
		if(userHomepageInfo != null){
			UserHomepageVO responseData = userHomepageInfo.getData();
			if(responseData != null){
				txt_common_title.setText(responseData.getNickname());
				txt_common_title_black.setText(responseData.getNickname());
				ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), responseData.getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, userIcon);
				loadCover(responseData.getCover());
				updateSexBadge(responseData.getGender(), responseData.getAge());
				updateSign(responseData.getSign());
				updateFollowButton(responseData.isFollow());
				updateFriendPreview(responseData.getKnowuser_list());
				functionLayout.setGarleLiaNumText(responseData.getShare_count());
				functionLayout.setFollowNumText(responseData.getFollow_count());
				functionLayout.setFansNumText(responseData.getFans_count());
				functionLayout.setGoodNumText(responseData.getGood_count());
				updateInfoItems(responseData);
				updateTags(responseData.getShop());
			}
		}
	}
	
	/**
	 * Also writes the flag into the cached data, so showRemarkDialog and later refreshes see the
	 * new state. This needs userHomepageInfo with data to be present.
	 */
	private void updateFollowButton(boolean following){
		if(following){
			followButton.setImageResource(R.drawable.btn_followed);
			isFollowing = true;
			userHomepageInfo.getData().setFollow(true);
			
		} else{
			followButton.setImageResource(R.drawable.btn_follow);
			isFollowing = false;	
			userHomepageInfo.getData().setFollow(false);
		}
	}
	
	/**
	 * A null URL keeps the current cover. 0 is passed as both placeholder and error resource.
	 */
	private void loadCover(String coverUrl){
		if(coverUrl != null){
			int defaultRes = 0;
			ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), coverUrl, defaultRes, defaultRes, personBgImage);
		}
	}
	
	/**
	 * An empty or null sign shifts the avatar group down (flag 2). A present sign shifts it up and
	 * fills signText.
	 */
	private void updateSign(String sign){
		if(sign == null || sign.isEmpty()){
			shiftSignViews(2);
		} else{
			shiftSignViews(1);
			signText.setText(sign);
		}
	}
	
	/**
	 * Exactly "male" picks the boy badge, and any other non-null value the girl badge. A positive
	 * age uses the badge with the number, e.g. ("female", 23) gives sex_girl with "23", while age
	 * 0 uses the variant without it. A null gender keeps the previous background.
	 */
	private void updateSexBadge(String gender, int age){
		sexLayout.setVisibility(View.VISIBLE);
		if (gender != null) {
			if (gender.equals("male")) {
				if (age > 0) {
					sexLayout.setBackgroundResource(R.drawable.sex_boy);
					ageText.setVisibility(View.VISIBLE);
					ageText.setText(age + "");
				} else {
					sexLayout.setBackgroundResource(R.drawable.sex_boy2);
				}
			} else {
				if (age > 0) {
					sexLayout.setBackgroundResource(R.drawable.sex_girl);
					ageText.setVisibility(View.VISIBLE);
					ageText.setText(age + "");
				} else {
					sexLayout.setBackgroundResource(R.drawable.sex_girl2);
				}
			}
		}
	}
	
	/**
	 * The text reports the mutual-friend count, 0 when the list is null. hasMutualFriends gates
	 * openFriendList. Icons are replaced only when a list is present.
	 */
	private void updateFriendPreview(List<SimpleUserVO> list){
		if(list == null){
			userLayoutText.setText("我们有0位共同好友");
			hasMutualFriends = false;
		} else{
			userLayoutText.setText("我们有" + list.size() + "位共同好友");
			if(list.size() > 0){
				hasMutualFriends = true;
			} else{
				hasMutualFriends = false;
			}
			userIconList.setUsers(list);
		}
	}
	
	/**
	 * Own-page version of updateFriendPreview, counting mutual-follow friends. It drives the same
	 * hasMutualFriends gate.
	 */
	private void updateMutualFriends(List<? extends IUserInfo> list){
		if (list == null) {
			userLayoutText.setText("没有相互关注的好友");
			hasMutualFriends = false;
		} else {
			userLayoutText.setText(list.size() + "位相互关注的好友");
			if(list.size() > 0){
				hasMutualFriends = true;
			} else{
				hasMutualFriends = false;
			}
			userIconList.setUsers(list);
		}
	}
	
	/**
	 * Fills at most two info lines from buildInfoItems. assignIndex counts the filled slots, and
	 * with none the whole block and its text divider are hidden; the bottom divider is hidden only
	 * on another user's page.
	 */
	private void updateInfoItems(HomepageVO user){
		int assignIndex = 0;
		InfoItem[] info = buildInfoItems(user);
		if(info[0] != null){
			assignIndex++;
			messageTitle.setText(info[0].text);
			messageTitleImage.setImageResource(info[0].iconRes);
		}
		if(info[1] != null){
			assignIndex++;
			messageSubtitleLayout.setVisibility(View.VISIBLE);
			messageSubtitle.setText(info[1].text);
			messageSubtitleImage.setImageResource(info[1].iconRes);
		} else{
			messageSubtitleLayout.setVisibility(View.GONE);
		}
		
		if(assignIndex != 0){
			messageLayout.setVisibility(View.VISIBLE);
			messageDivider.setVisibility(View.VISIBLE);
			messageTextDivider.setVisibility(View.VISIBLE);
			messageShow.setOnClickListener(this);
		} else{
			messageLayout.setVisibility(View.GONE);
			messageTextDivider.setVisibility(View.GONE);
			if(!isMainUser){
				messageDivider.setVisibility(View.GONE);	
			}
		}
	}
	
	/**
	 * Fills at most two slots in priority order: skill, business, first edu entry, first work
	 * entry, locus, hometown. For example, empty skill, business "design" and edu ["A"] give
	 * [business, edu]. The next==2 returns stop before a third write would overflow the array, and
	 * hometown is reached only with a free slot.
	 */
	private InfoItem[] buildInfoItems(HomepageVO user) {
		InfoItem[] items = new InfoItem[] { null, null };
		int next = 0;
		if (user.getSkill() != null && !user.getSkill().isEmpty()) {
			items[next] = new InfoItem(InfoItem.INDEX_SKILL, user.getSkill());
			next++;
		}

		if (user.getBusiness() != null && !user.getBusiness().isEmpty()) {
			items[next] = new InfoItem(InfoItem.INDEX_BUSINESS, user.getBusiness());
			next++;
			if (next == 2) {
				return items;
			}
		}

		if(user.getEdu() != null && !user.getEdu().isEmpty()){
			items[next] = new InfoItem(InfoItem.INDEX_EDU, user.getEdu().get(0));
			next++;
			if (next == 2) {
				return items;
			}
		}
		if(user.getWork() != null && !user.getWork().isEmpty()){
			items[next] = new InfoItem(InfoItem.INDEX_WORK, user.getWork().get(0));
			next++;
			if (next == 2) {
				return items;
			}
		}
		if(user.getLocus() != null && !user.getLocus().isEmpty()){
			items[next] = new InfoItem(InfoItem.INDEX_LOCUS, user.getLocus());
			next++;
			if (next == 2) {
				return items;
			}
		}
		if(user.getHometown() != null && !user.getHometown().isEmpty()){
			items[next] = new InfoItem(InfoItem.INDEX_HOMETOWN, user.getHometown());
		} 
		
		return items;
	}
	
	/**
	 * A null list hides the tags, plus the dividers on another user's page. The adapter is built
	 * once, lazily; LinearLayout.HORIZONTAL has the same value as the manager's horizontal
	 * constant. An empty list also hides the tags, but still goes to the adapter.
	 */
	private void updateTags(List<String> tags){
		if(tags == null){
			tagList.setVisibility(View.GONE);
			if (!isMainUser) {
				messageDivider.setVisibility(View.GONE);
				consumeBottomDivider.setVisibility(View.GONE);
			}
		} else{
			if(tagAdapter == null){
				tagAdapter = new TagAdapter();
				tagAdapter.setTagClickListener(MineFragment.this);
				tagList.setAdapter(tagAdapter);
				LinearLayoutManager layout = new LinearLayoutManager(getActivity());
				layout.setOrientation(LinearLayout.HORIZONTAL);
				tagList.setLayoutManager(layout);
				tagList.setOverScrollMode(View.OVER_SCROLL_NEVER);
			}
			
			if(!tags.isEmpty()){
				consumeHistory.setVisibility(View.VISIBLE);
				tagList.setVisibility(View.VISIBLE);
				if (isMainUser) {
					consumeDivider.setVisibility(View.VISIBLE);
					consumeBottomDivider.setVisibility(View.VISIBLE);
				} else {
					consumeBottomDivider.setVisibility(View.GONE);
				}
			} else{
				tagList.setVisibility(View.GONE);
				if(!isMainUser){
					messageDivider.setVisibility(View.GONE);
					consumeBottomDivider.setVisibility(View.GONE);
				}
			}
			tagAdapter.setTags(tags);
		}		
	}
	
	
	/**
	 * 平移签名相关的视图：用户头像、性别标识、签名编辑按钮
	 * @param shiftFlag 1-向上；2-向下
	 */
	private void shiftSignViews(int shiftFlag){
		Activity activity = getActivity();
		if(activity != null && !activity.isFinishing()){
			int shift = getActivity().getResources().getDimensionPixelOffset(R.dimen.personal_sign_marginchange);
			if(shiftFlag == 1){
				shift = -shift;
			}
			userIcon.setTranslationY(shift);
			sexLayout.setTranslationY(shift);
			signEditButton.setTranslationY(shift);
		}
	}
	
	/**
	 * Null input is ignored. The adapter is recreated only while the activity is alive, and
	 * otherwise the rows are dropped. Null rows are removed from the caller's list in place, so it
	 * must be mutable; the rest are appended and the whole list is set on the adapter again.
	 */
	private void appendRecommendations(List<RecommendVO> replies){
		if(replies != null){
			if(homepageAdapter == null){
				Activity activity = getActivity();
				if(activity != null && !activity.isFinishing()){
					homepageAdapter = new HomepageListAdapter2(activity, new MessageHandler(activity));
					homepageAdapter.setShowFollow(false);
					homepageAdapter.setListener(this);
					personalListView.setAdapter(homepageAdapter);
				} else{
					return;
				}
			}
			
			Iterator<RecommendVO> listIterator = replies.iterator();
			while(listIterator.hasNext()){
				RecommendVO next = listIterator.next();
				if(next == null){
					listIterator.remove();
				}
			}

			recommendList.addAll(replies);
			homepageAdapter.setData(recommendList);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		uriCallback = null;
		DataManager.getInstance().removeListener(this);
		if(isMainUser){
			if (meHomepageInfo != null && meHomepageInfo.getData() != null) {
				unregisterShares(meHomepageInfo.getData().getShare_list());
				meHomepageInfo = null;
			}
		} else{
			if (userHomepageInfo != null && userHomepageInfo.getData() != null) {
				unregisterShares(userHomepageInfo.getData().getShare_list());
				userHomepageInfo = null;
			}	
		}
		BrodcastReceiverManager.getInstance(getContext()).removeListener(this);
	}

	@Override
	public void onItemClick(int position, ShareVO item) {
		DetailNavigator.openShareDetail(getActivity(), item, false);
	}

	@Override
	public void onTagClick(int position, String tag) {
		// The tag text goes to TagsTestActivity as "tip_name".
		Intent intent = new Intent(getActivity(), TagsTestActivity.class);
		intent.putExtra("tip_name", tag);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Both right-hand title images open the same menu. The follow button passes the current
		// isFollowing as the remove flag, so a followed user gets unfollowed.
		switch (v.getId()) {
		//头部设置
		case R.id.txt_right_image:
		case R.id.txt_right_image_black:
			 showMoreMenu();
			break;
		case R.id.img_common_back:
			getActivity().finish();
			break;
			
		case R.id.txt_left_function:
			// 换肤开关
			pickRandomBackground();
			break;
		case R.id.personal_function_usericon:
			// 头像操作
			if (isMainUser) {
				openPersonalData();
			} else {
				openAvatar();
			}
			break;
		case R.id.personal_funtion_follow:
			// 关注按钮
			toggleFollow(isFollowing);
			break;
		case R.id.personal_user_layout:
			// 好友关注
			openFriendList();
			break;
		case R.id.personal_message_show:
		case R.id.personal_message_update:
			// 消息更多
			openPersonalUpdate();
			break;
		case R.id.personal_consume_history_all:
			// 消费过的显示更多
			openHistory();
			break;
		case R.id.self_sign_edit:
			openEditSign();
			break;
		case R.id.personal_consume_history_add:
			openSearch();
			break;
		case R.id.personal_self_follow:
			// 关注的topics
			openTopics();
			break;
		case R.id.personal_self_collect:
			// 收藏分享
			openCollection();
			break;
		case R.id.personal_self_setting:
			// 设置功能
			openSetting();
			break;
		}
	}

	
	/**
	 * The order of the list fixes the positions read in onItemClick(int). On the own page position
	 * 0 is feedback. On another page 0 is report, and 1 is remark, which appears only when
	 * following someone else. The popup is anchored to the white image even when the black one was
	 * clicked.
	 */
	private void showMoreMenu(){
		List<String> list = new ArrayList<>();
		if(isMainUser){
			list.add("意见反馈");
		} else{
			list.add("举报");
			if(userId != currentUserId && isFollowing){
				list.add("备注");
			}
		}
		
		popupWindow = ShareDialogs.showSharePopup(getActivity(), txt_right_image, list, this);
	}
	
	
	/**
	 * Type 3 opens the mutual-friend list. Without friends only a toast is shown.
	 */
	private void openFriendList() {
		if(!hasMutualFriends){
			ToastHelper.showCustomToast(getString(R.string.personal_no_friend_list_toast));
		} else{
			openUserList(3);
		}
	}

	private void openEditSign() {
		
		Intent sign = new Intent(getActivity(), EditSignActivity.class);
		sign.putExtra("UID", userId);
		startActivity(sign);
	}

	private void openCollection() {
		Intent collection = new Intent(getActivity(), CollcetionActivity.class);
		collection.putExtra("UID", userId);
		startActivity(collection);
	}

	private void openSearch() {
		Intent edit = new Intent(getActivity(), EditSearchActivity.class);
		edit.putExtra("FUNCTION_ID", 1);
		edit.putExtra("UID", userId);
		startActivity(edit);
	}

	private void openHistory() {
		Intent history = new Intent(getActivity(), HistoryActivity.class);
		history.putExtra("UID", userId);
		history.putExtra("IS_CURRENT_USER", isMainUser);
		// For another user the shop list is copied into an ArrayList, which
		// putStringArrayListExtra requires, or null is sent when it is absent.
		if (!isMainUser) {
			history.putStringArrayListExtra("SHOP_LIST", userHomepageInfo.getData().getShop() == null ? null : new ArrayList<>(userHomepageInfo.getData().getShop()));
		}
		startActivity(history);
	}

	/**
	 * Inverts the flag: remove=true sends follow=false. For example, while following, a click
	 * calls follow(handler, userId, false, -1).
	 */
	private void toggleFollow(boolean remove) {
		FollowAction.follow(handler, userId, !remove, -1);
	}

	/**
	 * Stores the own-page response in DataManager under userId before starting the activity.
	 */
	private void openPersonalData() {
		DataManager.getInstance().cacheHomepage(userId, meHomepageInfo);		
		Intent personalData = new Intent(getActivity(), PersonalDataActivity.class);
		personalData.putExtra("UID", userId);
		startActivity(personalData);
	}

	private void openPersonalUpdate() {
		DataManager.getInstance().cacheHomepage(userId, meHomepageInfo);		
		Intent personalUpdate = new Intent(getActivity(), PersonalUpdateActivity.class);
		personalUpdate.putExtra("UID", userId);
		personalUpdate.putExtra("IS_CURRENTUSER", isMainUser);
		startActivity(personalUpdate);
	}
	
	private void openAvatar(){
		Intent intent = new Intent(getActivity(), SingleImageActivity.class);
		intent.putExtra("URL", userHomepageInfo.getData().getAvatar());
		startActivity(intent);
	}

	private void openSetting() {
		Intent setting = new Intent(getActivity(), SettingActivity.class);
		startActivity(setting);
	}

	private void saveHomepageState(){
		DataManager.getInstance().cacheHomepage(userId, meHomepageInfo);
	}
	
	@Override
	public void onFunctionClick(int position) {
		// Function bar positions: 0 opens shares, 1 and 2 open user lists of types 1 and 2, and
		// others are ignored.
		switch (position) {
		case 0:
			openShareList();
			break;
			
		case 1:
			openUserList(1);
			break;
			
		case 2:
			openUserList(2);
			break;

		default:
			break;
		}
	}
	
	private void openShareList(){
		List<? extends ShareVO> shareList;
		if(isMainUser){
			shareList = meHomepageInfo == null ? null : meHomepageInfo.getData().getShare_list();
		} else{
			shareList = userHomepageInfo == null ? null : userHomepageInfo.getData().getShare_list();
		}
		
		Intent intent = new Intent(getActivity(), PersonalShareListActivity.class);
		intent.putExtra("UID", userId);
		startActivity(intent);
	}

	private void openTopics() {
		Intent intent = new Intent(getActivity(), TopicsActivity.class);
		intent.putExtra("IS_MY_TOPIC", true);
		intent.putExtra("UID", userId);
		startActivity(intent);
	}
	
	/**
	 * The uid comes from the loaded response rather than userId. The call returns silently if the
	 * response for the current mode is not loaded.
	 */
	private void openUserList(int type){
		Intent intent = new Intent(getActivity(), UserListActivity.class);
		long uid;
		if(isMainUser){
			if(meHomepageInfo == null) return;
			uid = meHomepageInfo.getData().getUid();
		} else{
			if(userHomepageInfo == null) return;
			uid = userHomepageInfo.getData().getUid();
		}
		intent.putExtra("UID", uid);
		intent.putExtra("FUNCTION_ID", type);
		getActivity().startActivity(intent);
	}

	@Override
	public void onRefreshRequested() {
		handler.sendEmptyMessage(MSG_REFRESH);
	
	}

	@Override
	public void onItemClick(int position) {
		// Positions mirror the list built in showMoreMenu. The popup is dismissed after every
		// choice.
		switch (position) {
		case 0:
			if(isMainUser){
				openSuggest();
			} else{
				openReport();
			}
			break;
			
		case 1:
			showRemarkDialog();
			break;

		default:
			break;
		}
		dismissPopup();
	}
	
	/**
	 * Reads the follow flag from the cached data, which updateFollowButton keeps current. The
	 * fragment is the dialog listener, so the result arrives in onConfirm.
	 */
	private void showRemarkDialog(){
		// 未关注
		if(!userHomepageInfo.getData().isFollow()){
			ToastHelper.showCustomToast(getString(R.string.edit_remark_follow_first));
			return;
		}
		remarkDialog = new EditDialog(getActivity(), getString(R.string.remark_dialog_title), getString(R.string.remark_hint), getString(R.string.cancel), getString(R.string.personal_edit_save), this);
		remarkDialog.show();
	}
	
	/**
	 * Clearing the reference makes the next showRemarkDialog build a fresh dialog.
	 */
	private void dismissRemarkDialog(){
		if(remarkDialog != null && remarkDialog.isShowing()){
			remarkDialog.dismiss();
			remarkDialog = null;
		}
	}
	
	private void openSuggest(){
		Intent suggestIntent = new Intent(getActivity(), SuggestActivity.class);
		startActivity(suggestIntent);
	}
	
	private void openReport(){
		Intent reportIntent = new Intent(getActivity(), CheckActivity.class);
		reportIntent.putExtra("IS_USER", true);
		// The viewed user's id is sent under "share_id", with IS_USER marking a user report.
		reportIntent.putExtra("share_id", userId);
		startActivity(reportIntent);
	}
	
	private void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onConfirm(String remark, boolean save) {
		// The dialog closes for both buttons. Only save sends the remark, and MineNicknameCallback
		// keeps the text for the response.
		dismissRemarkDialog();
		if(save){
			com.garlelia.netapi.FollowApi.remarkFollow(userId, remark, new MineNicknameCallback(this, remark));
		}
	}

	/**
	 * 加载他人主页的下一页分享
	 */
	@Override
	public void onLoadMore() {
		// Only another user's page pages. pageIndex is raised first, so the first load-more asks
		// for page 1, at offset 10.
		if(!isMainUser){
			pageIndex++;
			loadUserSharePage(pageIndex);		
		}
	}

	
	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onOverScroll(int overY) {
		// A pull at the top gives a negative overY and so a positive ratio; pulls at the bottom
		// return early. With maxOverY 300 and overY -150 the ratio is 0.5, animating from the last
		// bgScale to 1.5 over 20 ms. bgScale keeps the new value as the next start. Each frame's
		// value reaches MineScaleAnimatorListener.
		float ratio = -overY / (float)maxOverY;
		if (ratio < 0) {
			return;
		}
		ObjectAnimator animator = ObjectAnimator.ofFloat(personBgImage, "", new float[] { bgScale, 1 + ratio })
				.setDuration(20);
		bgScale = ratio + 1;
		animator.addUpdateListener(new MineScaleAnimatorListener(this));
		animator.start();
	}

	@Override
	public void onAction(Intent intent) {
		// Each branch adjusts one count by ±1 in the cached data, then re-renders. For likes, the
		// signed-in uid changes the own response; any other uid changes the loaded user response.
		if("ACTION_GOOD".equals(intent.getAction())){
			boolean isAdd = intent.getBooleanExtra("isAdd", false);
			long uid = intent.getLongExtra("uid", 0l);
			if(uid == currentUserId){
				if (meHomepageInfo != null) {
					int count = meHomepageInfo.getData().getGood_count();
					if (isAdd) {
						count = count + 1;
					} else {
						count = count - 1;
					}
					meHomepageInfo.getData().setGood_count(count);
					refreshSelfHomepage();
				}
			} else{
				if(userHomepageInfo != null){
					int count = userHomepageInfo.getData().getGood_count();
					if (isAdd) {
						count = count + 1;
					} else {
						count = count - 1;
					}
					userHomepageInfo.getData().setGood_count(count);
					refreshUserHomepage();
				}
			}
		} else if("ACTION_FOLLOW".equals(intent.getAction())){
			// Builds a SimpleUserVO from the broadcast extras, reading the keys as spelled. The
			// own page changes its follow count and friend list. Another page edits its friend
			// list, and changes its fans count only when the followed uid is the viewed user.
			boolean isAdd = intent.getBooleanExtra("isAdd", false);
			long uid = intent.getLongExtra("uid", 0l);
			String avater = intent.getStringExtra("avater");
			String nickname = intent.getStringExtra("nickname");
			String sign = intent.getStringExtra("sign");
			boolean isFans = intent.getBooleanExtra("fan", false);
			
			SimpleUserVO info = new SimpleUserVO();
			info.setUid(uid);
			info.setAvatar(avater);
			info.setNickname(nickname);
			info.setSign(sign);
			info.setFans(isFans);
			
			if(isMainUser){
				if (meHomepageInfo != null) {
					MeHomepageVO innerData = meHomepageInfo.getData();
					int originCount = innerData.getFollow_count();
					if (isAdd) {
						originCount++;
					} else {
						originCount--;
					}
					
					innerData.setFollow_count(originCount);
					updateFollowList(info, isAdd);
					refreshSelfHomepage();
				}	
			} else{
				if (userHomepageInfo != null) {
					updateFollowList(info, isAdd);
					// 关注的是当前主页的用户
					if(uid == userId){
						UserHomepageVO innerData = userHomepageInfo.getData();
						int originCount = innerData.getFans_count();
						if (isAdd) {
							originCount++;
						} else {
							originCount--;
						}
						innerData.setFans_count(originCount);
					}
					
					refreshUserHomepage();	
				}
			}
		} else if("ACTION_FAVORITED".equals(intent.getAction())){
			// Favorite and tag counts exist only on the own page, so both branches ignore other
			// pages.
			boolean isAdd = intent.getBooleanExtra("isAdd", false);
			if (isMainUser) {
				if(meHomepageInfo != null){
					MeHomepageVO innerData = meHomepageInfo.getData();
					int originCount = innerData.getCollect_count();
					if(isAdd){
						originCount++;
					} else{
						originCount--;
					}
					innerData.setCollect_count(originCount);
				}
				refreshSelfHomepage();
			}	
		} else if("ACTION_TAG".equals(intent.getAction())){
			boolean isAdd = intent.getBooleanExtra("isAdd", false);
			if (isMainUser) {
				if(meHomepageInfo != null){
					MeHomepageVO innerData = meHomepageInfo.getData();
					int originCount = innerData.getTopic_count();
					if(isAdd){
						originCount++;
					} else{
						originCount--;
					}
					innerData.setTopic_count(originCount);
				}
				refreshSelfHomepage();
			}	
		}
	}

	

	/**
	 * Callers check that the response for the current mode is loaded. The own page puts additions
	 * at the front without raising the count, and removes every entry with the uid, lowering the
	 * count once per removal. Another page ignores additions. A missing list is created and stored
	 * first.
	 */
	private void updateFollowList(SimpleUserVO user, boolean isAdd) {
		List<SimpleUserVO> list;
		int size;
		if (isMainUser) {
			list = meHomepageInfo.getData().getFriend_list();
			size = meHomepageInfo.getData().getFriendCount();
			if (list == null) {
				list = new ArrayList<>();
				meHomepageInfo.getData().setFriend_list(list);
			}
			if (isAdd) {
				list.add(0, user);
			} else {
				Iterator<SimpleUserVO> iterator = list.iterator();
				while (iterator.hasNext()) {
					SimpleUserVO next = iterator.next();
					if (next != null && next.getUid() == user.getUid()) {
						iterator.remove();
						meHomepageInfo.getData().setFriendCount(--size);
					}
				}
			}
		} else {
			list = userHomepageInfo.getData().getKnowuser_list();
			size = userHomepageInfo.getData().getKnowuserCount();
			if (list == null) {
				list = new ArrayList<>();
				userHomepageInfo.getData().setKnowuser_list(list);
			}
			if (!isAdd) {
				Iterator<SimpleUserVO> iterator = list.iterator();
				while (iterator.hasNext()) {
					SimpleUserVO next = iterator.next();
					if (next != null && next.getUid() == user.getUid()) {
						iterator.remove();
						userHomepageInfo.getData().setKnowuserCount(--size);
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-renders from the cache each time the page returns, picking up edits made while it was
		// hidden.
		if (isMainUser) {
			refreshCurrent();
		} else{
			refreshUserHomepage();
		}

	}

	/**
	 * Only the own page reacts, by posting message code 100 to handler.
	 */
	@Override
	public void onDataChanged() {
		// 资料（如头像）修改后刷新
		if (isMainUser) {
			handler.sendEmptyMessage(100);
		}
	}

	private void refreshCurrent() {
		refreshSelfHomepage();
	}
	
	/**
	 * Each share is announced to DataManager and gets this fragment as a listener; onDestroy
	 * removes the listener through unregisterShares.
	 */
	private void registerShares(List<? extends ShareVO> list){
		if (list != null) {
			DataManager dataManager = DataManager.getInstance();
			for (ShareVO shareVO : list) {
				dataManager.updateShare(shareVO, DataManager.ACTION_ADD);
				dataManager.addShareListener(shareVO, this);
			}
		}
	}
	
	private void unregisterShares(List<? extends ShareVO> list){
		if (list != null) {
			DataManager dataManager = DataManager.getInstance();
			for (ShareVO shareVO : list) {
				dataManager.removeShareListener(shareVO, this);
			}
		}
	}
	
	
	@Override
	public void onRemoved(ShareVO item) {
		// Removes by equals and redraws the list.
		if (this.recommendList == null) {
			return;
		}
		this.recommendList.remove(item);
		homepageAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGoodChanged(ShareVO item, int goodCount, boolean isGood) {
		// Rows match on share_id. "recommend" rows keep counts on their nested share, and other
		// rows keep them on themselves. It stops at the first match, and exceptions are printed so
		// a bad row does not crash the page.
		try {
			if (this.recommendList == null) {
				return;
			}
			for (int i = 0; i < this.recommendList.size(); i++) {
				RecommendVO shareVO = recommendList.get(i);
				if (shareVO.getShare_id().equals(item.getShare_id())) {
					if (shareVO.getType().equals("recommend")) {
						shareVO.getShare().setGood_count(goodCount);
						shareVO.getShare().setGood(isGood);
					} else {
						shareVO.setGood_count(goodCount);
						shareVO.setGood(isGood);
					}
					homepageAdapter.notifyDataSetChanged();
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCommentChanged(ShareVO item, int count) {
		// Unlike onGoodChanged, every matching row is updated, and the list is redrawn once at the
		// end.
		try {
			if (this.recommendList == null) {
				return;
			}
			for (int i = 0; i < this.recommendList.size(); i++) {
				RecommendVO shareVO = recommendList.get(i);
				if (!item.getShare_id().equals(shareVO.getShare_id())) continue;
				if (shareVO.getType().equals("recommend")) {
					if (shareVO.getShare() != null) {
						shareVO.getShare().setComment_count(count);
						shareVO.getShare().setComment_list(item.getComment_list());
					}

				} else {
					shareVO.setComment_count(count);
					shareVO.setComment_list(item.getComment_list());
				}
			}
			homepageAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRecommendChanged(ShareVO item, int count) {
		try {
			if (this.recommendList == null) {
				return;
			}
			for (int i = 0; i < this.recommendList.size(); i++) {
				RecommendVO shareVO = recommendList.get(i);
				if (!item.getShare_id().equals(shareVO.getShare_id())) continue;
				if (shareVO.getType().equals("recommend")) {
					if (shareVO.getShare() != null) {
						shareVO.getShare().setRecommend_count(count);
						shareVO.getShare().setComment_list(item.getComment_list());
					}

				} else {
					shareVO.setRecommend_count(count);
					shareVO.setComment_list(item.getComment_list());
				}
				if (shareVO.getShare_id().equals(item.getShare_id())) {
					if (shareVO.getType().equals("recommend")) {
						RecommendVO shareVO2 = (RecommendVO) item;
						if (shareVO.getShare() != null) {
							shareVO.getShare().setRecommend_count(count);
						}
					} else {
						shareVO.setRecommend_count(count);
					}

					homepageAdapter.notifyDataSetChanged();
					break;
				}
			}
			homepageAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Snapshot of the shown user as a SimpleUserVO. The response for the current mode must be
	 * loaded.
	 */
	final SimpleUserVO buildSelfUser(){
		SimpleUserVO user = new SimpleUserVO();
		if(isMainUser){
			MeHomepageVO responseData = this.meHomepageInfo.getData();
			user.setUid(responseData.getUid());
			user.setAvatar(responseData.getAvatar());
			user.setNickname(responseData.getNickname());
			user.setSign(responseData.getSign());
			user.setFollow(responseData.isFollow());
			user.setFans(responseData.isFans());
		} else{
			UserHomepageVO responseData = this.userHomepageInfo.getData();
			user.setUid(responseData.getUid());
			user.setAvatar(responseData.getAvatar());
			user.setNickname(responseData.getNickname());
			user.setSign(responseData.getSign());
			user.setFollow(responseData.isFollow());
			user.setFans(responseData.isFans());
		}
		return user;
	}

	/**
	 * 记录各行的高度和位置，用于计算列表的滚动距离并更新标题栏透明度。
	 */
	private class ScrollHandler implements AbsListView.OnScrollListener {


		/**
		 * Height and top of each row, keyed by adapter position with the header at 0. A row is
		 * recorded only once it has been first visible.
		 */
		private SparseArray<ChildMetrics> cellInfos = new SparseArray<ChildMetrics>();

		private int firstVisible = 0;
		
		@Override
		public void onScrollStateChanged(AbsListView listView, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			// The first visible row is measured on every scroll event, reusing its stored object
			// when there is one.
			firstVisible = firstVisibleItem;
			
			View firstChild = listView.getChildAt(0);
			
			if (null != firstChild) {
				
				ChildMetrics metrics = cellInfos.get(firstVisibleItem);
				if (metrics == null) {
					metrics = new ChildMetrics();
				}
				metrics.height = firstChild.getHeight();
				metrics.top = firstChild.getTop();
				cellInfos.append(firstVisibleItem, metrics);
			}
			
			updateTitleAlpha();
		}
		
		/**
		 * Sums the recorded heights of the rows above the first visible one, then subtracts that
		 * row's top, which is zero or negative. For example, a header of 800px and row 1 at top
		 * -50 give 850.
		 */
		private int computeScrollOffset() {
			int offsetY = 0;
			
			for (int i = 0; i < firstVisible; i++) {
				ChildMetrics metrics = cellInfos.get(i);
				if (metrics == null) {
					continue;
				}
				offsetY += metrics.height;
			}
			ChildMetrics firstMetrics = cellInfos.get(firstVisible);
			if(firstMetrics == null){
				firstMetrics = new ChildMetrics();
			}
			offsetY -= firstMetrics.top;
			return offsetY;
		}
		
		/**
		 * interval is the fraction of the fade done past cardBottomOffset. With offsets 250 and
		 * 150 and a scroll of 325, it is 0.5: the white bar's alpha is 0.5, and the black bar's is
		 * 0.5 with background 127. Past 400 the black bar is fully shown.
		 */
		private void updateTitleAlpha(){
			int offsetY = computeScrollOffset();
			
			if(offsetY > cardBottomOffset){
				float interval = (offsetY - cardBottomOffset) / (float)titleScrollHeight;

				if(interval > 1){
					titleLayout.setAlpha(0);	
					blackTitleLayout.getBackground().setAlpha(255);
					blackTitleLayout.setAlpha(1);
				}else{
					titleLayout.setAlpha(1 - interval);		
					blackTitleLayout.setAlpha(interval);
					blackTitleLayout.getBackground().setAlpha((int)(255 * interval));
				}
				
			} else{
				titleLayout.setAlpha(1);	
				blackTitleLayout.setAlpha(0);
				blackTitleLayout.getBackground().setAlpha(0);
			}
			
		}
	}

	/**
	 * Pixel measures. A missing entry acts as this default, so its top contributes 0.
	 */
	class ChildMetrics {
		int height = 0;
		int top = 0;
	}
	
	/**
	 * The index selects both the icon and the label prefix, so INDEX_* must stay within the
	 * six-entry arrays. Locus and hometown share an icon.
	 */
	public class InfoItem{
		public static final int INDEX_SKILL = 0;
		public static final int INDEX_BUSINESS = 1;
		public static final int INDEX_EDU = 2;
		public static final int INDEX_WORK = 3;
		public static final int INDEX_LOCUS = 4;
		public static final int INDEX_HOMETOWN= 5;
		
		public  final int[] ICONS = new int[]{R.drawable.user_icon_like,R.drawable.user_icon_business,R.drawable.user_icon_school,R.drawable.user_icon_joy,R.drawable.user_icon_location,R.drawable.user_icon_location};
		public  final String[] LABELS = new String[]{"擅长 ", "从事 ","就读 ", "就职 ", "位于 ", "籍贯 "};
		
		public int iconRes;
		public String text;
		public InfoItem(int index, String label){
			this.iconRes = ICONS[index];
			// For example, INDEX_BUSINESS with "design" yields the business label prefix followed
			// by "design".
			this.text = LABELS[index] + label;
		}
	}

	
	
}
