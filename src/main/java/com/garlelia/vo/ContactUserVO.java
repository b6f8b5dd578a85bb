/*
 * Holds one contact-list user: a long uid, a nickname, an avatar, a tip string and two independent
 * flags, follow and fans, which are both false until set.
 */
package com.garlelia.vo;

public class ContactUserVO {
    private long uid;
    private String nickname;
    private String avatar;
    private String tip;
    private boolean follow;
    private boolean fans;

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

    /**
     * tip is the only field without a setter, so code here can only read it.
     */
    public String getTip() {
        return tip;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }
}
