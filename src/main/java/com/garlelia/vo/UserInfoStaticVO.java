/*
 * Holds a type, an info string, an int icon and an int usercount, with a getter and a setter for
 * each, and is Serializable. icon and usercount read 0 until set.
 */
package com.garlelia.vo;

import java.io.Serializable;

public class UserInfoStaticVO implements Serializable {
    private String type;
    private String info;
    /**
     * icon is stored as an int, not a string, and nothing here checks its range.
     */
    private int icon;
    private int usercount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getUsercount() {
        return usercount;
    }

    public void setUsercount(int usercount) {
        this.usercount = usercount;
    }
}
