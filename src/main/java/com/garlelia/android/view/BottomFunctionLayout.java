/*
 * Horizontal bar of four clickable shortcut items (praise, comment, recommend, collect), each
 * built from an inflated icon-plus-text layout, with coloured divider views supplied to the base
 * layout. The base class is given the item count, the item views and the dividers through
 * overrides. A click reports the item's tag constant to the registered BottomActionListener. The
 * praise and collect icons can be toggled afterwards by reaching into the first and last child
 * views.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelia.android.R;

/**
 * 底部快捷功能栏
 */
public class BottomFunctionLayout extends BaseFunctionLayout implements
		View.OnClickListener {

	
	/**
	 * TEXT_IDS, ICON_IDS and ITEM_TAGS are parallel arrays indexed by item position.
	 * getFunctionLength returns ITEM_TAGS.length, so all three must keep the same length and
	 * order.
	 */
	private static final int[] TEXT_IDS = new int[] {R.string.notice_tab_good,
													R.string.notice_tab_comment,													
													R.string.notice_tab_recomment,
													R.string.notice_tab_collect};

	private static final int[] ICON_IDS = new int[] {R.drawable.detail_icon_praise,
													R.drawable.detail_icon_comment,													
													R.drawable.detail_icon_recommend,
													R.drawable.detail_icon_collection};
	
	/**
	 * 点赞
	 */
	public static final int ITEM_GOOD = 1;
	
	/**
	 * 评论
	 */
	public static final int ITEM_COMMENT = 2;
	
	/**
	 * 转发
	 */
	public static final int ITEM_RECOMMEND = 3;
	
	/**
	 * 收藏
	 */
	public static final int ITEM_COLLECT = 4;
	
	/**
	 * The tags start at 1, so position 0 carries ITEM_GOOD (1) and position 3 carries ITEM_COLLECT
	 * (4). These values are what onFunctionClick receives.
	 */
	private static final int[] ITEM_TAGS = new int[] {ITEM_GOOD, ITEM_COMMENT,
														ITEM_RECOMMEND, ITEM_COLLECT};
	
	private int dividerHeight;
	private int bottomDividerHeight;

	public BottomFunctionLayout(Context context) {
		this(context, null);
	}

	public BottomFunctionLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BottomFunctionLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initLayout() {
		// Both divider dimensions are read before delegating to the base initialization, so they
		// are set if createDivider is called from there.
		dividerHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.divider_height);
		bottomDividerHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.bottom_divider_height);
		super.initLayout();
	}

	@Override
	protected int getFunctionLength() {
		return ITEM_TAGS.length;
	}

	/**
	 * 设置子项布局
	 */
	@Override
	protected View createItemView(int position) {
		// The view is inflated with a null parent, so layout params declared on the XML root are
		// not applied.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.bottomfunction_item, null);
		ImageView icon = (ImageView) view
				.findViewById(R.id.bottom_funtion_item_icon);
		TextView text = (TextView) view
				.findViewById(R.id.bottom_funtion_item_text);
		icon.setImageResource(ICON_IDS[position]);
		text.setText(TEXT_IDS[position]);
		view.setTag(ITEM_TAGS[position]);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	protected View createDivider() {
		View divider = new View(getContext());
		// The divider's width comes from dividerHeight and its height from bottomDividerHeight.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				dividerHeight, bottomDividerHeight);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
		divider.setLayoutParams(layoutParams);
		return divider;
	}

	@Override
	public void onClick(View v) {
		if(listener != null){
			// Only item views get this listener, and each carries an Integer tag set in
			// createItemView, so the unboxing cast holds for every click.
			int tag = (Integer)v.getTag();
			listener.onFunctionClick(tag);
		}
	}

	// 点击事件回调
	private BottomActionListener listener;

	public void setBottomActionListener(BottomActionListener listener){
		this.listener = listener;
	}
	/**
	 * 底部栏点击事件监听
	 */
	public interface BottomActionListener{
		void onFunctionClick(int item);
	}

	public void setGood(boolean isGood){
		// Relies on the praise item being the first child of this layout.
		ImageView icon = (ImageView) getChildAt(0).findViewById(
				R.id.bottom_funtion_item_icon);
		if (isGood) {
			icon.setImageResource(R.drawable.bottom_icon_praise_on);
		} else {

			icon.setImageResource(R.drawable.detail_icon_praise);
		}
	}

	public void setFavorited(boolean isFavorite){
		// Relies on the collect item being the last child of this layout.
		ImageView icon = (ImageView) getChildAt(getChildCount()-1).findViewById(
				R.id.bottom_funtion_item_icon);
		if (isFavorite) {
			icon.setImageResource(R.drawable.detail_icon_collected_on);
		} else {
			icon.setImageResource(R.drawable.detail_icon_collection);
		}
	}
}
