/*
 * Retrofit interface; both calls return RxJava3 Observables, so the Retrofit instance needs an
 * RxJava3 call adapter.
 */
package com.cj.base.oss;

import com.cj.base.violation.BaiduImageViolation;
import com.cj.base.violation.BaiduUserToken;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Baidu censor endpoints, relative to ViolationsUtil's BAIDU_URL.
 */
public interface ApiBaidu {

    /**
     * Sends grant type, client id and secret as query parameters of a POST with no body fields;
     * checkImage likewise puts access_token in the query but image and imgType in a form-encoded
     * body.
     */
    @POST("oauth/2.0/token")
    Observable<BaiduUserToken> getBaiduToken(@Query("grant_type") String grantType,
                                             @Query("client_id") String clientId,
                                             @Query("client_secret") String clientSecret);

    /**
     * imgType 0 is a still image.
     */
    @FormUrlEncoded
    @POST("rest/2.0/solution/v1/img_censor/v2/user_defined")
    Observable<BaiduImageViolation> checkImage(@Query("access_token") String accessToken,
                                               @Field("image") String image,
                                               @Field("imgType") int imgType);
}
