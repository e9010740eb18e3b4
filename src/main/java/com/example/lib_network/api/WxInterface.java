/*
 * Posts a webhook message with its key in the query string.
 */
package com.example.lib_network.api;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WxInterface {
    /**
     * The leading slash drops any base URL path.
     */
    @POST("/cgi-bin/webhook/send")
    Observable<ResponseBody> sendFaild(@Query("key") String key, @Body RequestBody body);
}
