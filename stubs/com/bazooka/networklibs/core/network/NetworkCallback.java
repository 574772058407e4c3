// Replacement for the maker's network library (no registry serves it): a successful answer's body
// goes to onSuccess, anything else to onFailed.
package com.bazooka.networklibs.core.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T> implements Callback<T> {
    public abstract void onSuccess(T response);

    public abstract void onFailed(NetworkError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful())
            onSuccess(response.body());
        else
            onFailed(new NetworkError(response.code(), response.message()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(new NetworkError(null, t.getMessage()));
    }
}
