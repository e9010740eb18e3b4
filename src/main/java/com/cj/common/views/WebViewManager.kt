/*
 * Keeps a pool of reusable OneWebView instances behind a lazily created singleton. prepare
 * schedules one instance to be built on the next idle of the calling thread's message queue.
 * obtain takes the first pooled view, creating one if the pool is empty, rebinds its
 * MutableContextWrapper to the caller's context, configures its settings and registers the context
 * under several JavaScript interface names. recycle either destroys the view or resets it and
 * returns it to the pool, and destroy empties the pool.
 */
package com.cj.common.views

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebSettings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils

class WebViewManager private constructor() {
    /**
     * Views waiting for reuse: obtain removes from the front and recycle appends to the end.
     */
    private val webViewCache: MutableList<OneWebView> = ArrayList(1)
    private fun create(context: Context): OneWebView {
        return OneWebView(context)
    }

    fun prepare(context: Context) {
        if (webViewCache.isEmpty()) {
            // Building on idle keeps WebView creation out of the current work, and returning false
            // removes the handler after it runs once. If prepare is called twice before the queue
            // goes idle, two views are added, because the empty check runs at call time.
            Looper.myQueue().addIdleHandler {
                // Wrapping in a MutableContextWrapper lets obtain and recycle swap the base
                // context later without re-creating the view.
                webViewCache.add(create(MutableContextWrapper(context)))
                false
            }
        }
    }

    fun obtain(context: Context): OneWebView {
        if (webViewCache.isEmpty()) {
            webViewCache.add(create(MutableContextWrapper(context)))
        }
        val cacheWebView = webViewCache.removeFirst()
        // The cast holds for views created here, since each is wrapped in a MutableContextWrapper.
        val contextWrapper = cacheWebView.context as MutableContextWrapper
        contextWrapper.baseContext = context
        cacheWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        cacheWebView.settings.allowFileAccess = true
        val userAgent = cacheWebView.settings.userAgentString
        // The marker check keeps the version suffix from being appended again each time a pooled
        // view is reused.
        if (!userAgent.contains("Fitmind/V")) {
            cacheWebView.settings.userAgentString =
                userAgent + "Fitmind/V" + AppUtils.getAppVersionName()
        }
        cacheWebView.settings.domStorageEnabled = true
        cacheWebView.settings.javaScriptEnabled = true //支持javascript
        cacheWebView.settings.textZoom = 100 //网页显示比例
        cacheWebView.settings.loadWithOverviewMode = true //页面全屏
        cacheWebView.settings.defaultTextEncodingName = "UTF-8"
        cacheWebView.settings.allowContentAccess = true
        cacheWebView.settings.allowFileAccess = true
        // The same context object is exposed under all six names, so pages can reach its annotated
        // methods through any of them; recycle removes these same names.
        cacheWebView.addJavascriptInterface(context, "android")
        cacheWebView.addJavascriptInterface(context, "test")
        cacheWebView.addJavascriptInterface(context, "cba")
        cacheWebView.addJavascriptInterface(context, "instrumentCli")
        cacheWebView.addJavascriptInterface(context, "instrumentBtn")
        cacheWebView.addJavascriptInterface(context, "phoneInterface")
        return cacheWebView
    }

    /**
     * 回收站
     *
     * @param webView      需要回收的WebView
     * @param isClearCache 是否清理缓存
     */
    fun recycle(webView: OneWebView, isClearCache: Boolean = false) {
        LogUtils.dTag("html_activity_log", "recycle...isClearCache = $isClearCache")
        // This path destroys the view and does not return it to the pool.
        if (isClearCache) {
            try {
                webView.loadUrl("about:blank")
                webView.clearHistory()
                webView.clearCache(true)
                webView.onPause()
                webView.removeAllViews()
                webView.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                webView.stopLoading()
                // Loading empty HTML instead of destroying keeps the view usable for the next
                // obtain.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                webView.clearHistory()
                webView.webChromeClient = null
                for (name in listOf("android", "test", "cba", "instrumentCli", "instrumentBtn", "phoneInterface")) {
                    webView.removeJavascriptInterface(name)
                }
                (webView.context as? MutableContextWrapper)?.let {
                    // Pointing the wrapper at the application context drops the reference to the
                    // caller's context that obtain set.
                    it.baseContext = it.applicationContext
                }
                val parent = webView.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(webView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block pools the view even if a reset step threw, and the contains
                // check keeps the same view from being pooled twice.
                if (!webViewCache.contains(webView)) {
                    webViewCache.add(webView)
                }
            }
        }

    }

    fun destroy(isClearCache: Boolean = false) {
        LogUtils.dTag("html_activity_log", "destroy...isClearCache = $isClearCache")
        // Pooled views are destroyed only when isClearCache is false; with true, this method does
        // nothing.
        if (!isClearCache) {
            try {
                // Iterating over a copy lets each view be removed from the pool inside the loop.
                for (webView in webViewCache.toList()) {
                    webView.removeAllViews()
                    webView.destroy()
                    webViewCache.remove(webView)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private var sInstance: WebViewManager? = null

        /**
         * Synchronized, so concurrent first calls still create only one instance.
         */
        @Synchronized
        fun getInstance(): WebViewManager {
            if (sInstance == null) {
                sInstance = WebViewManager()
            }
            return sInstance!!
        }
    }
}
