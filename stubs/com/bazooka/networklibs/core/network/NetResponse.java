// Replacement for the maker's network library (no registry serves it): the server's answer.
package com.bazooka.networklibs.core.network;

public class NetResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}
