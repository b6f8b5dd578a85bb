/*
 * Tag data made up of a name, a logo, share and user counts, a collect flag and a list of users,
 * exposed through ITagInfo. user_count is stored independently of user_list, so the two can
 * disagree.
 */
package com.garlelia.vo;

import java.util.List;

public class TagVO implements ITagInfo{
    private String tag;
    private String logo;
    private int share_count;
    private int user_count;
    private boolean collect;
    private List<SimpleUserVO> user_list;

    /**
     * The ITagInfo image is this tag's logo. There is no separate image field, so setLogo changes
     * what getImage returns.
     */
    @Override
    public String getImage() {
        return this.getLogo();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public List<SimpleUserVO> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<SimpleUserVO> user_list) {
        this.user_list = user_list;
    }

}
