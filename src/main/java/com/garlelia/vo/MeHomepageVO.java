/*
 * HomepageVO extended with a privacy string, an integer discover_updated, a friend count and a
 * list of friends as SimpleUserVO. friendCount is stored separately and is not derived from
 * friend_list.
 */
package com.garlelia.vo;

import java.util.List;

public class MeHomepageVO extends HomepageVO {
	private String privacy;
	private int discover_updated;
	private int friendCount;
	private List<SimpleUserVO> friend_list;

	public int getDiscover_updated() {
		return discover_updated;
	}

	public void setDiscover_updated(int discover_updated) {
		this.discover_updated = discover_updated;
	}

	public int getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public List<SimpleUserVO> getFriend_list() {
		return friend_list;
	}

	public void setFriend_list(List<SimpleUserVO> friend_list) {
		this.friend_list = friend_list;
	}

	public String getPrivacy() {
		return privacy;
	}

	public void setPrivacy(String privacy) {
		this.privacy = privacy;
	}
}
