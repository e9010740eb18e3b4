/*
 * Adds the common headers to each outgoing request: the stored access token, language, local time
 * zone, a user agent built from the app version and the system http.agent, and the app version.
 * Both the token and the user agent are reduced to tab and printable ASCII, because OkHttp's
 * addHeader throws on any other character in a header value.
 */
package com.example.lib_network.interceptors;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.language.LanguageUtil;
import com.cj.base.utils.timezone.TimeZoneUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description 添加通用请求参数拦截器
 */
public class TokenInterceptor implements Interceptor {
    /**
     * Shared with LogInterceptor and RetryInterceptor, so masking and token replacement use the
     * same header name.
     */
    public static String HEADER_TOKEN  = "Access-Token";
    public static String HEADER_ZONE  = "Time-Zone";//请求使用的时区
    public static String HEADER_AGENT  = "User-Agent";//userAgent
    public static String HEADER_VERSION  = "Accept-Version";
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = UserInfoManage.getInstance().getUserClient().getAccessToken();
        LogUtils.showCoutomMessage("LogInterceptor","access_token="+(TextUtils.isEmpty(token) ? "" : "***"));
        // An empty string, not null, is sent when there is no token or it contains a disallowed
        // character, so the header is always present.
        String headerToken = checkToken(token);
        //系统userAgent不含Android时补充标识
        String strAgent = "";
            // An empty http.agent, or one that already contains Android, gets nothing appended;
            // any other agent gets /Android appended.
            if (!TextUtils.isEmpty(System.getProperty("http.agent")) && !System.getProperty("http.agent").contains("Android")) {
            strAgent = "/Android";
        }
        Request build = chain.request().newBuilder().addHeader(HEADER_TOKEN, headerToken)
                .addHeader("Accept-Language", LanguageUtil.getLanguage())
                .addHeader(HEADER_ZONE, TimeZoneUtil.getLocalTimeZone())
                .addHeader(HEADER_AGENT, ("FITMIND/"+ AppUtils.getAppVersionName() +"/" + System.getProperty("http.agent") + strAgent).replaceAll("[^\\t\\x20-\\x7E]", ""))
                .addHeader(HEADER_VERSION, AppUtils.getAppVersionName())
                .build();
        return chain.proceed(build);
    }

    /**
     * 检测tocken内容
     */
    private String checkToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return "";
        } else {
            int len = token.length();
            for (int i = 0; i < len; i++) {
                char c = token.charAt(i);
                // A single control character other than tab, or any char of 127 or above, rejects
                // the whole token. For example, a token ending in a newline becomes an empty
                // string.
                if ((c <= 31 && c != 9) || c >= 127) {
                    return "";
                }
            }
        }
        return token;
    }

    private boolean isMessyCode(String strName) {
        return true;
    }
}
