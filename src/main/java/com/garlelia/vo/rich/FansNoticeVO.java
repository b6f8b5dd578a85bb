/*
 * Describes one user in a fans notice and exposes it through IFollowUserInfo, with the follow and
 * fans flags held as nullable Booleans.
 */
package com.garlelia.vo.rich;

import com.garlelia.vo.IFollowUserInfo;

public class FansNoticeVO implements IFollowUserInfo{
	private long uid;
	private String nickname;
	private String avatar;
	private Boolean follow;
	private Boolean fans;
	@Override
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	@Override
	public String getNickname() {
		return nickname;
	}
    /**
     * Always null, since no signature is stored here.
     */
    @Override
    public String getSign() {
        return null;
    }
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	@Override
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	/**
	 * Returns the stored Boolean, which stays null until setFollow is called; getFollow returns
	 * the same value.
	 */
	@Override
	public Boolean isFollow() {
		return follow;
	}
	/**
	 * A null fans flag reads as false here, while getFans returns the raw value, null included.
	 */
	@Override
	public boolean isFans() {
		return fans != null && fans;
	}
	@Override
	public void setFollow(boolean yes) {
		this.follow = yes;
	}
	public Boolean getFans() {
		return fans;
	}
	public void setFans(Boolean fans) {
		this.fans = fans;
	}
	public Boolean getFollow() {
		return follow;
	}
}
