/*
 * Drops a request when an identical one has already been recorded. The request's string form is
 * hashed into a key and looked up in the shared CommonRetrofitManager.requestIdsMap. An unseen key
 * is stored with the current time and the request goes on down the chain. A known key is answered
 * locally and never reaches the network.
 */
package com.example.lib_network.interceptors;

import com.cj.base.log.LogUtils;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.utils.MD5RequestUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 过滤拦截重复请求
 */
public class AvoidRepeatInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //取特征作为唯一标识
        String dataKey = MD5RequestUtil.getUpperMD5Str(request.toString());
        Long value = CommonRetrofitManager.requestIdsMap.get(dataKey);
        if (value == null) {
            CommonRetrofitManager.requestIdsMap.put(dataKey, System.currentTimeMillis());
        } else {
            LogUtils.showCoutomMessage("LogInterceptor", "重复请求request:" + request.toString());
            // The synthetic reply has code 429 (so isSuccessful is false), an empty body and the
            // original request attached, so callers can read it like a server response.
            return new Response.Builder()
                    .protocol(Protocol.HTTP_1_1)
                    .code(429)
                    .message("重复请求")
                    .body(ResponseBody.create(null, ""))
                    .request(request)
                    .build();
        }
        return chain.proceed(request);
    }
}
