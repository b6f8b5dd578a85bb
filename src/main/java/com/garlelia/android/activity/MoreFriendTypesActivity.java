/*
 * Friend list whose type comes from the FriendType extra, defaulting to TYPE_CONTACTS, and whose
 * title is taken from TYPE_NAMES.
 */
package com.garlelia.android.activity;

/**
 * 更多好友类型：通讯录好友、可能认识的人
 */
public class MoreFriendTypesActivity extends AllFriendListActivity {

	private static final String[] TYPE_NAMES = new String[]{
			"通讯录好友",
			"可能认识的人"
	};

	/**
	 * type must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static String getTypeName(int type) {
		return TYPE_NAMES[type];
	}

	@Override
	int readType() {
		return getIntent().getIntExtra("FriendType", TYPE_CONTACTS);
	}

	@Override
	String getTypeTitle() {
		return getTypeName(type);
	}
}
