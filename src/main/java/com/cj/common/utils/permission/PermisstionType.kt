/*
 * Integer codes for the permission explanations that PermissionCommonUtil.toShowTopDiglog selects.
 * The IntDef annotation lets lint flag annotated parameters given any other value, and it is kept
 * in source only.
 */
package com.cj.common.utils.permission

import androidx.annotation.IntDef

@IntDef(PermisstionType.CAMERA, PermisstionType.MEDIA, PermisstionType.STORAGE,PermisstionType.STORAGE_CAMERA,PermisstionType.BLE)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class PermisstionType {
    /**
     * Values 0 to 4 each match one branch of the when in toShowTopDiglog(type).
     */
    companion object {
        /**
         * 拍照
         */
        const val CAMERA = 0

        /**
         * 多媒体访问
         */
        const val MEDIA = 1

        /**
         * 外部存储
         */
        const val STORAGE = 2

        /**
         * 拍照与外部存储权限
         */
        const val STORAGE_CAMERA = 3

        /**
         * 蓝牙
         */
        const val BLE = 4
    }
}
