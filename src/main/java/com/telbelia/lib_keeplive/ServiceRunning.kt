/*
 * Asks ActivityManager for the running services and returns true at the first one whose class name
 * equals serviceName.
 */
package com.telbelia.lib_keeplive

import android.app.ActivityManager
import android.content.Context

/**
 * 服务是否在运行
 */
fun isServiceRunning(context: Context, serviceName: String): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    @Suppress("DEPRECATION")
    for (info in manager.getRunningServices(Int.MAX_VALUE)) {
        if (info.service.className == serviceName) {
            return true
        }
    }
    return false
}
