/*
 * Logs each HTTP exchange through LogUtils, adds an entry to the app-wide SharedViewModel for the
 * debug panel, and files a custom crash-report log for every unsuccessful response. intercept
 * first logs the request line and, through bodyToString, the headers and body. It then proceeds,
 * reads the whole response body into a string and logs it. The response is rebuilt around that
 * string because the original body can be read only once. The token header is masked as *** in
 * both the logged and the reported header lists.
 */
package com.example.lib_network.interceptors;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.umeng.umcrash.UMCrash;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * @description 请求日志拦截器
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    /**
     * Read from the application singleton when the interceptor is constructed, so MyApplication
     * must already be initialised at that point.
     */
    private final SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    private BleTestBean bleTestBean;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The LogUtils config is global, so turning the head switch off affects all LogUtils
        // output, not just this tag.
        LogUtils.Config config = LogUtils.getConfig();
        //关闭日志头信息
        config.setLogHeadSwitch(false);
        LogUtils.iTag(TAG, "--> " + request.method() + ' ' + request.url().url());
        String bodyStr = "";
        // For the log-upload URL, bodyToString is skipped, so neither its headers nor its zip body
        // are printed. bodyStr then stays empty in the panel entry and in any error report.
        if (!request.url().url().toString().contains("https://server.example/server-service/log/uploadZip.do?type=FIT")) {//上传日志不打印body
            bodyStr = bodyToString(request);
        }

        LogUtils.iTag(TAG, "--> END");

        // Timing starts after the request is logged and ends after body.string(), so tookMs covers
        // the round trip plus downloading the whole body.
        long startNs = System.nanoTime();
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body != null) {
            MediaType mediaType = body.contentType();
            // string() drains and closes the body, so from here on bodyString is the only copy and
            // is reused for the panel, the error report and the rebuilt response.
            String bodyString = body.string();
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            LogUtils.iTag(TAG, "<-- " + request.method() + ' ' + response.code() + ' ' + response.message() + ' ' + request.url().url() + ' ' + response.protocol() + ' ' + tookMs + "ms");
            LogUtils.iTag(TAG, "<-- body:" + bodyString);

            LogUtils.iTag(TAG, "<-- END");
            // The debug panel's network tab lists each exchange, newest first. A bean of its own
            // for each call, as calls run on several threads at once.
            BleTestBean bean = new BleTestBean();
            bean.setTime(System.currentTimeMillis());
            bean.setInfo(request.method() + ' ' + response.code() + ' ' + request.url().url() + "\n" + bodyStr + "\n" + bodyString);
            bean.setType(BleTestBean.BleTextType.DATA);
            applicationScopeViewModel.addNetWorkInfo(bean);
            //请求不是成功的日志上报
            if (!response.isSuccessful()) {
                String param = "";
                if (METHOD_GET.equals(request.method())) {
                    param = CollectionUtils.toString(request.url().newBuilder().build().queryParameterNames());
                } else if (METHOD_POST.equals(request.method())) {
                    if (request.body() instanceof FormBody) {
                        FormBody body1 = (FormBody) request.body();
                        List<String> params = new ArrayList<>();
                        for (int i = 0; i < body1.size(); ++i) {
                            params.add(body1.encodedName(i));
                            params.add(body1.encodedValue(i));
                        }
                        param = CollectionUtils.toString(params);
                    }
                }
                Headers headers = request.headers();
                int headerCount = headers.size();
                List<String> headersList = new ArrayList<>();
                for (int i = 0; i < headerCount; i++) {
                    String key = headers.name(i);
                    headersList.add(key + ":" + (TokenInterceptor.HEADER_TOKEN.equalsIgnoreCase(key) ? "***" : headers.get(key)) + ",");
                }
                StringBuilder builder = new StringBuilder();
                builder.append("request：" + request.url().url()).append("\n");
                builder.append("body：" + bodyStr).append("\n");
                builder.append("param：" + param).append("\n");
                builder.append("header：" + CollectionUtils.toString(headersList)).append("\n");
                // Always false here, because a timeout makes chain.proceed throw before this block
                // is reached.
                builder.append("isTimeOut：" + false).append("\n");
                builder.append("result：" + bodyString).append("\n");
                builder.append("userId：+" + UserInfoManage.getInstance().getUserClient().getId());
                UMCrash.generateCustomLog(builder.toString(), "PageError");
            }
            // The rebuilt body keeps the original content type, so later interceptors and Retrofit
            // converters can still parse it.
            response = response.newBuilder()
                    .body(ResponseBody.create(mediaType, bodyString))
                    .build();
        }
        return response;
    }

    /**
     * Logs every request header (token masked), then serializes the body into an in-memory Buffer
     * and decodes it as UTF-8. It returns an empty string for a missing body or on any exception,
     * so a logging failure never fails the call.
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            Headers headers = request.headers();
            int headerCount = headers.size();
            for (int i = 0; i < headerCount; i++) {
                String key = headers.name(i);
                LogUtils.iTag(TAG, "--> " + key + ": " + (TokenInterceptor.HEADER_TOKEN.equalsIgnoreCase(key) ? "***" : headers.value(i)));
            }
            if (body == null) return "";
            final Buffer buffer = new Buffer();
            // Binary bodies are decoded as UTF-8 too, so their logged text may be garbled.
            body.writeTo(buffer);
            String bodyString = buffer.readString(StandardCharsets.UTF_8);
            LogUtils.iTag(TAG, "--> body:" + bodyString);
            return bodyString;
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
