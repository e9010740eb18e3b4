/*
 * Builds the Retrofit service used for app API calls, backed by one OkHttp client that adds the
 * stored access token and the current language to every request. After each response, a "flag"
 * header equal to "false" posts a re-login event. The converter is fixed when the engine is built:
 * Builder.setFactory picks a factory from a type string, create() hands the Builder to the private
 * constructor, and that constructor falls back to the shared Gson factory. requestNetWork then
 * builds a new Retrofit and service proxy on each call.
 */
package com.example.lib_network.builder;

import android.text.TextUtils;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.utils.language.LanguageUtil;
import com.example.lib_network.api.BanlanceNetApiInterface;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitEngine {
    public static final String GSONTYPE = "gson";
    public static final String STRINGTYPE = "string";
    private final OkHttpClient clientNomal = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // An empty default means the "token" header is sent on every request, even
                    // before any token is stored.
                    String accessToken = "";
                    if (!TextUtils.isEmpty(UserInfoManage.getInstance().getUserClient().getAccessToken())) {
                        accessToken = UserInfoManage.getInstance().getUserClient().getAccessToken();
                    }
                    Request build = chain.request().newBuilder()
                            .addHeader("token", accessToken)
                            .addHeader("Accept-Language", LanguageUtil.getLanguage())
                            .build();
                    // The request has to be sent before the response headers can be read.
                    Response proceed = chain.proceed(build);
                    try {
                        // server signals an invalid session through the "flag" header
                        String flag = proceed.header("flag");
                        // Only the exact value "false" triggers the event, so a missing header or
                        // any other value is ignored.
                        if (!TextUtils.isEmpty(flag) && flag.equals("false")) {
                            // Observers of the "re_login" channel react to this, and the response
                            // is still returned unchanged to the caller.
                            LiveEventBus.get("re_login", String.class).post("re_login");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return proceed;
                }
            })
            .build();
    /**
     * A static field, so every engine and Builder shares one Gson factory instance.
     */
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();

    /**
     * The converter used here is the one fixed in the constructor, so it cannot change after
     * create().
     */
    public BanlanceNetApiInterface requestNetWork() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.app.example")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(factory)
                .client(clientNomal)
                .build();
        return retrofit.create(BanlanceNetApiInterface.class);
    }

    private Converter.Factory factory;

    /**
     * This constructor is private, so instances come only from Builder.create(), and the factory
     * is never null afterwards.
     */
    private RetrofitEngine(Builder builder) {
        factory = builder.factory;
        if (factory == null) {
            factory = gsonConverterFactory;
        }
    }

    public static class Builder {
        private Converter.Factory factory;

        /**
         * An empty type or "gson" selects the shared Gson factory.
         */
        public void setFactory(String type) {
            if (TextUtils.isEmpty(type)) {
                factory = gsonConverterFactory;
                return;
            }
            if (type.equals(GSONTYPE)) {
                factory = gsonConverterFactory;
            } else if (type.equals(STRINGTYPE)) {

            }
        }

        public RetrofitEngine create() {
            return new RetrofitEngine(this);
        }
    }

}
