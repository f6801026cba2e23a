package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response (com.lzy.okgo.model). body() is the response text, or null when
 * the request failed.
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
