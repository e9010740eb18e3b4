/*
 * A Retrofit service with a single GET whose full address comes from @Url. @Streaming keeps the
 * body unbuffered, so large files can be read as a stream.
 */
package com.example.lib_network.download;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    /**
     * 大文件下载 用Streaming
     */
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

}
