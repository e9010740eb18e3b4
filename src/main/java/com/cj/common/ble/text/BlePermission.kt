/*
 * Runs a callback once the Bluetooth-related runtime permissions are held, asking the user through
 * XXPermissions when needed. On Android 12 (API S) and later it needs BLUETOOTH_SCAN and
 * BLUETOOTH_CONNECT; on older versions it needs fine and coarse location. If they are already
 * granted, the callback runs at once.
 */
package com.cj.common.ble.text

import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.cj.base.mananger.MyApplication
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object BlePermission {

    fun askPermission(dealMessage: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!XXPermissions.isGranted(
                    MyApplication.gContext,
                    Permission.BLUETOOTH_SCAN,
                    Permission.BLUETOOTH_CONNECT
                )
            ) {
                // The request is made against the current top activity. dealMessage runs only when
                // all requested permissions are granted, so a partial grant or a denial leaves it
                // uncalled.
                XXPermissions.with(ActivityUtils.getTopActivity()).permission(Permission.BLUETOOTH_CONNECT)
                    .permission(Permission.BLUETOOTH_SCAN)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                dealMessage()
                            }
                        }

                    })

            } else {
                dealMessage()
            }
        } else {
            if (!XXPermissions.isGranted(
                    MyApplication.gContext,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                )
            ) {
                XXPermissions.with(ActivityUtils.getTopActivity())
                    .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                dealMessage()
                            }
                        }

                        // Denial is ignored here, so the caller gets no signal that dealMessage
                        // will not run.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // 拒绝时不做处理
                        }

                    })
            } else {
                dealMessage()
            }
        }
    }


}
