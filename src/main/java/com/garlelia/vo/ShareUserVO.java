/*
 * Describes a share's author and implements IFollowUserInfo, whose methods here are the ones
 * marked @Override. It is also Serializable. uid and user_id are two separate longs, and only uid
 * has a setter in this class.
 */
package com.garlelia.vo;

import java.io.Serializable;

public class ShareUserVO implements IFollowUserInfo, Serializable {
    private long uid;
    private long user_id;
    private String nickname;
    private String sign;
    private String avatar;
    private boolean follow;
    private boolean fans;

    @Override
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUser_id() {
        return user_id;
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

    @Override
    public Boolean isFollow() {
        return follow;
    }

    @Override
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    @Override
    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }
}
