/*
 * Generic response envelope with a status, a message and a payload of type T. A non-null payload
 * must also be Serializable for Java serialization of the envelope to succeed.
 */
package com.garlelia.info;

import java.io.Serializable;

public class BaseVOInfo<T> implements Serializable {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
