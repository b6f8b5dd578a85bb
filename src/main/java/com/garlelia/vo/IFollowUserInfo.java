/*
 * User info plus follow and fan flags. isFollow returns a boxed Boolean, so it can be null.
 */
package com.garlelia.vo;

public interface IFollowUserInfo extends IUserInfo {
    Boolean isFollow();

    void setFollow(boolean isFollow);

    boolean isFans();
}
