/*
 * Holds one integer code, which can only be read, through getCode, and is 0 until it is assigned.
 */
package com.garlelia.model;

public class Follow {
    private int code;

    public int getCode() {
        return code;
    }
}
