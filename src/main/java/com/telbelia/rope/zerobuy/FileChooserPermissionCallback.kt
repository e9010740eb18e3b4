/*
 * Answers a web page's file input once the camera and storage permissions are settled. With all of
 * them granted, an input that asks for capture goes straight to takeCamera, and any other input
 * first asks the page for its pick limit and then opens takePhoto. On refusal it shows a toast and
 * opens the system settings when the refusal is permanent.
 */
package com.telbelia.rope.zerobuy

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cj.common.utils.permission.PermissionCommonUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 网页选择文件：相机或相册权限
 */
class FileChooserPermissionCallback(
    private val fileChooserParams: WebChromeClient.FileChooserParams?,
    private val activity: ZeroBuyActivity,
    private val filePathCallback: ValueCallback<Array<Uri>>?,
    private val chooseMode: Int,
    private val webView: WebView?
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        PermissionCommonUtil.dismissTopDialog()
        if (all) {
            //判断webView是否限制直接调用相机
            if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                activity.takeCamera(filePathCallback, chooseMode)
            } else {
                // The page's maxNum() sets the pick limit; anything but a number falls back to 9.
                webView?.evaluateJavascript("javascript:maxNum()") { s ->
                    try {
                        // evaluateJavascript returns the value as JSON, so a number like 5 arrives
                        // as "5" and parses, while a string arrives quoted and undefined as
                        // "null"; both fall through to 9.
                        activity.takePhoto(filePathCallback, s.toInt(), chooseMode)
                    } catch (e: NumberFormatException) {
                        activity.takePhoto(filePathCallback, 9, chooseMode)
                    }
                }
            }
        } else {
            activity.showToast("部分权限未正常授予")
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        PermissionCommonUtil.dismissTopDialog()
        if (never) {
            activity.showToast("被永久拒绝授权，请手动授予相机及文件储存权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.showToast("获取权限失败")
        }
        // Null cancels the pending chooser request, so the page is not left waiting for files.
        filePathCallback?.onReceiveValue(null)
        super.onDenied(permissions, never)
    }
}
