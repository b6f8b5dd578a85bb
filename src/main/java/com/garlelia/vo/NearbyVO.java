/*
 * Groups a list of SimpleUserVO users with one ShareVO. Both are null until set.
 */
package com.garlelia.vo;

import java.util.List;

public class NearbyVO {
    private List<SimpleUserVO> users;
    private ShareVO share;

    public List<SimpleUserVO> getUsers() {
        return users;
    }

    public void setUsers(List<SimpleUserVO> users) {
        this.users = users;
    }
    public ShareVO getShare() {
        return share;
    }

    public void setShare(ShareVO share) {
        this.share = share;
    }
}
