/*
 * Same status and message shape as BaseVOInfo but standalone, with a primitive boolean payload
 * that stays false unless set.
 */
package com.garlelia.info;

public class BooleanVOInfo {
    private String status;
    private String message;
    public boolean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
