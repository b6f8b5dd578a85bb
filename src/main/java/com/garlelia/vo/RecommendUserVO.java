/*
 * Holds a recommended user's id, nickname, avatar and a tip string, with plain accessors. tip has
 * only a getter, so this class never assigns it and it reads null unless set from outside these
 * methods.
 */
package com.garlelia.vo;

public class RecommendUserVO {
    private long uid;
    private String nickname;
    private String avatar;
    private String tip;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTip() {
        return tip;
    }
}
