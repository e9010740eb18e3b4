/*
 * Generic Retrofit service whose methods take the endpoint path as an argument. One interface can
 * therefore call any path under the base URL with query, JSON, form, multipart or streaming
 * requests.
 */
package com.example.lib_network.api;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonService {
    /**
     * encoded = true keeps the slashes in url, so user/info.do becomes a nested path rather than
     * one escaped segment.
     */
    @GET("{url}")
    Observable<ResponseBody> getMethod(@Path(value = "url", encoded = true) String url);
    @GET("{url}")
    Observable<ResponseBody> getMethodBean(
            @Path(value = "url",encoded = true) String url,
            @QueryMap Map<String, String> param
    );
    @GET("{url}")
    Observable<ResponseBody> getMethod(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> param);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("{url}")
    Observable<ResponseBody> postJson(@Path(value = "url", encoded = true) String url, @Body RequestBody json);

    /**
     * Sends the map as a form-urlencoded body, and Retrofit rejects null keys or values.
     */
    @POST("{url}")
    @FormUrlEncoded
    Observable<ResponseBody> postMethod(@Path(value = "url", encoded = true) String url, @FieldMap Map<String, String> param);

    @Multipart
    @POST("{url}")
    Observable<ResponseBody> postMethodFile(@Path(value = "url", encoded = true) String url, @PartMap Map<String, RequestBody> param, @Part MultipartBody.Part file);

    @Streaming
    @GET()
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
