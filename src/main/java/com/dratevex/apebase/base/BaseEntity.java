package com.dratevex.apebase.base;

/**
 * The envelope of every server answer: code 0 is success, any other code comes with a message.
 */
public class BaseEntity<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
