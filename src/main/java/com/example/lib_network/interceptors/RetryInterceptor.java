/*
 * Reads every response body as a BaseData JSON envelope and reacts to two business codes. Code
 * 10005 triggers a synchronous token refresh and a single resend of the original request with the
 * new token header. Code 10004 posts a re_login event on LiveEventBus while still returning the
 * response. Because the body is consumed into a string, it is put back into a rebuilt response
 * before returning. Any exception while reading or parsing is printed, and the response as it
 * stands is returned.
 */
package com.example.lib_network.interceptors;

import android.text.TextUtils;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.example.lib_network.model.RefreshBean;
import com.example.lib_network.utils.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 验证token过期失败的拦截器,重试拦截器
 */
public class RetryInterceptor implements Interceptor {
    private String TAG = "LogInterceptor";
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        try {
            MediaType mediaType = response.body().contentType();
            if (response.body() != null) {
                String result = response.body().string();
                BaseData base = null;
                try {
                    // A body that is not JSON, or does not match BaseData, leaves base null, so
                    // neither code branch runs and the response only gets its body rebuilt.
                    base = GsonUtils.fromJson(result, BaseData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (base != null && base.getCode() == 10005) {//token过期
                    LogUtils.showCoutomMessage(TAG,"重试拦截器拦截10005");
                    response = response.newBuilder().body(ResponseBody.create(mediaType, result)).build();
                    String newToken = getNewToken();
                    // 使用新的token，创建新的请求
                    Request newRequest = chain.request()
                            .newBuilder()
                            .header(TokenInterceptor.HEADER_TOKEN, TextUtils.isEmpty(newToken) ? "" : newToken)
                            .build();
                    // header() replaces any Access-Token already on the request instead of adding
                    // a second one, and an empty string is sent when the refresh failed. The
                    // retried response is returned unchecked, so a second 10005 goes back to the
                    // caller rather than triggering another refresh.
                    return chain.proceed(newRequest);
                }
                //token失效,跳转登录页
                if (base != null && base.getCode() == 10004) {
                    LogUtils.showCoutomMessage(TAG,"重新登录拦截10004");
                    // The event does not stop the call: the caller still receives this 10004
                    // response with its rebuilt body.
                    LiveEventBus.get("re_login", String.class).post("re_login");
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "网络请求收到10004消息，接口=" + request.url().url() + ",\n返回内容=" + result);
                }
                response = response.newBuilder().body(ResponseBody.create(mediaType, result)).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Calls the refresh endpoint synchronously on the current OkHttp thread, using the stored
     * refresh token and a Retrofit service from CommonRetrofitManager. Only on code 0 are the new
     * access and refresh tokens written back to UserInfoManage and the access token returned. A
     * null body or any other code returns an empty string and leaves the stored tokens unchanged.
     */
    private String getNewToken() throws IOException {
        Call<BaseData<RefreshBean>> call = CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).refreshToken(UserInfoManage.getInstance().getUserClient().getRefreshToken());
        BaseData<RefreshBean> loginBaseBean = call.execute().body();
        String accessToken = "";
        if (loginBaseBean != null && loginBaseBean.getCode() == 0) {
            accessToken = loginBaseBean.getData().getAccess_token();
            UserClient userInfo = UserInfoManage.getInstance().getUserClient();
            userInfo.setAccessToken(accessToken);
            userInfo.setRefreshToken(loginBaseBean.getData().getRefresh_token());
            UserInfoManage.getInstance().setUserClient(userInfo);
        }
        return accessToken;
    }

}
