/*
 * Carries the outcome of a login as plain fields: user id, nickname, avatar, gender, and the
 * passport, session id and token strings. Each getter returns its field and each setter overwrites
 * it. passport has no setter here, so this class's own methods never assign it.
 */
package com.garlelia.vo;

public class LoginVO {
    private long uid;
    private String nickname;
    private String avatar;
    private String gender;
    /**
     * passport, session_id and token are stored exactly as given. There is no format or emptiness
     * check.
     */
    private String passport;
    private String session_id;
    private String token;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPassport() {
        return passport;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
