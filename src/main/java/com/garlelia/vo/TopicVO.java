/*
 * Holds a tag, its image and a user count, and implements ITagInfo through the three getters
 * marked @Override. image has no setter here, so it reads null unless assigned from outside this
 * class's methods.
 */
package com.garlelia.vo;

public class TopicVO implements ITagInfo {
    private String tag;
    private String image;
    private int user_count;

    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }
}
