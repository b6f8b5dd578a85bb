/*
 * Pairs a name with a list of strings. The list has only a getter and stays null unless assigned
 * from outside these methods.
 */
package com.garlelia.vo;

import java.util.List;

public class StaticDataVO {
    private String name;
    private List<String> datalist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDatalist() {
        return datalist;
    }
}
