/*
 * Holds a user summary and implements IFollowUserInfo. Its follow and fans fields are boxed
 * Booleans, so either can be null, and the accessors below treat that null in different ways.
 */
package com.garlelia.vo;

import java.io.Serializable;

public class SimpleUserVO implements IFollowUserInfo, Serializable {
    private long uid;
    private String nickname;
    private String sign;
    private String avatar;
    private String gender;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * getFollow and isFollow both return the raw field, so either can return null when follow was
     * never set.
     */
    public Boolean getFollow() {
        return follow;
    }

    @Override
    public Boolean isFollow() {
        return follow;
    }

    @Override
    public void setFollow(boolean follow) {
        // The primitive argument is boxed on assignment, so after this call follow is never null.
        this.follow = follow;
    }

    public Boolean getFans() {
        return fans;
    }

    /**
     * Maps a null fans field to false, so this never throws on an unset value. For example, null
     * gives false and TRUE gives true, while getFans still returns the null.
     */
    @Override
    public boolean isFans() {
        return fans != null && fans;
    }

    /**
     * Takes a Boolean, so passing null puts the field back to the state isFans reads as false.
     */
    public void setFans(Boolean fans) {
        this.fans = fans;
    }
}
