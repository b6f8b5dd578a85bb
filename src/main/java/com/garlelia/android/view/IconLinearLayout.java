/*
 * Shows up to maxNum round avatar icons in a row, one per non-null user. Each icon is a fixed
 * square with a gap to its right unless its user is the last entry in the list. The icon size and
 * the gap come from dimension resources read in the constructor.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.vo.IUserInfo;

import java.util.List;

/**
 * 一栏用户头像
 */
public class IconLinearLayout extends LinearLayout {

	public IconLinearLayout(Context context) {
		this(context, null);
	}

	public IconLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IconLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		iconSize = context.getResources().getDimensionPixelSize(R.dimen.icon_iamge_size);
		iconDivider = context.getResources().getDimensionPixelSize(R.dimen.icon_iamge_size_divider);
	}

	private static final int DEFAULT_MAX_NUM = 6;
	private int iconSize;
	private int iconDivider;
	private List<? extends IUserInfo> users;
	private int maxNum = DEFAULT_MAX_NUM;

	public void setUsers(List<? extends IUserInfo> users) {
		// A null or empty list clears the row but leaves any previously stored list in the field.
		if (users == null || users.isEmpty()) {
			removeAllViews();
			return;
		}
		this.users = users;
		removeAllViews();
		for (int i = 0; i < users.size() && i < maxNum; i++) {
			// needDivide is judged against the whole list, not against maxNum. With 8 users and
			// maxNum 6, all six shown icons keep a right margin.
			addIcon(i != users.size() - 1, i);
		}
	}

	private void addIcon(final boolean needDivide, int position) {
		IUserInfo user = users.get(position);
		// A null user adds no icon, and no later user moves up to fill its slot, so fewer icons
		// appear.
		if (user == null) return;
		RoundImageView iconView =  new RoundImageView(getContext());

		// Weight 1 lets the icons share any spare width beyond iconSize.
		LayoutParams params = new LayoutParams(iconSize, iconSize, 1);
		if (needDivide) {
			params.rightMargin = iconDivider;
		}
		iconView.setLayoutParams(params);
		addView(iconView);
		ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), user.getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, iconView);
	}

	public int getMaxNum() {
		return maxNum;
	}

	/**
	 * A new value only takes effect on the next setUsers call.
	 */
	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}
}
