/*
 * Caches one Retrofit that parses replies with Gson in a static field. getRetrofit builds it on
 * first use and, on every call, compares its base URL text with UrlUtils.BASE_URL before returning
 * it.
 */
package cn.lanvovio.www.utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit on UrlUtils.BASE_URL with Gson. It is built again only when BASE_URL has been
 * assigned another address.
 */
public class HttpUtils {

    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(UrlUtils.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(UrlUtils.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
