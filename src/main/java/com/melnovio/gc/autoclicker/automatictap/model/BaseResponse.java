package com.melnovio.gc.autoclicker.automatictap.model;

import java.io.Serializable;

/**
 * The envelope every server answer comes in: a status code, a message and the payload.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
