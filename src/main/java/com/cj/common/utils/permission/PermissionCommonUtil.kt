/*
 * Shows and dismisses one top pop notification that explains why a permission is being requested.
 * The caller passes either its own title and message or a PermisstionType code, which selects
 * preset Chinese text. The latest notification is stored in dialog so that dismissTopDialog can
 * close it. Each show call overwrites that reference, so only the most recently shown notification
 * can be closed through it.
 */
package com.cj.common.utils.permission

import com.cj.base.log.LogUtils
import com.kongzue.dialogx.dialogs.PopNotification

object PermissionCommonUtil {
    private var dialog:PopNotification?=null
    /**
     * 显示顶部弹窗
     */
    fun toShowTopDiglog(title:String,mssage:String){
        LogUtils.showCoutomMessage("权限弹窗","显示")
        // noAutoDismiss keeps the notification on screen until dismissTopDialog is called.
        dialog=PopNotification.show(title,mssage).noAutoDismiss()
    }

    fun toShowTopDiglog(type:Int){
        val title:String
        val message:String
        when(type){
            PermisstionType.CAMERA->{
                title="拍照权限使用说明"
                message="用于图片分享、设置头像、发布动态、扫码等功能"
            }
            PermisstionType.MEDIA->{
                title="媒体访问权限说明"
                message="提供对用户选择的照片和视频的临时授权和临时访问权限,用于设置头像、分享照片、发布动态等功能使用"
            }
            PermisstionType.STORAGE->{
                title="申请外部存储权限说明"
                message="我们需要读取外部存储权限用于获取手机上的图片、视频等内容，用于设置头像、分享照片、发布动态等功能使用"
            }
            PermisstionType.STORAGE_CAMERA->{
                title="申请拍照与文件存储权限"
                message="调用系统相机拍摄照片,读取外部存储权限获取手机上的图片、视频等内容,用于设置头像、分享照片、发布动态等功能使用"
            }
            PermisstionType.BLE->{
                title="申请蓝牙查找、连接权限"
                message="我们需要获取蓝牙查找、连接权限,用于扫描、连接智能设备使用"
            }
            else ->{
                title=""
                message=""
            }
        }
        LogUtils.showCoutomMessage("权限弹窗","显示")
        dialog=PopNotification.show(title,message).noAutoDismiss()
    }
    fun dismissTopDialog(){
        LogUtils.showCoutomMessage("权限弹窗","关闭")
        // Does nothing if no notification has been shown yet. The reference is never cleared, so
        // repeated calls target the same instance.
        dialog?.let {
            it.dismiss()
        }
    }
}
