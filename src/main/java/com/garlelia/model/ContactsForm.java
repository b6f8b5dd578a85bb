/*
 * Adds name and mobile strings to QuickItemInfo, kept separate from the inherited itemName and
 * itemNumber; mobile has a setter but no getter.
 */
package com.garlelia.model;

import com.garlelia.quicklinks.QuickItemInfo;

public class ContactsForm extends QuickItemInfo {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
