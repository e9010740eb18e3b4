/*
 * Builds Retrofit service proxies whose base URL is a fixed host followed by the path given to the
 * constructor. Each instance holds two OkHttp clients. client adds token and language headers and
 * uses 40-second timeouts; clientNomal adds the same headers with default timeouts, watches the
 * flag response header and logs. requestNetWork and requestRxNetWork use clientNomal with an
 * RxJava3 call adapter, requestNetWorkWithClient uses client with no call adapter, and each method
 * builds a new Retrofit on every call.
 */
package com.example.lib_network;

import android.text.TextUtils;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.utils.language.LanguageUtil;
import com.example.lib_network.api.BanlanceNetApiInterface;
import com.example.lib_network.api.RxNetApiInterface;
import com.example.lib_network.interceptors.LogInterceptor;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitNetMananger {

    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();

    /**
     * Built once per instance, so every proxy from requestNetWorkWithClient on this object shares
     * its connection pool and 40-second connect, read and write timeouts.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // A null token is replaced by an empty value, because OkHttp's addHeader
                    // rejects null values; the token is read fresh on each request.
                    Request newRequest = request.newBuilder()
                            .addHeader("token",
                                    UserInfoManage.getInstance().getUserClient().getAccessToken() == null ? ""
                                            : UserInfoManage.getInstance().getUserClient().getAccessToken())
                            .addHeader("Accept-Language", LanguageUtil.getLanguage())
                            .build();
                    return chain.proceed(newRequest);
                }
            }).build();

    private final OkHttpClient clientNomal = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // TextUtils.isEmpty treats null and empty alike, so the header carries an
                    // empty string unless a non-empty token exists.
                    String accessToke = "";
                    if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getAccessToken())) {
                        accessToke = UserInfoManage.getInstance().getUserClient().getAccessToken();
                    }

                    Request request = chain.request();
                    Request newRequest = request.newBuilder()
                            .addHeader("token", accessToke)
                            .addHeader("Accept-Language", LanguageUtil.getLanguage())
                            .build();
                    // The flag header is read after the response arrives. A value of exactly false
                    // posts re_login, but the response is still returned unchanged so the caller
                    // gets its body.
                    Response proceed = chain.proceed(newRequest);
                    try {
                        // 检查response中flag的值，如果等于false时，去登录页面
                        String flag = proceed.header("flag");
                        if (!TextUtils.isEmpty(flag) && flag.equals("false")) {
                            LiveEventBus.get("re_login", String.class).post(
                                    "re_login");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return proceed;
                }
            })
            .addInterceptor(new LogInterceptor())
            .build();

    private String path;

    /**
     * path is appended to the host as given, so when it is non-empty it must end in a slash for
     * Retrofit to accept the base URL.
     */
    public RetrofitNetMananger(String path) {
        this.path = path;
    }

    public RetrofitNetMananger(String path, String url) {
        this.path = path;
    }

    public BanlanceNetApiInterface requestNetWork() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.server.example" + path)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .client(clientNomal)
                .build();
        return retrofit.create(BanlanceNetApiInterface.class);
    }

    public RxNetApiInterface requestRxNetWork() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.server.example" + path)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .client(clientNomal)
                .build();
        return retrofit.create(RxNetApiInterface.class);
    }

    /**
     * With no call adapter factory added, methods called through this proxy can return only the
     * types Retrofit handles by default, such as Call.
     */
    public BanlanceNetApiInterface requestNetWorkWithClient() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.server.example" + path)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(BanlanceNetApiInterface.class);
    }

}
