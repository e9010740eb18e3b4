/*
 * Decides what follows a fetch of the music activity's details. Before the start time it opens the
 * H5 page at h5Url. After that, it starts training if a rope device is connected and otherwise
 * asks for a connection. Server errors and network failures show as toasts.
 */
package com.telbelia.rope.zerobuy

import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.happyexciting.HappyMusicActivityBean
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.HtmlUtils
import com.example.lib_ble.rope.RopeDeviceManager

class MusicActivityCallback(private val h5Url: String, private val activity: ZeroBuyActivity) : CommonNetCallback<BaseData<HappyMusicActivityBean>> {
    override fun onSuccessed(baseData: BaseData<HappyMusicActivityBean>) {
        if (baseData.code == 0) {
            val now = System.currentTimeMillis()
            // currentTimeMillis is in epoch milliseconds, so start must be too; when now equals
            // start the activity counts as started.
            if (now < baseData.data.start) {
                HtmlUtils.jumpToHtmlActivityByUrl(h5Url)
            } else {
                if (!RopeDeviceManager.getINSTANCE().isConnect) {
                    activity.showConnRopeDialog()
                } else {
                    activity.startHappyTraining()
                }
            }
        } else {
            TelbeLiaToast2.show(baseData.message)
        }
    }

    override fun onFailed(msg: String) {
        TelbeLiaToast2.show(msg)
    }
}
