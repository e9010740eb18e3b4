// Stand-in for CacheWebView 2.x (ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst): the
// app-wide request interceptor. It answers no request itself, so the WebView loads each one the normal
// way (with its own HTTP cache).
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
    }

    /** null: the WebView fetches the request itself. */
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return null;
    }

    /** null: the WebView fetches the url itself. */
    public WebResourceResponse interceptRequest(String url) {
        return null;
    }
}
