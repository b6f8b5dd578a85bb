/*
 * Groups a ShareVO, a SimpleUserVO and an int count. share has only a getter here and starts null,
 * user_count starts at 0, and user is set through its setter.
 */
package com.garlelia.vo.rich;

import com.garlelia.vo.ShareVO;
import com.garlelia.vo.SimpleUserVO;

public class GoodNoticeVO {
    private ShareVO share;
    private SimpleUserVO user;
    private int user_count;

    public ShareVO getShare() {
        return share;
    }

    public SimpleUserVO getUser() {
        return user;
    }

    public void setUser(SimpleUserVO user) {
        this.user = user;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }
}
