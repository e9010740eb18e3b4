/*
 * Routes the user for a music activity by time and device state. Before the activity's start time
 * it opens the given H5 URL; from then on it either asks the fragment to prompt for a rope
 * connection or starts happy training. Non-zero codes and failures show the message in a toast.
 */
package com.telbelia.sdb.mvvm.fragments

import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.bean.happyexciting.HappyMusicActivityBean
import com.cj.common.net.CommonNetCallback
import com.cj.common.utils.HtmlUtils
import com.example.lib_ble.rope.RopeDeviceManager

class MusicActivityCallback(private val h5Url: String, private val fragment: HomePageFragment) :
    CommonNetCallback<BaseData<HappyMusicActivityBean>> {


    override fun onSuccessed(baseData: BaseData<HappyMusicActivityBean>) {
        if (baseData.code == 0) {
            val curTime = System.currentTimeMillis()
            // Before the activity starts, show its H5 page instead
            if (curTime < baseData.data.start) {
                HtmlUtils.jumpToHtmlActivityByUrl(h5Url)
            } else {
                // Training needs a connected rope, so without one the fragment's connection dialog
                // is shown instead.
                if (!RopeDeviceManager.getINSTANCE().isConnect) {
                    fragment.showConnRopeDialog()
                } else {
                    fragment.startHappyTraining()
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
