/*
 * Carries a friends page payload: friend and known-user counts, a not-followed count, tagged users
 * of interest and a list of static user info. It implements Serializable, so Java serialization
 * writes all of these fields with it.
 */
package com.garlelia.vo.rich;

import com.garlelia.vo.TagUserVO;
import com.garlelia.vo.UserInfoStaticVO;

import java.io.Serializable;
import java.util.List;

public class FriendRichVO implements Serializable {
	private int friend_count;
	private int know_user_count;
	/**
	 * Package-private, unlike the other fields, so classes in com.garlelia.vo.rich can read or
	 * replace it without the setter.
	 */
	List<TagUserVO> interest_user_list;
	/**
	 * Named without underscores, unlike the other counts, so its accessors are getNotfollowcount
	 * and setNotfollowcount.
	 */
	private int notfollowcount;
	private List<UserInfoStaticVO> same_info_list;
	
	public List<UserInfoStaticVO> getSame_info_list() {
		return same_info_list;
	}
	public void setSame_info_list(List<UserInfoStaticVO> same_info_list) {
		this.same_info_list = same_info_list;
	}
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
	public List<TagUserVO> getInterest_user_list() {
		return interest_user_list;
	}
	public void setInterest_user_list(List<TagUserVO> interest_user_list) {
		this.interest_user_list = interest_user_list;
	}
	public int getNotfollowcount() {
		return notfollowcount;
	}
	public void setNotfollowcount(int notfollowcount) {
		this.notfollowcount = notfollowcount;
	}
}
