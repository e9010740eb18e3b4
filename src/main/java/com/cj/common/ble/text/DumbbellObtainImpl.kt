/*
 * Fetches firmware version details from the network for a version string set beforehand, and
 * reports the version string to a caller's callback. setVersion must be called first;
 * obtainRopeVersion then sends an updateFirmware request through the shared Retrofit manager. On a
 * successful reply it stores the download path and forced-update flag in public fields before
 * calling the callback, so the callback can read them. A failed request, or an empty data field,
 * passes null to the callback.
 */
package com.cj.common.ble.text

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.base.bean.BaseData
import com.cj.common.bean.FirmwareBean
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.network.netversion.IRopeObtainNetDao
import com.cj.common.network.netversion.RopeVersionCallback
import com.example.lib_network.CommonRetrofitManager

class DumbbellObtainImpl : IRopeObtainNetDao {
     /**
      * Set from the firmware path of the last successful reply; it stays empty until then.
      */
     var netUrl = ""
     private var version = ""
     /**
      * True only when the last reply had forceUpdate equal to 1.
      */
     var isMustOta = false
     override fun obtainRopeVersion(callback: RopeVersionCallback?) {
         // With no version set the request is never sent, and the callback is not called at all.
         if (TextUtils.isEmpty(version)){
             return
         }
         CommonRetrofitManager.getInstance()
             .createRetrofitService(
                 AppNetService::class.java
             )
             .updateFirmware("1", version)
             .compose(
                 CommonRetrofitManager.getInstance().applySchedulers(
                     CommonObserver(object :
                         CommonNetCallback<BaseData<FirmwareBean>> {
                         override fun onSuccessed(bean: BaseData<FirmwareBean>) {
                             try {
                                 LogUtils.iTag("LogInterceptor", "获取固件版本，bean=$bean");
                                 LogUtils.iTag("ota升级", "获取固件版本，bean=$bean");
                             } catch (e: Exception) {
                                 e.printStackTrace()
                             }
                             // A reply whose code is not 0 reaches neither branch, so the callback
                             // gets no call in that case.
                             if (bean.code == 0) {
                                 if (bean.data != null) {
                                     // These fields are written before obtainVersion so that the
                                     // callback can read the new values.
                                     netUrl =  bean.data.flushbonadingPath
                                     isMustOta = bean.data.forceUpdate == 1
                                     callback?.obtainVersion(bean.data.version)
                                 } else {
                                     callback?.obtainVersion(null)
                                 }
                             }
                         }

                         override fun onFailed(msg: String) {
                             callback?.obtainVersion(null)
                         }
                     })
                 )
             )
     }

     /**
      * Must be called before obtainRopeVersion, or that call returns without doing anything.
      */
     fun setVersion(version:String){
         this.version = version
     }
}
