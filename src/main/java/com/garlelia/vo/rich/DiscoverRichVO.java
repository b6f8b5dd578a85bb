/*
 * Holds the data for a discover view: counts of friends, known users and new invites, plus a list
 * of users of interest. The setter stores the caller's list reference, so later changes to that
 * list show through, and the list stays null until set.
 */
package com.garlelia.vo.rich;

import com.garlelia.vo.SimpleUserVO;

import java.util.List;

public class DiscoverRichVO {
	private int friend_count;
	private int know_user_count;
	private int new_invite_count;
	private List<SimpleUserVO> interest_user_list;
	
	public int getFriend_count() {
		return friend_count;
	}
	public void setFriend_count(int friend_count) {
		this.friend_count = friend_count;
	}
	public int getKnow_user_count() {
		return know_user_count;
	}
	public void setKnow_user_count(int know_user_count) {
		this.know_user_count = know_user_count;
	}
	public int getNew_invite_count() {
		return new_invite_count;
	}
	public void setNew_invite_count(int new_invite_count) {
		this.new_invite_count = new_invite_count;
	}
	public List<SimpleUserVO> getInterest_user_list() {
		return interest_user_list;
	}
	public void setInterest_user_list(List<SimpleUserVO> interest_user_list) {
		this.interest_user_list = interest_user_list;
	}
}
