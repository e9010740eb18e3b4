/*
 * Downloads one APK to a fixed path under the app's external files directory, using the same
 * client setup and Rx chain as the common downloader. Writing goes through
 * FileIOUtils.writeFileFromIS, which only logs progress. The code here calls only onStart and
 * onFailure on the listener.
 */
package com.example.lib_network.download;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class DownloadUtils {
    private final Retrofit retrofit;
    private DownLoadListener listener;
    private long totalLength;
    private File dir;
    private final int connTimeout = 30;
    private final int readTimeout = 30;
    private final int writeTimeout = 30;

    public DownloadUtils(Context context, DownLoadListener listener) {
        this.listener = listener;
        DownloadInterceptor interceptor = new DownloadInterceptor(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(connTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.app.example")
                .client(client)
                .addCallAdapterFactory(
                        RxJava3CallAdapterFactory.create())
                .build();
        // The result is the external files root plus "download/FitMind/apk".
        dir = new File(context.getExternalFilesDir("").getPath() + "/" + "download/", "FitMind/apk");

    }

    public String getApkFilePath() {
        if (null != dir) {
            // The name is appended with a separator, matching the path that download() writes.
            return dir.getAbsolutePath() + File.separator + "FitMind.apk";
        }
        // An empty string, not null, is returned when no directory is set.
        return "";
    }

    public void download(String url) {
        String path = dir.getAbsolutePath() + File.separator + "FitMind.apk";
        // The listener is called without a null check, so it must be non-null.
        listener.onStart();
        retrofit.create(DownloadApi.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map((Function<ResponseBody, InputStream>) responseBody -> {
                    totalLength = responseBody.contentLength();
                    return responseBody.byteStream();
                })
                .observeOn(Schedulers.io())
                .doOnNext(stream -> write((stream), path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stream -> {

                }, throwable -> listener.onFailure(DownLoadListener.FailureError.IOERROR));
    }

    private void write(InputStream stream, String path) {
        // Progress percentages go to the "download_log" tag, not to the listener.
        FileIOUtils.writeFileFromIS(path, stream, progress -> LogUtils.dTag("download_log", "proccc=" + progress));
    }

}
