/*
 * Declares the login module's Retrofit endpoints, each returning an RxJava Observable that a
 * caller subscribes to, for example through CommonOberver. Every route is given as an absolute
 * URL, which Retrofit uses in place of the service's base URL, so one service instance reaches
 * both the account server and the Weibo user API. JSON calls take a RequestBody the caller has
 * already serialized, while query and form calls take plain strings. Endpoints return BaseBean
 * where only a status is read, BaseData with a typed payload for login, password and binding
 * calls, and the bare WeiboUser for the Weibo lookup.
 */
package com.telbelia.lib_login.newimpl.net;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserThirdInfoBean;
import com.cj.base.bean.user.WeiboUser;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface LoginApi {
    /**
     * 发送验证码
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("https://api.example/user/account/smsCode.do")
    Observable<BaseBean> sendCode(@Query("mobile") String phone);

    /**
     * Same SMS endpoint as the one-argument sendCode, with an extra sendCodeType query parameter;
     * the one-argument form leaves that parameter out of the request entirely.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("https://api.example/user/account/smsCode.do")
    Observable<BaseBean> sendCode(@Query("mobile") String phone, @Query("sendCodeType") String sendCodeType);

    /**
     * 验证码登录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("https://api.example/user/account/smsLogin.do")
    Observable<BaseData<UserClient>> phoneCodeLogin(@Body RequestBody requestBody);

    /**
     * 账号登录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("https://api.example/user/account/mobileLogin.do")
    Observable<BaseData<UserClient>> phoneLogin(@Body RequestBody requestBody);

    /**
     * 重置密码
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @PUT("https://api.example/user/pub/appCommon/resetPass.do")
    Observable<BaseData<UserClient>> restPassword(@Body RequestBody requestBody);

    /**
     * 第三方登录
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("https://api.example/user/account/thirdPartyLogin.do")
    Observable<BaseData<UserClient>> thirdLogin(@Body RequestBody requestBody);

    /**
     * 判断短信验证码是否正确接口
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("https://api.example/user/account/checkCode.do")
    Observable<BaseBean> checkPhoneCode(@Query("mobile") String mobile, @Query("checkCode") String checkCode);


    Observable<BaseBean> checkPhoneCode(@Body RequestBody requestBody);

    /**
     * APP登录 APP已经登录保存登录状态的情况
     */
    @GET("https://api.example/user/account/userInfo.do")
    Observable<BaseData<UserClient>> loginByToken();

    /**
     * 绑定手机号接口
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("https://api.example/user/account/bindThirdParty.do")
    Observable<BaseData<UserThirdInfoBean>> bindThirdParty(@Body RequestBody requestBody);

    /**
     * @描述 微博根据uid获取用户信息
     */
    @GET("https://api.weibo.com/2/users/show.json")
    Observable<WeiboUser> userInfoByWeibo(@Query("access_token") String accessToken, @Query("uid") String uid);


    /**
     * 修改登录的密码
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @PUT("https://api.example/user/account/updatePassword.do")
    Observable<BaseData<UserClient>> updatePassword(@Body RequestBody body);

    //绑定openid
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @PUT("https://api.example/user/account/bindWechatOpenid.do")
    @FormUrlEncoded
    Observable<BaseBean> bindWechatOpenid(
            @Field("wechatOpenid") String wechatOpenid
    );
}
