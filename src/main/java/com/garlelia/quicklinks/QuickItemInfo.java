/*
 * A plain mutable holder of three strings, each null until set; ContactsForm extends it and keeps
 * its own name and mobile fields alongside itemName and itemNumber.
 */
package com.garlelia.quicklinks;

/**
 * 快速索引列表的一项：名称、号码和排序用的首字母
 */
public class QuickItemInfo {

    private String itemName;
    private String itemNumber;
    private String sortLetters;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
