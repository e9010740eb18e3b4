/*
 * Decides how a WebView file-chooser request goes on once the permission request is answered. When
 * every permission is granted, it opens the fragment's camera capture or its photo picker, asking
 * the page for the picker limit. On denial it shows a toast, opens the system permission settings
 * if the denial is permanent, and hands null to the pending file callback.
 */
package com.telbelia.sdb.mvvm.fragments

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cj.common.utils.permission.PermissionCommonUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class FileChooserPermissionCallback(
    private val fileChooserParams: WebChromeClient.FileChooserParams?,
    private val fragment: ScheduleDiaryHtmlFragment,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val chooseMode: Int,
    private val webView: WebView?
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        PermissionCommonUtil.dismissTopDialog()
        // A partial grant only shows a toast and starts neither the camera nor the picker.
        if (all) {
            //判断webView是否限制直接调用相机
            if (fileChooserParams?.isCaptureEnabled == true) {
                fragment.takeCamera(filePathCallback, chooseMode)
            } else {
                webView?.evaluateJavascript("javascript:maxNum()", {
                    // 这里是JavaScript代码执行的结果

                    try {
                        // evaluateJavascript returns the result as JSON text, so a number such as
                        // 3 parses, while "null" or a quoted string throws and the limit falls
                        // back to 9.
                        val maxNum: Int = it.toInt()
                        fragment.takePhoto(filePathCallback, maxNum, chooseMode)
                    } catch (ex: NumberFormatException) {
                        fragment.takePhoto(filePathCallback, 9, chooseMode)
                    }

                })
            }
        }else{
            fragment.showToast("部分权限未正常授予")
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
         PermissionCommonUtil.dismissTopDialog()
        if (never) {
            fragment.showToast("被永久拒绝授权，请手动授予相机及文件储存权限")
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(fragment.context, permissions)
        }else{
            fragment.showToast("获取权限失败")
        }
        // Passing null ends the WebView's pending chooser request with no files.
        filePathCallback.onReceiveValue(null)
        super.onDenied(permissions, never)
    }
}
