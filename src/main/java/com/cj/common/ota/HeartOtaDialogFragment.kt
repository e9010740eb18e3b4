/*
 * Shows a non-cancelable prompt offering a firmware upgrade for the bound heart-rate rope.
 * Confirming in a second dialog downloads the firmware on a pool thread, then connects the OTA
 * peripheral and hands the file bytes to the OTA use case. Download progress fills the first 20%
 * of a shared progress bar and the OTA transfer's progress fills the rest, both driven by flows
 * collected from onCreate. Calls run in a chain: the confirm click calls downloadFile, success
 * there calls testOta, a successful connection calls loadFirmwareData, and that starts the use
 * case.
 */
package com.cj.common.ota

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.minonor.ble.periphral.IPeripheral
import com.minonor.ota.model.BLEResponse
import com.minonor.ota.periphral.NordicPeripheral
import com.minonor.ota.upgrade.DefaultUseCase
import com.cj.base.log.LogUtils
import com.cj.common.R
import com.cj.common.ropeble.RopeInfoService
import com.cj.common.ropeble.info.RopeAction
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.ui.dialog.LeftClickListener
import com.cj.common.ui.dialog.RightClickListener
import com.cj.common.utils.TelbeliaToast
import com.cj.common.views.TargetProgressView
import com.example.lib_ble.command.HeartRopeCommand
import com.example.lib_ble.rope.RopeBleDevice
import com.example.lib_ble.rope.RopeDeviceManager
import com.example.lib_dialog.v3.CustomDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HeartOtaDialogFragment : DialogFragment() {
    /**
     * Stays null until the confirm button creates the progress dialog; progress updates made
     * before then are skipped by the safe calls.
     */
    var progressBar: TargetProgressView? = null
    lateinit var title: TextView
    lateinit var sure: Button
    var progressDialog: CustomDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.only_title_onebtn_layout, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With cancel disabled, back presses and outside taps do nothing; the left button and OTA
        // success are what close this dialog.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        val dialogWindow = dialog?.window
        // Color 0 is fully transparent, so only the inflated layout's own background is visible.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById<View>(R.id.title) as TextView
        sure = view.findViewById<View>(R.id.sure) as Button
        title.text = "发现有新的心率款跳绳固件版本"
        sure.text = "立即升级"
        // The button opens a two-button confirmation listing upgrade precautions; the left button
        // dismisses this fragment and the right one starts the upgrade.
        sure.setOnClickListener {
            DialogCenterFactory(requireActivity())
                .showTitleDetailTwoBtnDialog(
                    "下次再说",
                    "确认升级",
                    "确认升级",
                    "1、手机/平板和“设备名称”电量充足\n" +
                            "2、升级过程中请勿关闭应用程序\n" +
                            "3、升级过程中请保证手机/平板和“设备名称” 一直处于连接状态",
                    object : LeftClickListener {
                        override fun click() {
                            dismiss()
                        }
                    },
                    object : RightClickListener {
                        override fun click() {
                            // downloadFile returns at once because its work runs on a pool thread,
                            // so the progress dialog below can be created after bytes start
                            // arriving; until progressBar is assigned those updates are dropped.
                            downloadFile()

                            DialogCenterFactory(activity!!).showProgressDialog("", "")
                                .run {
                                    this@HeartOtaDialogFragment.progressDialog = progressView
                                    this@HeartOtaDialogFragment.progressBar = this.progressBar
                                }
                        }
                    }
                )
        }
    }

    /**
     * Used as the cached firmware file name, giving heartRope.bin.
     */
    private val ropeType = "heartRope"
    var command: HeartRopeCommand = HeartRopeCommand()

    lateinit var path: String


    /**
     * Streams the bound device's firmware address into externalCacheDir/firmWare/heartRope.bin and
     * marks success only when the received byte count matches Content-Length or no length was
     * sent.
     */
    fun downloadFile() {
        Executors.newCachedThreadPool().submit {
            val ropeBleDevice: RopeBleDevice? =
                RopeDeviceManager.getINSTANCE().currentBindDevice.get()
            // When there is no bound device the safe call yields null, whose toString is "null";
            // the URL constructor then throws and the catch below takes the failure path.
            path = ropeBleDevice?.zipNetWorkAddress.toString()
            LogUtils.showCoutomMessage(
                TAG,
                "path=" + RopeDeviceManager.getINSTANCE().currentBindDevice?.get()?.zipNetWorkAddress
            )
            var input: InputStream? = null
            var output: OutputStream? = null
            var downloaded = false
            try {
                val url = URL(path)
                val urlConnection = url.openConnection()
                val connection = urlConnection as HttpURLConnection
                connection.connect()
                connection.readTimeout = 50000
                val lengthOfFile = connection.contentLength
                LogUtils.showCoutomMessage(TAG, "文件大小=$lengthOfFile")
                var total = 0f
                var receivedBytes = 0L
                input = connection.inputStream


                val externalCacheDir = requireActivity().externalCacheDir

                val mainFlameWareFolder = File(externalCacheDir, "firmWare")
                if (!mainFlameWareFolder.exists()) {
                    mainFlameWareFolder.mkdirs()
                }

                val firmwareName =  "$ropeType.bin"

                // The only assignment of file; an exception before this line leaves it unset,
                // which is why the finally block checks isInitialized.
                file = File(mainFlameWareFolder, firmwareName)

                val data = ByteArray(1024)
                output = FileOutputStream(file)
                var readNum = 0
                // Each pass reads up to 1024 bytes and stores the count in readNum; -1 means the
                // stream ended.
                while (((input.read(data).also { readNum = it }) != -1)) {
                    total += readNum.toFloat()
                    receivedBytes += readNum.toLong()
                    // the download fills the first 20% of the progress bar
                    progressBar?.let {
                        // For 512,000 of 1,024,000 bytes received, 0.5 × 0.2 gives a ratio of 0.1.
                        val radio = total / lengthOfFile * 0.2f
                        it.setRatio(radio)
                        LogUtils.showCoutomMessage(TAG, "文件下载进度=$radio")
                    }

                    output.write(data, 0, readNum)
                }
                output.flush()

                // contentLength is -1 when the server sends no length, and then any fully read
                // stream counts as downloaded.
                if (lengthOfFile < 0 || receivedBytes == lengthOfFile.toLong()) {
                    downloaded = true
                } else {
                    LogUtils.showCoutomMessage(TAG, "文件大小不一致=$receivedBytes")
                }

            } catch (e: Exception) {
                e.printStackTrace()

                // Any failure here, including a bad URL, a network error or a detached activity in
                // requireActivity, leaves downloaded false.
                LogUtils.showCoutomMessage(TAG, "下载异常=3" + e.message)
            } finally {
                try {
                    input?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                LogUtils.showCoutomMessage(TAG, "file=" + (if (::file.isInitialized) file.toString() else "null"))
                // Runs after success and failure alike. Success moves on to the OTA step; failure
                // deletes any partial file and dismisses the progress dialog via runOnUiThread,
                // since this code runs on the pool thread.
                if (downloaded) {
                    testOta()
                } else {
                    if (::file.isInitialized && file.exists()) {
                        file.delete()
                    }
                    activity?.runOnUiThread {
                        progressDialog?.run {
                            if (isShow) {
                                doDismiss()
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Written by the download thread and read later by loadFirmwareData.
     */
    private lateinit var file: File

    /**
     * Created on first use; the collectors in onCreate touch useCase first, so requireContext is
     * called only after the fragment is attached.
     */
    private val peripheral: IPeripheral by lazy {
        NordicPeripheral(requireContext())
    }
    private val useCase by lazy { DefaultUseCase(peripheral) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors run on Main inside the fragment's lifecycle scope, so they stop when it
        // is destroyed and may update views directly.
        lifecycleScope.launch(Dispatchers.Main) {
            useCase.mState.collect {
                Log.e("TAG", "${it.name}: ")

                // Only SUCCESS is acted on; it closes both dialogs, shows a toast and asks
                // RopeInfoService to scan with the bound device's MAC. Other states are only
                // logged.
                if (it == DefaultUseCase.Status.SUCCESS) {
                    dialog?.dismiss()
                    activity?.runOnUiThread { TelbeliaToast.show(activity, "升级成功", 1) }
                    progressDialog?.run {
                        if (isShow) {
                            doDismiss()
                        }
                    }
                    RopeInfoService.getInstance().doAction(
                        "scan",
                        RopeAction().setMac(RopeDeviceManager.getINSTANCE().currentBindDevice.get()?.macAddress)
                    );
                }


            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            useCase.progress.collect {
                Log.e("ota", "$it%")
                // the OTA transfer fills the remaining 80% after the download
                val radio = it * 0.8f
                LogUtils.showCoutomMessage("ota", "radio=$radio")
                progressBar?.setRatio(radio + 0.2f)
            }
        }
    }

    /**
     * Launched on Main even when called from the pool thread. It connects the use case's
     * peripheral to the BluetoothDevice behind the bound rope's GATT; no device gives null, which
     * takes the failure branch.
     */
    private fun testOta() = lifecycleScope.launch(Dispatchers.Main) {
        val ropeBleDevice: RopeBleDevice? =
            RopeDeviceManager.getINSTANCE().currentBindDevice.get()
        val device = ropeBleDevice?.bluetoothGatt?.device
        val connectionResult = if (device != null) peripheral.connect(device) else null
        if (connectionResult is BLEResponse.Success) {
            loadFirmwareData()
        } else {
            LogUtils.showCoutomMessage(TAG, "connect=" + connectionResult)
            TelbeliaToast.show(activity, "升级失败", 1)
            progressDialog?.run {
                if (isShow) {
                    doDismiss()
                }
            }
        }
    }

    /**
     * Runs on IO because the whole file is read into memory; the use case's state and progress
     * flows then drive the collectors started in onCreate.
     */
    private fun loadFirmwareData() = lifecycleScope.launch(Dispatchers.IO) {
        if (file.exists()) {
            val firmwareData = OTATools.fileToByteArray(requireContext(), file)
            useCase.start(firmwareData)
        }
    }


    companion object {
        val TAG = "HeartOtaDialogFragment"
    }
}
