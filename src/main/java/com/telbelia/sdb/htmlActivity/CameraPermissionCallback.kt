/*
 * Reacts to the permission result: a full grant hands filePathCallback to activity.takeCamera,
 * while a partial grant or a denial answers the chooser with null once and shows a toast.
 */
package com.telbelia.sdb.htmlActivity

import android.net.Uri
import android.webkit.ValueCallback
import com.cj.common.utils.permission.PermissionCommonUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Opens the camera once camera and storage are granted; otherwise the page's chooser gets no file.
 */
class CameraPermissionCallback(
    private val activity: PushHtmlActivity,
    private val filePathCallback: ValueCallback<Array<Uri>>?
) : OnPermissionCallback {

    /**
     * Guards answerChooserEmpty so this callback answers the chooser with null at most once.
     */
    private var chooserAnswered = false

    private fun answerChooserEmpty() {
        if (chooserAnswered) return
        chooserAnswered = true
        filePathCallback?.onReceiveValue(null)
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // The top dialog is dismissed first on every result.
        PermissionCommonUtil.dismissTopDialog()
        if (all) {
            activity.takeCamera(filePathCallback)
        } else {
            answerChooserEmpty()
            activity.showToast("部分权限未正常授予")
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        PermissionCommonUtil.dismissTopDialog()
        answerChooserEmpty()
        if (never) {
            activity.showToast("被永久拒绝授权，请手动授予相机及文件储存权限")
            // On permanent denial this also opens the settings page for the denied permissions.
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            activity.showToast("获取权限失败")
        }
    }
}
