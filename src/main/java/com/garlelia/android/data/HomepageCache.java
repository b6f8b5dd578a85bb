/*
 * Holds per-user homepage data in two slots, both null until set. DataManager reads and writes
 * only the meInfo slot.
 */
package com.garlelia.android.data;

import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.info.UserHomepageVOInfo;

public class HomepageCache {

    UserHomepageVOInfo userInfo;
    MeHomepageVOInfo meInfo;

    public HomepageCache() {

    }

    public UserHomepageVOInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserHomepageVOInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MeHomepageVOInfo getMeInfo() {
        return meInfo;
    }

    public void setMeInfo(MeHomepageVOInfo meInfo) {
        this.meInfo = meInfo;
    }
}
