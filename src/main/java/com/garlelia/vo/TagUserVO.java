/*
 * SimpleUserVO extended with a tag, a share list, contact and known-user flags, and a tip.
 * UserCardVO holds similar extras under other field names.
 */
package com.garlelia.vo;

import java.util.List;

public class TagUserVO extends SimpleUserVO {
    private String tag;
    private List<ShareVO> share_list;
    /**
     * These three fields have no access modifier, so other classes in com.garlelia.vo can change
     * them without the setters. Both flags start false.
     */
    boolean isContact = false;
    boolean isKnowUser = false;
    String tip;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<ShareVO> getShare_list() {
        return share_list;
    }

    public void setShare_list(List<ShareVO> share_list) {
        this.share_list = share_list;
    }

    public boolean isContact() {
        return isContact;
    }

    public void setContact(boolean contact) {
        isContact = contact;
    }

    public boolean isKnowUser() {
        return isKnowUser;
    }

    public void setKnowUser(boolean knowUser) {
        isKnowUser = knowUser;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
