// Stand-in for CacheWebView 2.x (ren.yale.android.cachewebviewlib.WebViewCacheInterceptor): only its
// Builder is used. This stand-in keeps no cache of its own (see WebViewCacheInterceptorInst), so the
// settings are taken and not used.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

public class WebViewCacheInterceptor {

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setCachePath(File cachePath) {
            return this;
        }

        public Builder setDynamicCachePath(File dynamicCachePath) {
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            return this;
        }

        public Builder setConnectTimeoutSecond(long connectTimeoutSecond) {
            return this;
        }

        public Builder setReadTimeoutSecond(long readTimeoutSecond) {
            return this;
        }

        public Builder setCacheType(CacheType cacheType) {
            return this;
        }
    }
}
