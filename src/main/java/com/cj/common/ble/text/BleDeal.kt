/*
 * Drives dumbbell firmware upgrades from the UI layer. requestNetVersion asks DumbbellObtainImpl
 * for the server version of each known device; when one comes back it queues an OTATask and posts
 * a "dumbbellOTATask" event, otherwise it may raise a one-time low-power alarm. otaWork shows a
 * confirmation dialog, then runs DumbbellOtaManage behind a progress dialog. The shared flags
 * coordinate this: DumbbellConstants.ISINOTA blocks re-entry while a prompt or upgrade is active,
 * and IS_CAN_SCAN pauses scanning during the transfer.
 */
package com.cj.common.ble.text

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cj.base.log.LogUtils
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.views.TargetProgressView
import com.example.lib_ble.utils.RopeMathUtil
import com.example.lib_dialog.v3.CustomDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.blankj.utilcode.util.LogUtils as BlankjLogUtils

object BleDeal {


    /**
     * Prompts for and runs an upgrade of the device at macAddress from the package at netUrl, and
     * returns at once while ISINOTA is set. When isForceUpdate is true, the skip label is empty
     * and failure events carry 1 instead of 0.
     */
    fun otaWork(macAddress: String, localVersion: String, isForceUpdate: Boolean = false, netUrl: String) {
        if (DumbbellConstants.ISINOTA) {
            return;
        }
        LogUtils.showCoutomMessage(tag, "doWork")
        // If the top activity is not a FragmentActivity, nothing is shown and ISINOTA is left as
        // it was.
        if (ActivityUtils.getTopActivity() is FragmentActivity) {
            val skipStr = if (!isForceUpdate) "下次再说" else "";

            // Set before the dialog appears so that a second call returns early; the skip callback
            // and the end of the upgrade attempt clear it.
            DumbbellConstants.ISINOTA = true;

            DialogCenterFactory(ActivityUtils.getTopActivity() as FragmentActivity).showTitleDetailTwoBtnDialog(
                skipStr,
                "确认升级",
                "确认升级",
                "1、手机/平板和哑铃电量充足 \n2、升级过程中请勿关闭应用程序 \n3、升级过程中请保证手机/平板和哑铃一直处于连接状态",
                {
                    // The first lambda clears the flag so the prompt can appear again, then shows
                    // a notice that the upgrade can be done later.
                    DumbbellConstants.ISINOTA = false;
                    DialogCenterFactory(ActivityUtils.getTopActivity() as FragmentActivity).showSyncOneButtonDialog(
                        "我知道了",
                        "您可以在下次再升级或前往设备详情页进行升级",
                        null
                    );
                }
            ) {
                // In the trailing lambda, the transfer starts only if the device's GATT connection
                // is up at confirmation time. Otherwise the flag is cleared and a disconnection
                // notice shows the device's network name passed through RopeMathUtil.subString
                // with 10.
                if (DumbbellDeviceManager.isGattConnected(DumbbellDeviceManager.getDevice(macAddress)?.gatt)) {
                    // Scanning stays disabled during the upgrade and is re-enabled in
                    // otaComplete or otaFail.
                    DumbbellConstants.IS_CAN_SCAN = false;
                    // Both are filled from the object returned by showProgressDialog so the
                    // listener callbacks below can update the bar and dismiss the dialog. If they
                    // stay null, the safe calls simply do nothing.
                    var progressDialog: CustomDialog? = null;
                    var progressBar: TargetProgressView? = null;
                    DialogCenterFactory(ActivityUtils.getTopActivity() as FragmentActivity).showProgressDialog(
                        "",
                        ""
                    ).run {
                        progressDialog = progressView;
                        progressBar = this.progressBar;
                    }
                    DumbbellOtaManage().setOtaMac(macAddress).setOtaNetFile(netUrl)
                        .setPergressLintener(object : OTAProgressListener {
                            override fun progress(progress: Double, mac: String) {
                                progressBar?.setRatio(progress)
                            }

                            override fun otaFail(mac: String, msg: String?) {
                                // Records the failure as a task with the fixed version "1.0.0",
                                // not forced and with an empty URL, then restores both flags
                                // before posting "dumbbellFailOTATask".
                                OTATaskManager.addOTAFailTask(OTATask(mac, "1.0.0", false, ""))
                                LogUtils.showCoutomMessage(tag, "--> ++++  升级失败");
                                DumbbellConstants.IS_CAN_SCAN = true;
                                DumbbellConstants.ISINOTA = false;
                                progressDialog?.doDismiss()
                                LiveEventBus.get("dumbbellFailOTATask", DumbbellOTAEvent::class.java)
                                    .post(
                                        DumbbellOTAEvent(
                                            mac,
                                            if (isForceUpdate) 1 else 0
                                        )
                                    )
                            }

                            // On success only the flags and the dialog are reset; no event is
                            // posted.
                            override fun otaComplete() {
                                DumbbellConstants.IS_CAN_SCAN = true;
                                DumbbellConstants.ISINOTA = false;
                                progressDialog?.doDismiss()
                            }

                        })
                        .start()
                } else {
                    DumbbellConstants.ISINOTA = false;
                    DialogCenterFactory(ActivityUtils.getTopActivity() as FragmentActivity).showMemoCenterDialog(
                        "升级失败",
                        "\"${RopeMathUtil.subString(DumbbellDeviceManager.getDevice(macAddress)?.netWorkName, 10)}\"与手机断开连接，下次连接成功后会为您继续升级。",
                        "我知道了",
                        null
                    )
                }
            }

        }


    }


