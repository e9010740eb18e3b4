/*
 * Runs the supplied logic only when every requested permission is granted. A partial grant shows a
 * toast instead, and a denial goes to BlePermissionsUtil along with the activity.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.ropeble.BlePermissionsUtil
import com.cj.common.utils.permission.PermissionCommonUtil
import com.hjq.permissions.OnPermissionCallback

class CreateCustomActionActivityAuthority1(
    private val logic: () -> Unit,
    private val activity: CreateCustomActionActivity
) : OnPermissionCallback {


    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Both callbacks close the top dialog first, before any logic, toast or denial handling
        // runs.
        PermissionCommonUtil.dismissTopDialog()

        if (allGranted) {
            logic()

        } else {
            TelbeLiaToast2.show("权限未正常授予")
        }
    }

    /**
     * The flag doNotAskAgain is passed through so that BlePermissionsUtil can treat a permanent
     * denial differently.
     */
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        PermissionCommonUtil.dismissTopDialog()
        BlePermissionsUtil.onDenied(activity, doNotAskAgain, permissions)
    }

}
