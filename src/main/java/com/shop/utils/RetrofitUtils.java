/*
 * Builds Retrofit instances for the API. Each call makes a new OkHttp client with a 10 s connect
 * timeout and a 60 s read timeout, plus a Retrofit that returns bodies as plain strings and adapts
 * calls to RxJava Observables. Base URLs come from system properties, with built-in defaults.
 */
package com.shop.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtils {
    private static Retrofit retrofit;
    private static final int CONN_TIMEOUT = 10;
    private static final int READ_TIMEOUT = 60;

    private static int type = 0;

    private RetrofitUtils() {
    }


    /**
     * Nothing is cached: the static field is overwritten on every call, so each caller gets its
     * own client and connection pool. The shop.api property must be set before the call. Retrofit
     * rejects a base URL that does not end in "/".
     */
    public static Retrofit getInstance() {


        retrofit = null;
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new retrofit2.Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(System.getProperty("shop.api", "https://app.carshare.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Same setup against the shop.upload property; leading-slash paths such as uploadAvatar's
     * resolve from this URL's host root.
     */
    public static Retrofit getInstance2() {

        retrofit = null;
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new retrofit2.Retrofit.Builder()
                .client(okHttpClient).baseUrl(System.getProperty("shop.upload", "https://upload.carshare.example/ossImage/upload/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit;
    }
}
