/*
 * Handles the camera and storage permission result for a WebView file chooser. When every
 * permission is granted, it either opens the camera or asks the page's maxNum() for a limit and
 * opens the photo picker with it. A partial grant only shows a toast. A denial shows a toast and
 * answers the chooser with null.
 */
package com.telbelia.sdb.htmlActivity

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cj.common.utils.permission.PermissionCommonUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class FileChooserPermissionCallback(
    private val fileChooserParams: WebChromeClient.FileChooserParams?,
    private val activity: HtmlActivity,
    private val filePathCallback: ValueCallback<Array<Uri>>?,
    private val chooseMode: Int,
    private val webView: WebView?
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        PermissionCommonUtil.dismissTopDialog()

        if (all) {
            // Capture-enabled requests go straight to the camera and never ask the page for a
            // limit.
            if (fileChooserParams?.isCaptureEnabled == true) {
                activity.takeCamera(filePathCallback, chooseMode)
                return
            }

            webView?.evaluateJavascript("javascript:maxNum()") { value ->
                try {
                    // The JavaScript result arrives as JSON text: a bare number such as 3 parses
                    // to 3, while a quoted string or null throws, and the picker falls back to a
                    // limit of 9.
                    activity.takePhoto(filePathCallback, value.toInt(), chooseMode)
                } catch (e: NumberFormatException) {
                    activity.takePhoto(filePathCallback, 9, chooseMode)
                }
            }
        } else {
            activity.showToast("部分权限未正常授予")
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        PermissionCommonUtil.dismissTopDialog()

        if (never) {
            activity.showToast("被永久拒绝授权，请手动授予相机及文件储存权限")
            // A permanent denial can't be asked again in-app, so the system permission settings
            // page is opened for these permissions.
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.showToast("获取权限失败")
        }
        // Answering null closes the pending chooser request whether or not the denial is
        // permanent.
        filePathCallback?.onReceiveValue(null)
        super.onDenied(permissions, never)
    }
}
