/*
 * Handles the server answer on whether a one-time behavior of the given type has happened. Only a
 * non-null response with code zero is used. Type 6 writes the boolean into the
 * before_Show_userInfo_dialog preference. Every other type only sets the fragment's isGuide to
 * true, and never back to false. Failures are ignored.
 */
package com.telbelia.rope.main.view

import com.blankj.utilcode.util.SPUtils
import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.net.CommonNetCallback

/**
 * 获取一次性行为的回调
 */
class GetFirstBehaviorCallback(private val type: Int, private val fragment: RopeMainFragment) :
    CommonNetCallback<BaseData<Boolean?>> {
    /**
     * 成功回调
     *
     * @param baseData
     */
    override fun onSuccessed(baseData: BaseData<Boolean?>?) {
        LogUtils.showCoutomMessage("LogInterceptor", "一次性行为=$baseData" + "type=$type")
        if (null != baseData && baseData.code == 0) {
            if (type == 6) {
                // A null data counts as false, so the preference is stored as false.
                if (baseData.data == true) {
                    SPUtils.getInstance().put("before_Show_userInfo_dialog", true)
                } else {
                    SPUtils.getInstance().put("before_Show_userInfo_dialog", false)
                }
            } else {
                if (baseData.data == true) {
                    fragment.isGuide = true
                }
            }
        }
    }

    /**
     * 出错是回调
     *
     * @param msg 失败原因
     */
    override fun onFailed(msg: String?) {}
}
