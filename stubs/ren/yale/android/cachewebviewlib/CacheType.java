// Stand-in for CacheWebView 2.x (ren.yale.android.cachewebviewlib.CacheType): how hard the web cache is used.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    FORCE
}