    /**
     * Log tag shared by the messages in this object.
     */
    private var tag = "ota升级"

    /**
     * Checks each mac in turn and skips macs with no known device or version. Each check uses its
     * own DumbbellObtainImpl, and the result arrives in its callback.
     */
    fun requestNetVersion(macs: List<String>) {
        if (macs.isEmpty()) {
            return;
        }
        macs.forEach { mac ->
            DumbbellDeviceManager.getDevice(mac)?.version?.let { version ->
                DumbbellObtainImpl().apply {
                    setVersion(version);
                    obtainRopeVersion { netVersion ->
                        BlankjLogUtils.dTag(tag, "网络版本 = $netVersion");
                        if (!TextUtils.isEmpty(netVersion)) {
                            // Inside apply, this is the DumbbellObtainImpl, so isMustOta and
                            // netUrl come from the response just obtained.
                            BlankjLogUtils.dTag(tag, "是否需要强制升级 = ${this.isMustOta}");
                            BlankjLogUtils.dTag(tag, "升级包的网络地址 = ${this.netUrl}");
                            BlankjLogUtils.dTag(tag, "升级mac = $mac , version = $version")
                            OTATaskManager.addOTATask(OTATask(mac, version, this.isMustOta, this.netUrl));
                            BlankjLogUtils.dTag(tag, "发送 dumbbellOTATask  1");
                            LiveEventBus.get("dumbbellOTATask", String::class.java)
                                .post("dumbbellOTATask");
                        } else {
                            // An empty server version leads to a battery check: power is parsed as
                            // an integer, and a value below 20 triggers the low-power alarm.
                            DumbbellDeviceManager.getDevice(mac)?.power?.let { power ->
                                LogUtils.showCoutomMessage(tag, "power = $power")
                                if (Integer.parseInt(power) < 20) {
                                    // The persisted "is_have_show_low_power" flag limits the alarm
                                    // to one showing while it stays true, across all devices and
                                    // both overloads.
                                    var isShowLowPower =
                                        SPUtils.getInstance().getBoolean("is_have_show_low_power", false);
                                    LogUtils.showCoutomMessage(tag, "isShowLowPower = $isShowLowPower")
                                    if (!isShowLowPower) {
                                        ThreadUtils.runOnUiThreadDelayed({
                                            LiveEventBus.get("ropePowerLowAlarm", String::class.java)
                                                .post("dumbbell")
                                        }, 500L);
                                        // The flag is written immediately, before the 500 ms
                                        // delayed post runs.
                                        SPUtils.getInstance().put("is_have_show_low_power", true)

                                    }
                                }
                            }
                        }
                    }
                }

            };
        }
    }

    /**
     * Single-device form of the list overload: the same flow, but without the 500 ms delay before
     * the low-power alarm and without the power logging.
     */
    fun requestNetVersion(mac: String) {
        DumbbellObtainImpl().let {
            BlankjLogUtils.dTag(tag, "dumbbellOTATask  single = mac = $mac , version = ${DumbbellDeviceManager.getDevice(mac)?.version}")
            DumbbellDeviceManager.getDevice(mac)?.version?.let { version ->
                it.setVersion(version)
                it.obtainRopeVersion { netVersion ->
                    BlankjLogUtils.dTag(tag, "网络版本 = $netVersion");
                    if (!TextUtils.isEmpty(netVersion)) {
                        BlankjLogUtils.dTag(tag, "是否需要强制升级 = ${it.isMustOta}");
                        BlankjLogUtils.dTag(tag, "升级包的网络地址 = ${it.netUrl}");
                        OTATaskManager.addOTATask(OTATask(mac, version, it.isMustOta, it.netUrl));
                        BlankjLogUtils.dTag(tag, "发送 dumbbellOTATask  single");
                        LiveEventBus.get("dumbbellOTATask", String::class.java)
                            .post("dumbbellOTATask");
                    } else {
                        DumbbellDeviceManager.getDevice(mac)?.power?.let { power ->
                            if (Integer.parseInt(power) < 20) {
                                var isShowLowPower =
                                    SPUtils.getInstance().getBoolean("is_have_show_low_power", false);
                                if (!isShowLowPower) {
                                    LiveEventBus.get("ropePowerLowAlarm", String::class.java)
                                        .post("dumbbell")
                                    SPUtils.getInstance().put("is_have_show_low_power", true)
                                }
                            }
                        }
                    }
                }
            }

        }
    }


}
