/*
 * A full grant asks the page for the picture count and then opens the album; a partial grant or a
 * denial answers filePathCallback with null and shows a toast.
 */
package com.telbelia.sdb.htmlActivity

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import com.cj.common.utils.permission.PermissionCommonUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Opens the album once storage is granted; the page's maxNum() sets how many pictures may be
 * picked, 9 when it gives no number.
 */
class StoragePermissionCallback(
    private val webView: WebView?,
    private val activity: PushHtmlActivity,
    private val filePathCallback: ValueCallback<Array<Uri>>?
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        PermissionCommonUtil.dismissTopDialog()
        if (!all) {
            filePathCallback?.onReceiveValue(null)
            activity.showToast("部分权限未正常授予")
            return
        }
        // The script result arrives later as a JSON-encoded string: a returned number 3 gives 3,
        // while a returned string, null or undefined fails toIntOrNull and gives 9.
        webView?.evaluateJavascript("javascript:maxNum()") { value ->
            activity.takePhoto(filePathCallback, value?.toIntOrNull() ?: 9)
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        PermissionCommonUtil.dismissTopDialog()
        filePathCallback?.onReceiveValue(null)
        if (never) {
            activity.showToast("被永久拒绝授权，请手动授予文件储存权限")
            // On permanent denial this also opens the settings page for the denied permissions.
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.showToast("获取权限失败")
        }
    }
}
