/*
 * Pairs a long posttime with a SimpleUserVO. Neither value is checked or derived here.
 */
package com.garlelia.vo;

public class GoodVO {
    private long posttime;
    private SimpleUserVO user;

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public SimpleUserVO getUser() {
        return user;
    }

    public void setUser(SimpleUserVO user) {
        this.user = user;
    }
}
