// Replacement for the maker's network library (no registry serves it): Retrofit against the
// settings server at the system property settings.url.
package com.bazooka.networklibs.core.network;

import com.bazooka.networklibs.core.model.SettingAds;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class RestClient {
    private static RestClient restClient;
    private final Service service;

    public interface Service {
        @GET("setting-ads/{packageName}")
        Call<NetResponse<SettingAds>> getSettingAds(@Path("packageName") String packageName);
    }

    private RestClient() {
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("settings.url", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Service.class);
    }

    public static synchronized RestClient getInstance() {
        if (restClient == null)
            restClient = new RestClient();
        return restClient;
    }

    public Service getService() {
        return service;
    }
}
