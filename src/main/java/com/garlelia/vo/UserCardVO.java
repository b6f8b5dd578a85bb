/*
 * SimpleUserVO extended with a friend count, friend nicknames, contact and known-user flags, a tip
 * and a tag. friend_count is stored on its own and is not taken from the size of the nickname
 * list.
 */
package com.garlelia.vo;

import java.util.List;

public class UserCardVO extends SimpleUserVO{
    private int friend_count;
    private List<String> friend_nickname_list;
    private boolean is_contact = false;
    private boolean is_know_user = false;
    private String tip;
    private String tag;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * The getter is named is_contact(), not isContact(), and its setter is setIs_contact, so
     * callers must use these exact names. The same holds for is_know_user.
     */
    public boolean is_contact() {
        return is_contact;
    }

    public void setIs_contact(boolean is_contact) {
        this.is_contact = is_contact;
    }

    public boolean is_know_user() {
        return is_know_user;
    }

    public void setIs_know_user(boolean is_know_user) {
        this.is_know_user = is_know_user;
    }

    public int getFriend_count() {
        return friend_count;
    }

    public void setFriend_count(int friend_count) {
        this.friend_count = friend_count;
    }

    public List<String> getFriend_nickname_list() {
        return friend_nickname_list;
    }

    public void setFriend_nickname_list(List<String> friend_nickname_list) {
        this.friend_nickname_list = friend_nickname_list;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
