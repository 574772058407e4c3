// Replacement for the maker's network library (no registry serves it): a failed request; status
// is null when no answer came.
package com.bazooka.networklibs.core.network;

public class NetworkError {
    public final Integer status;
    public final String message;

    public NetworkError(Integer status, String message) {
        this.status = status;
        this.message = message;
    }
}
