/*
 * Three privilege constants; getKey returns the constant's name, so FRIEND gives "FRIEND".
 */
package com.garlelia.model;

public enum SharePrivilege {
    DEFAULT,
    FRIEND,
    PRIVATE;

    public String getKey() {
        return name();
    }
}
