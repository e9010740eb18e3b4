/*
 * Holds one OkHttp client and one Retrofit instance and builds request Observables on top of them.
 * init must run before any request method, because every one calls retrofit.create on a field that
 * stays null until init sets it. Each request method makes a CommonService proxy, starts the call
 * and subscribes it on the IO scheduler, leaving the observing thread to the caller.
 * applySchedulers adds delivery on the main thread, a check of BaseBean codes and the mapping of
 * errors through HttpErrorHandler.
 */
package com.example.lib_network;

import com.cj.base.bean.BaseBean;
import com.example.lib_network.api.CommonService;
import com.example.lib_network.errorhandler.HttpErrorHandler;
import com.example.lib_network.interceptors.LogInterceptor;
import com.example.lib_network.interceptors.RetryInterceptor;
import com.example.lib_network.interceptors.TokenInterceptor;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit网络请求管理类
 */
public class CommonRetrofitManager {
    public static Map<String, Long> requestIdsMap = new HashMap<>();

    /**
     * Set once by getInstance; the outer null check skips the lock after the instance exists, and
     * the inner check stops two threads that both passed the outer one from making two instances.
     */
    private static CommonRetrofitManager httpManager;
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    private final int connectTimeout = 60;
    private final int readTimeout = 60;
    private final int writeTimeout = 60;

    public static CommonRetrofitManager getInstance() {
        if (httpManager == null) {
            synchronized (CommonRetrofitManager.class) {
                if (httpManager == null) {
                    httpManager = new CommonRetrofitManager();
                }
            }
        }
        return httpManager;
    }

    private CommonRetrofitManager() {
    }

    public void init() {
        // Both fields are set together, so a second call keeps the first client and Retrofit.
        // OkHttp runs these interceptors in the order they are added (token, then retry, then
        // log), and each of the three timeouts is 60 seconds.
        if (okHttpClient == null && retrofit == null) {
            //设置超时
            okHttpClient = new OkHttpClient.Builder().connectTimeout(connectTimeout, TimeUnit.SECONDS).readTimeout(readTimeout, TimeUnit.SECONDS).writeTimeout(writeTimeout, TimeUnit.SECONDS).addInterceptor(new TokenInterceptor()).addInterceptor(new RetryInterceptor()) // 重试次数
                    .addInterceptor(new LogInterceptor()).build();
            retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl("https://api.server.example").addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
        }
    }

    /**
     * Each request method builds a new CommonService proxy on every call; nothing is cached
     * between requests.
     */
    public Observable<ResponseBody> downloadFile(String fileUrl) {
        return retrofit.create(CommonService.class).downloadFile(fileUrl).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> get(String url) {
        return retrofit.create(CommonService.class).getMethod(url).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> get(String url, Map<String, String> maps) {
        return retrofit.create(CommonService.class).getMethod(url, maps).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> post(String url, Map<String, String> maps) {
        return retrofit.create(CommonService.class).postMethod(url, maps).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> postJson(String url, String jsonStr) {
        // The string is sent as given under a JSON UTF-8 media type; it is not checked or encoded
        // here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return retrofit.create(CommonService.class).postJson(url, body).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> postFile(String url, Map<String, String> maps, File file) {
        // The file goes in a multipart part named file under its own file name, and each entry of
        // maps becomes a text/plain part. maps must not be null, because keySet is called on it;
        // an empty map sends only the file.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Map<String, RequestBody> newmaps = new HashMap<String, RequestBody>();
        for (String key : maps.keySet()) {
            newmaps.put(key, toRequestBody(maps.get(key)));
        }
        return retrofit.create(CommonService.class).postMethodFile(url, newmaps, filePart).subscribeOn(Schedulers.io());
    }

    /**
     * Gives a proxy for any Retrofit interface, so the shared client, base URL, converters and
     * interceptors apply to it.
     */
    public <S> S createRetrofitService(final Class<S> clazz) {
        return retrofit.create(clazz);
    }

    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Passes every item through unchanged except a BaseBean whose code is 10004. For that code, a
     * re_login event is posted on LiveEventBus and a RuntimeException ends the stream, which
     * reaches HttpErrorHandler in applySchedulers.
     */
    protected <T> Function<T, T> getAppErrorHandler() {
        return new Function<T, T>() {
            @Override
            public T apply(T response) throws Exception {
                if (response instanceof BaseBean) {
                    BaseBean res = (BaseBean) response;
                    // For example, a BaseBean with code 0 returns here, one with code 5 falls
                    // through to the last return as the same object, and only 10004 throws.
                    if (res.getCODE() == 0) {
                        return response;
                    } else if (res.getCODE() == 10004) {
                        //当token失效时会 抛异常，所以如果在基类中调用需要在页面统一处理token异常
                        LiveEventBus.get("re_login", String.class).post("re_login");
                        throw new RuntimeException();
                    }
                }
                return response;
            }
        };
    }

    /**
     * apply subscribes the given observer itself, so using this transformer in compose starts the
     * request at once. The returned chain is the same Observable, and a further subscription to it
     * starts another run of the upstream.
     */
    public <T> ObservableTransformer<T, T> applySchedulers(final Observer<T> observer) {
        return new ObservableTransformer<T, T>() {
            @Override
            public io.reactivex.rxjava3.core.ObservableSource<T> apply(Observable<T> observable) {
                // The order matters: work runs on IO and results move to the main thread, so the
                // code check runs on the main thread. onErrorResumeNext is placed last, so it
                // catches both network errors and the exception thrown for code 10004.
                Observable<T> tObservable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(getAppErrorHandler()).onErrorResumeNext(new HttpErrorHandler<T>());

                tObservable.subscribe(observer);

                return tObservable;
            }
        };
    }
}
