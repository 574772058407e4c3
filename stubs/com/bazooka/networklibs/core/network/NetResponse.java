// Replacement for the maker's network library, which no registry serves: the server's answer.
package com.bazooka.networklibs.core.network;

public class NetResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}
