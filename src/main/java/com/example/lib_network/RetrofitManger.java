/*
 * Keeps one RetrofitManger instance and builds a new Retrofit on each init call, using a client
 * that adds only TokenInterceptor. The scalars factory is registered before Gson, so String and
 * primitive bodies are converted as plain text and other types go to Gson.
 */
package com.example.lib_network;

import com.example.lib_network.interceptors.TokenInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManger {

    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static Converter.Factory scalarsconverterfactory = ScalarsConverterFactory.create();

    private static RetrofitManger retrofitManger;

    private static Retrofit retrofit;

    private RetrofitManger() {

    }

    /**
     * Each call builds a new OkHttpClient and replaces the static retrofit with a freshly built
     * one; callers keep whichever instance they received.
     */
    public Retrofit init() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build();

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.server.example")
                .client(client)
                .addConverterFactory(scalarsconverterfactory)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

        return retrofit;
    }

    public static RetrofitManger getInstance() {
        if (retrofitManger == null) {
            synchronized (RetrofitManger.class) {
                if (retrofitManger == null) {
                    retrofitManger = new RetrofitManger();
                    // This return inside the lock hands back the instance just created; every
                    // later call takes the outer return.
                    return retrofitManger;
                }
            }
        }
        return retrofitManger;
    }

    public RetrofitManger setCallback(int type) {

        return retrofitManger;
    }

}
