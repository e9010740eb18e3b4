/*
 * Acts on the server's yes/no answer to a one-time behaviour check on the zero-buy screen and
 * decides how to reach rope binding. True goes straight to goBindRope. False sets the device type
 * to student and tries to connect a rope device before binding. The same flag is saved under
 * before_Show_userInfo_dialog.
 */
package com.telbelia.rope.zerobuy

import com.blankj.utilcode.util.SPUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.ble.DeviceConnectUtil
import com.cj.common.ble.DeviceLocalUtil
import com.cj.common.net.CommonNetCallback

/**
 * 0元购一次性行为判断
 */
class FirstBehaviorCallback(private val type: Int, private val activity: ZeroBuyActivity) : CommonNetCallback<BaseData<Boolean>> {
    override fun onSuccessed(data: BaseData<Boolean>?) {
        LogUtils.showCoutomMessage("LogInterceptor", "一次性行为=" + data + "type=" + type)
        // A null body or a nonzero code does nothing, so the saved flag keeps its old value.
        if (data != null && data.code == 0) {
            if (data.data) {
                activity.goBindRope()
            } else {
                DeviceLocalUtil.deviceType = "student"
                // If this returns false, nothing here calls goBindRope; the FirstBehaviorLeftClick
                // passed in calls it when clicked.
                val isConnect = DeviceConnectUtil().connectRopeDevice(activity, FirstBehaviorLeftClick(activity))
                if (isConnect) {
                    activity.goBindRope()
                }
            }

            if (data.data) {
                SPUtils.getInstance().put("before_Show_userInfo_dialog", true)
            } else {
                SPUtils.getInstance().put("before_Show_userInfo_dialog", false)
            }

        }
    }

    override fun onFailed(msg: String?) {
    }
}
