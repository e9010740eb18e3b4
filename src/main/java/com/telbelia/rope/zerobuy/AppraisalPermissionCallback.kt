/*
 * Acts on the answer to the camera permission request made before an evaluation. If every
 * permission was granted, it opens TrainEvaluationActivity with the assessment settings given at
 * construction; otherwise it explains the refusal with a toast. Both outcomes first close the
 * dialog that PermissionCommonUtil keeps on top.
 */
package com.telbelia.rope.zerobuy

import android.content.Intent
import com.cj.base.utils.TelbeLiaToast2
import com.cj.base.utils.ToastUitls
import com.cj.common.utils.permission.PermissionCommonUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.telbelia.rope.exam.view.TrainEvaluationActivity

/**
 * 测评摄像头权限，连接跳绳后再次申请
 */
class AppraisalPermissionCallback(
    private val activity: ZeroBuyActivity,
    private val id: String?,
    private val assessThreshold: String?,
    private val assessSwitch: Boolean,
    private val targetTrainingTime: Int,
    private val targetNumber: Int
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        PermissionCommonUtil.dismissTopDialog()
        // Only part of the list was granted, so no screen opens.
        if (!allGranted) {
            TelbeLiaToast2.show("权限未正常授予")
            return
        }
        val intent = Intent(activity, TrainEvaluationActivity::class.java)
        // id and assessThreshold may be null; they are then stored as null extras.
        intent.putExtra("id", id)
        intent.putExtra("assessThreshold", assessThreshold)
        intent.putExtra("assessSwitch", assessSwitch)
        intent.putExtra("targetTrainingTime", targetTrainingTime)
        intent.putExtra("targetNumber", targetNumber)
        activity.startActivity(intent)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        super.onDenied(permissions, never)
        PermissionCommonUtil.dismissTopDialog()
        if (never) {
            // never marks a permanent refusal, where a new request would bring no system prompt.
            ToastUitls.showShortToast(activity, activity.converText("被永久拒绝授权，请手动授予定位权限"))
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity, permissions)
        } else {
            ToastUitls.showShortToast(activity, activity.converText("获取权限失败"))
        }
    }
}
