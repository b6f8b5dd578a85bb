/*
 * Holds invite data: a code string, counts of used and available invites, and a list of users. The
 * counts are independent ints; nothing here checks them against the list size.
 */
package com.garlelia.vo.rich;

import com.garlelia.vo.SimpleUserVO;

import java.util.List;

public class InviteRichVO {
	private String invite_code;
	private int used_count;
	private int available_count;
	private List<SimpleUserVO> user_list;
	
	public String getInvite_code() {
		return invite_code;
	}
	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}
	public int getUsed_count() {
		return used_count;
	}
	public void setUsed_count(int used_count) {
		this.used_count = used_count;
	}
	public int getAvailable_count() {
		return available_count;
	}
	public void setAvailable_count(int available_count) {
		this.available_count = available_count;
	}
	public List<SimpleUserVO> getUser_list() {
		return user_list;
	}
	public void setUser_list(List<SimpleUserVO> user_list) {
		this.user_list = user_list;
	}
}
