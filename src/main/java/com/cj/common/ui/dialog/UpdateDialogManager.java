/*
 * Runs a firmware over-the-air update for the bound jump rope. It asks the user to confirm,
 * downloads the firmware over HTTP into the external cache, and then branches on the rope model.
 * For student ropes it drops the GATT link and, after 2 s, starts an IOTAStudentUpdate. For other
 * ropes it sends an OTA command over the rope command. sureToOta then scans for the device and
 * starts either a DFU service job with the zip (adult ropes) or an IOTAScreenUpdate (screen
 * ropes). One progress dialog is shared throughout: the download fills the first 20% and the
 * device transfer fills the remaining 80%. The fields file, currentRopeType, progressDialog and
 * progressBar carry state between these steps, and the failure dialogs re-enter through
 * sureToReOta.
 */
package com.cj.common.ui.dialog;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.DfuService;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.bledeal.IOTAScreenUpdate;
import com.cj.common.ropeble.bledeal.IOTAStudentUpdate;
import com.cj.common.ropeble.info.RopeAction;
import com.cj.common.utils.FileUtil;
import com.cj.common.utils.TelbeliaToast;
import com.cj.common.utils.butydata.CommonBuryPointUtil;
import com.cj.common.views.TargetProgressView;
import com.example.lib_ble.command.HeartRopeCommand;
import com.example.lib_ble.command.NormalRopeCommand;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeMathUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Acts as a DFU progress listener for the zip update, as a lifecycle observer that clears dialogs
 * when the device goes away, and as the IUpdateOTA entry point through updateOTA and sureToOta.
 */
public class UpdateDialogManager implements DfuProgressListener, DefaultLifecycleObserver, IUpdateOTA {
    /**
     * The tag value repeats the name of RopeInfoService, so these messages are logged under that
     * tag.
     */
    private static final String TAG = "RopeInfoService";
    private FragmentActivity activity;
    /**
     * Shared operation singleton; it is set to "bindOTA" once the firmware download finishes.
     */
    private BleOperation operation = BleOperation.getInstance();
    /**
     * Chosen once in the constructor by rope model, and used both to decline an update
     * (sendNotOta) and to request one (senOTa).
     */
    private RopeCommand command = null;
    /**
     * This field and progressBar are replaced each time otaLoad or sureToReOta shows a new
     * progress dialog. The DFU callbacks, the student callback and IOTAScreenUpdate all update or
     * dismiss whichever dialog is current.
     */
    private CustomDialog progressDialog;
    private TargetProgressView progressBar;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * this manager, even when postDelayed is called from the download worker thread.
     */
    private Handler handler = new Handler();
    /**
     * Set by the download in otaLoad, or built as a default zip path in sureToReOta. It is later
     * read to delete the firmware after DFU and to restart a student update.
     */
    private File file;
    //当前跳绳类型
    private String currentRopeType;
    /**
     * Reset to false at the start of each scan, so the matching scan result starts the upgrade at
     * most once per scan.
     */
    private boolean isMatch;
    /**
     * Download URL of the firmware; when it is empty, otaLoad only logs and does nothing else.
     */
    private String path;
    private boolean isUpdateSuccess = false;
    /**
     * Created in otaLoad only for student ropes; the retry button in the student failure dialog
     * reuses this same instance.
     */
    private IOTAStudentUpdate iotaStudentUpdate;
    /**
     * Reports student rope OTA events: state 2 means finished, and state 1 carries a transfer
     * percentage.
     */
    private IOTAStudentUpdate.OTAStateChangeCallback studentOTAStateChangeCallback = new IOTAStudentUpdate.OTAStateChangeCallback() {
        @Override
        public void stateChangeCallback(int state, int progress) {
            // state  1 蓝牙升级:文件发送中  2 蓝牙升级:已成功
            if (state == 2) {
                // On success it toasts, closes the progress dialog and reports "ota_over" with the
                // bound device's MAC.
                TelbeLiaToast2.show("升级成功");
                if (progressDialog!=null){
                    progressDialog.doDismiss();
                }
                // 设置升级结束  ota_over
                RopeInfoService.getInstance().doAction("ota_over", new RopeAction()
                        .setMac(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress()));
            } else if (state == 1) {
                if (progressBar != null) {
                    // Maps transfer percent onto the last 80% of the bar, after the 20% used by
                    // the download; for example, progress 50 gives 0.2 + 0.8*50/100 = 0.6. The
                    // update is posted to the UI thread.
                    ViewUtils.runOnUiThread(() -> progressBar.setRatio(0.2f + 0.8f * progress / 100));
                }
            }
        }

        @Override
        public void onBleOtaFail(String message) {
            if (progressDialog!=null){
                progressDialog.doDismiss();
            }
            // Cancel only records a tracking event. Retry calls beginOTA again with the same
            // downloaded file, and passes this, which inside the anonymous class is the callback
            // itself, so later events come back here.
            new DialogCenterFactory(activity).showTitleDetailTwoBtnDialog("下次再说", "重新升级", "升级失败", "1、手机/平板和“设备名称”电量充足\n2、升级过程中请勿关闭应用程序\n3、升级过程中请保证手机平板和“设备名称”\n一直处于连接状态", () -> {
                          CommonBuryPointUtil.buryPointData("hardware_update_cancel", "app_update", "rope_skipping_page_android");

                      }, () -> {
                        iotaStudentUpdate.beginOTA(activity, RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBluetoothGatt().getDevice(), file.getAbsolutePath(),this);
                    }
            );
        }
    };

    /**
     * Picks the command class by checking heart, then screen, then a default. A rope that matches
     * both heart and screen therefore gets HeartRopeCommand.
     */
    public UpdateDialogManager(FragmentActivity activity, String path) {
        this.activity = activity;
        this.path = path;
        if (RopeUtil.isHeartRope()) {
            command = new HeartRopeCommand();
        } else if (RopeUtil.isScreenRope()) {
            command = new ScreenRopeCommand();
        } else {
            command = new NormalRopeCommand();
        }
    }

    @Override
    public void updateOTA(String ropeType) {
        // The interface entry point simply opens the confirmation dialog.
        showUpdateDialog(ropeType);
    }

    private void showUpdateDialog(String ropeType) {
        // Stored here because otaLoad uses it to name the downloaded file, for example "10.zip"
        // for type "10".
        currentRopeType = ropeType;
        String cancel = "";
        // When isOTAMust is not 0, the cancel label is left as an empty string instead of "下次再说".
        if (MyApplication.gContext.isOTAMust == 0) {
            cancel = "下次再说";
        }
        // The app-wide updating flag is raised before the dialog appears; only the cancel path
        // below clears it again.
        MyApplication.getInstance().getApplicationScopeViewModel().setOtaUpdating(true);
        new DialogCenterFactory(activity).showTitleDetailTwoBtnDialog(cancel, "确认升级", "确认升级", "1、手机/平板和跳绳电量充足 \n2、升级过程中请勿关闭应用程序 \n3、升级过程中请保证手机/平板和跳绳一直处于连接状态",
                () -> {
                    // Declining records a tracking event, tells the rope the OTA was refused,
                    // explains that the update can be done later, clears the updating flag and
                    // posts the ScreenRopeHaveOfflineData event.
                    CommonBuryPointUtil.buryPointData("hardware_update_cancel", "app_update", "rope_skipping_page_android");
                    command.sendNotOta();
                    new DialogCenterFactory(activity).showSyncOneButtonDialog("我知道了", "您可以在下次再升级或前往设备详情页进行升级", null);
                    MyApplication.getInstance().getApplicationScopeViewModel().setOtaUpdating(false);

                    LiveEventBus.get("ScreenRopeHaveOfflineData", String.class).post("ScreenRopeHaveOfflineData");
                },
                () -> {
                    // Confirming checks the connection first; if the rope is disconnected, no
                    // download starts and the user is told the update will resume on the next
                    // connection.
                    if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                        showFailSupplementDialog();
                    } else {
                        otaLoad();
                    }

                }
        );

    }

    private void showFailSupplementDialog() {
        // The bound rope's name is passed through RopeMathUtil.subString with 10 before it is
        // quoted into the message.
        new DialogCenterFactory(activity).showMemoCenterDialog("升级失败", "\"" + RopeMathUtil.subString(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getRopeName().get(), 10) +
                        "\"与手机断开连接，下次连接成功后会为您继续升级。", "我知道了",
                null);
    }


    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Both observers are bound to the owner passed in, so they follow that owner's lifecycle.
        LiveEventBus.get("bindingState", String.class).observe(owner, deviceName -> {
            LogUtils.showCoutomMessage(TAG, "设备变动=" + deviceName);
        });

        LiveEventBus.get("deviceActivity", String.class).observe(owner, deviceName -> {
            LogUtils.showCoutomMessage(TAG, "设备变动..." + "=" + RopeDeviceManager.getINSTANCE().getDeviceSize());

            //此时蓝牙断开链接 清除弹窗
            LogUtils.showCoutomMessage(TAG, "设备变动..." + "=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress());
            // When no devices remain, or the bound device has an empty MAC, every CustomDialog is
            // unloaded so no upgrade dialog stays on screen after a disconnect.
            if (RopeDeviceManager.getINSTANCE().getDeviceSize() == 0) {
                CustomDialog.unload();
            }
            if (TextUtils.isEmpty(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress())) {
                CustomDialog.unload();
            }
        });
    }

    private void otaLoad() {
        // Without a URL there is nothing to download, so no dialog is shown and no command is
        // sent.
        if (TextUtils.isEmpty(path)) {
            LogUtils.showCoutomMessage(TAG, "找不到path=" + path);
            return;
        }
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(activity).showProgressDialog("", "");
        progressDialog = dialogCenterFactory.getProgressView();
        progressBar = dialogCenterFactory.getProgressBar();
        // If the factory did not provide both the dialog and the bar, the flow stops here with a
        // toast, before any network work.
        if (progressDialog == null || progressBar == null) {
            LogUtils.showCoutomMessage(TAG, "升级失败");
            ToastUitls.showShortToast(activity, "变量为null");
            return;
        }
        // The download, file writing and the hand-off to the device all run on a worker thread
        // from a new cached pool.
        Executors.newCachedThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                //1、创建连接对象
                HttpURLConnection connection = null;
                //2、创建输入流
                InputStream in = null;
                //3、创建输出流
                OutputStream out = null;

                try {
                    LogUtils.showCoutomMessage(TAG, "path=" + path);
                    //设置连接地址
                    URL url = new URL(path);
                    //创建连接
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    float TEMPVALUE = 0;
                    //设置读取超时为50秒
                    connection.setReadTimeout(50000);
                    // If the length is unknown or 0, the length > 0 check below skips progress
                    // updates, but bytes are still written.
                    int length = connection.getContentLength();
                    LogUtils.showCoutomMessage(TAG, "文件大小=" + length);
                    //获取字节输入流
                    in = connection.getInputStream();
                    //创建文件夹
                    File textFileDir = new File(activity.getExternalCacheDir(), "firmWare"); //建立目录
                    //创建文件夹
                    if (!textFileDir.exists()) {
                        textFileDir.mkdirs();
                    }
                    //创建文件
                    if (RopeUtil.isAdultRope()) {
                        //成人绳  zip包
                        file = new File(textFileDir, currentRopeType + ".zip");
                    } else {
                        //学生款
                        file = new File(textFileDir, currentRopeType + ".bin");
                    }

                    com.blankj.utilcode.util.LogUtils.iTag("升级流程", "下载" + "currentRopeType=" + currentRopeType);
                    //存储到某个文件中
                    byte[] bytes = new byte[1024];
                    int temp = 0;
                    //获取字节输出流
                    out = new FileOutputStream(file);
                    while ((temp = in.read(bytes)) != -1) {
                        // The running byte count is a float, so the division below is not integer
                        // division. For length 200000, after 100000 bytes the ratio is 0.5 and the
                        // bar is set to 0.5*0.2 = 0.1.
                        TEMPVALUE += temp;
                        if (progressBar != null && length > 0) {
                            // 下载占总进度的前20%
                            float progress = (TEMPVALUE / length) * 0.2f;
                            progressBar.setRatio(progress);
                            LogUtils.showCoutomMessage(TAG, "文件下载进度=" + progress);
                        }
                        //数据写入到文件
                        out.write(bytes, 0, temp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.showCoutomMessage(TAG, "下载异常=" + "1" + e.getMessage());
                    ViewUtils.runOnUiThread(() -> {
                        if (progressDialog != null) {
                            progressDialog.doDismiss();
                        }
                    });
                    return;
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                //发送命令
                operation.setOperation("bindOTA");
                com.blankj.utilcode.util.LogUtils.iTag("升级流程", "下载完成,发送升级指令");
                if (file != null && file.exists()) {
                    com.blankj.utilcode.util.LogUtils.iTag("升级流程", "下载完成,发送升级指令,有这个文件=" + file.getAbsolutePath());
                }

                // Student ropes update over their own protocol. The current GATT link is
                // disconnected, then after 2000 ms beginOTA reconnects to the same device with the
                // downloaded .bin.
                if (RopeUtil.isStudentRope()) {
                    //学生款
                    iotaStudentUpdate = new IOTAStudentUpdate();
                    //需要断开重现链接
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBluetoothGatt().disconnect();

                    handler.postDelayed(() -> {
                        LogUtils.showCoutomMessage(TAG, "学生款升级");
                        // The 2 s delayed start only runs if the bound device still has a GATT
                        // object at that moment; otherwise nothing happens.
                        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBluetoothGatt() != null) {
                            LogUtils.showCoutomMessage(TAG, "学生款升级...开始");
                            //重新连接
                            iotaStudentUpdate.beginOTA(activity, RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBluetoothGatt().getDevice(), file.getAbsolutePath(), studentOTAStateChangeCallback);
                        }
                    }, 2000);

                } else {
                    // For other models, only the OTA request is sent here; the flashing itself is
                    // started later through sureToOta.
                    command.senOTa();
                }

            }
        });
    }

    //以下方法为ota固件升级 监听方法
    @Override
    public void onDeviceConnecting(String deviceAddress) {
        // These DFU callbacks only log progress milestones; the ones that change the UI are
        // completion, abort, error and progress.
        LogUtils.showCoutomMessage(TAG, "ota...onDeviceConnecting");
    }

    @Override
    public void onDeviceConnected(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "ota...onDeviceConnected");
    }

    @Override
    public void onDfuProcessStarting(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "ota...onDfuProcessStarting");
    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        // Steps run in order inside one try: delete the file, set the flag, toast, dismiss the
        // dialog, report "ota_over". An exception at any step skips the rest and is only logged.
        try {
            LogUtils.showCoutomMessage(TAG, "ota...onDfuCompleted");
            //1、删除文件
            FileUtil.deleteSingleFile(file.getAbsolutePath());
            isUpdateSuccess = true;
            activity.runOnUiThread(() -> TelbeliaToast.show(activity, "升级成功", 1));

            // 关闭升级进度弹窗
            if (progressDialog != null) {
                progressDialog.doDismiss();
            }

            // 设置升级结束  ota_over
            RopeInfoService.getInstance().doAction("ota_over", new RopeAction()
                    .setMac(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress()));

        } catch (Exception e) {
            e.printStackTrace();
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "无屏款固件升级发生错误=" + e.getMessage());
        }
    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        // After an abort, the dialog is closed and the user can retry; the retry re-registers this
        // listener and restarts through sureToReOta with the bound device's DFU MAC in upper case.
        LogUtils.showCoutomMessage(TAG, "ota...onDfuAborted=" + deviceAddress);
        if (progressDialog != null) {
            progressDialog.doDismiss();
        }
        new DialogCenterFactory(activity).showTitleDetailTwoBtnDialog("下次再说", "重新升级", "升级失败", "1、手机/平板和“设备名称”电量充足\n2、升级过程中请勿关闭应用程序\n3、升级过程中请保证手机平板和“设备名称”\n一直处于连接状态", () -> {

                    CommonBuryPointUtil.buryPointData("hardware_update_cancel", "app_update", "rope_skipping_page_android");


                }, () -> {
                    DfuServiceListenerHelper.registerProgressListener(activity, this);
                    try {
                        sureToReOta(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacDfuAddress().toUpperCase());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    @Override
    public void onDfuProcessStarted(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "ota...onDfuProcessStarted=" + deviceAddress);
    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "ota...onEnablingDfuMode=" + deviceAddress);
    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        // Same retry dialog as an abort, but the retry uses the address given by the DFU callback
        // instead of the stored DFU MAC.
        LogUtils.showCoutomMessage(TAG, "ota...onError..." + "error=" + error + "..." + "errorType=" + errorType + "..." + "message=" + message);
        if (progressDialog != null) {
            progressDialog.doDismiss();
        }
        new DialogCenterFactory(activity).showTitleDetailTwoBtnDialog("下次再说", "重新升级", "升级失败", "1、手机/平板和“设备名称”电量充足\n2、升级过程中请勿关闭应用程序\n3、升级过程中请保证手机平板和“设备名称”\n一直处于连接状态", () -> {
                    CommonBuryPointUtil.buryPointData("hardware_update_cancel", "app_update", "rope_skipping_page_android");

                }, () -> {

                    DfuServiceListenerHelper.registerProgressListener(activity, this);
                    sureToReOta(deviceAddress);

                }
        );

    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        LogUtils.showCoutomMessage(TAG, "onProgressChanged..." + "percent=" + percent + "..." + "speed=" + speed + "..." + "avgSpeed=" + avgSpeed + "..." + "currentPart=" + currentPart + "..." + "partsTotal=" + partsTotal);
        if (progressBar != null) {
            // Percent fills the remaining 80% after the download's 20%: 50 gives 0.2 + 0.8*0.5 =
            // 0.6, and 100 gives exactly 1.0.
            progressBar.setRatio(0.2f + 0.8f * percent / 100f);
        }
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "ota...onFirmwareValidating=" + deviceAddress);
    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "ota...onDeviceDisconnecting=" + deviceAddress);
    }

    @Override
    public void onDeviceDisconnected(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "ota...onDeviceDisconnected=" + deviceAddress);
    }


    /*
    蓝牙已经连接上，直接升级*/

    @Override
    public void sureToOta() {
        // Adult ropes continue with a DFU scan and screen ropes with a screen scan; any other
        // model does nothing here.
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "sureToOta");
        if (RopeUtil.isAdultRope()) {
            String savePath = null;

            // The path of this instance's downloaded file is used first.
            if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                savePath = file.getAbsolutePath();
            }

            // Converted to upper case because scan compares it case-sensitively with the scanned
            // device's address.
            String mMacAddress = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacDfuAddress().toUpperCase();
            LogUtils.showCoutomMessage(TAG, "再次连接，准备ota升级" + "sureToOta=" + mMacAddress + "\t" + " 下载包路径=" + savePath);
            //开始升级
            if (TextUtils.isEmpty(savePath)) {
                // Falls back to a path saved under "OTAPath" when this instance never downloaded a
                // file.
                savePath = SPUtils.getInstance().getString("OTAPath");
            }
            try {
                scan(mMacAddress, savePath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (RopeUtil.isScreenRope()) {
            LogUtils.showCoutomMessage("升级流程", "升级流程..." + "screen升级流程");

            //判断是否已经连接了
            if (RopeDeviceManager.getINSTANCE().hasThisDevice(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBluetoothGatt().getDevice().getAddress())) {
                try {
                    scanScrren(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBluetoothGatt().getDevice().getAddress());
                } catch (Exception e) {
                    e.printStackTrace();

                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "ota...scanScrren出错=" + e.getMessage());
                }
            }

        }


    }

    /**
     * Restarts a DFU update, for example from the retry buttons; an empty MAC returns before any
     * dialog is shown.
     */
    public void sureToReOta(String mMacAddress) {

        if (TextUtils.isEmpty(mMacAddress)) {
            return;
        }

        // A fresh progress dialog replaces the fields, so later DFU progress and dismiss calls
        // target this new dialog.
        DialogCenterFactory dialogCenterFactory = new DialogCenterFactory(activity).showProgressDialog("", "");
        progressDialog = dialogCenterFactory.getProgressView();
        progressBar = dialogCenterFactory.getProgressBar();
        if (progressDialog == null || progressBar == null) {
            LogUtils.showCoutomMessage(TAG, "升级失败");
            ToastUitls.showShortToast(activity, "变量为null");
            return;
        }
        String savePath = null;
        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
            savePath = file.getAbsolutePath();
        }

        // With no known file, a path firmWare/<type>.zip is only built, with type defaulting to
        // "10", and nothing is downloaded. The update then depends on a zip already being at that
        // path.
        if (TextUtils.isEmpty(savePath)) {
            File textFileDir = new File(activity.getExternalCacheDir(), "firmWare"); //建立目录
            //创建文件夹
            if (!textFileDir.exists()) {
                textFileDir.mkdirs();
            }

            if (TextUtils.isEmpty(currentRopeType)) {
                currentRopeType = "10";
            }
            //创建文件
            file = new File(textFileDir, currentRopeType + ".zip");

            savePath = file.getAbsolutePath();
        }

        LogUtils.showCoutomMessage(TAG, "再次连接，准备ota升级  " + "sureToReOta=" + mMacAddress + "\t" + " 下载包路径=" + savePath);
        //开始升级
        try {
            scan(mMacAddress, savePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans for the rope in DFU mode and starts the DFU service once its address is seen.
     */
    private void scan(String macAddress, String savePath) throws Exception {
        LogUtils.showCoutomMessage(TAG, "升级时扫描");
        BluetoothAdapter bluetoothAdapter2 = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter2.getBluetoothLeScanner();
        //扫描筛选器
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder().setManufacturerData(697, new byte[]{});

        List<ScanFilter> scanFilters = new ArrayList<>();
        scanFilters.add(scanFilterBuilder.build());

        // A null scanner is requested once more, but only while the adapter is enabled.
        if (bluetoothLeScanner == null) {
            LogUtils.showCoutomMessage(TAG, "bluetoothLeScanner为null");
            if (bluetoothAdapter2.isEnabled()) {
                bluetoothLeScanner = bluetoothAdapter2.getBluetoothLeScanner();
            }
        }
        // If there is still no scanner, the progress dialog is closed on the UI thread and no
        // upgrade starts.
        if (bluetoothLeScanner == null) {
            ViewUtils.runOnUiThread(() -> {
                if (progressDialog != null) {
                    progressDialog.doDismiss();
                }
            });
            return;
        }
        isMatch = false;

        // bluetoothLeScanner is reassigned above, so it is not effectively final; the one-element
        // array lets the callback reach it to stop the scan.
        final BluetoothLeScanner[] finalBluetoothLeScanner = {bluetoothLeScanner};
        //开始扫描
        bluetoothLeScanner.startScan(scanFilters, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build(), new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                LogUtils.showCoutomMessage(TAG, "扫描到的设备=" + result.getDevice().getAddress());
                // Exact, case-sensitive address match; results from any other device are only
                // logged.
                if (TextUtils.equals(result.getDevice().getAddress(), macAddress)) {
                    LogUtils.showCoutomMessage(TAG, "匹配到=" + result.getDevice().getAddress() + "..." + macAddress);
                    finalBluetoothLeScanner[0].stopScan(this);
                    LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止7");
                    // 只启动一次升级
                    if (!isMatch) {
                        isMatch = true;

                        // The DFU job uses the MAC as device name, up to 5 retries, packet receipt
                        // notifications disabled, buttonless secure DFU allowed, and a 400 ms
                        // prepare-object delay.
                        final DfuServiceInitiator starter = new DfuServiceInitiator(macAddress)
                                .setDeviceName(macAddress)
                                .setNumberOfRetries(5)
                                .setForceDfu(false)
                                .setKeepBond(false)
                                .setForceScanningForNewAddressInLegacyDfu(false)
                                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                                .setPacketsReceiptNotificationsEnabled(false);
                        starter.setPrepareDataObjectDelay(400);
                        starter.setZip(savePath);
                        starter.start(activity, DfuService.class);
                        // Removes every pending post on the shared handler, then sets a 60000 ms
                        // (1*60*1000) timeout that only closes a still-showing dialog and does not
                        // stop the DFU.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(() -> {
                            if (progressDialog != null && progressDialog.isShow) {
                                LogUtils.showCoutomMessage(TAG, "时间到了");

                                progressDialog.doDismiss();
                            }
                        }, 1 * 60 * 1000);
                    }

                }

            }
        });
    }

    /**
     * Same scan and match as scan, but the matched device is handed to IOTAScreenUpdate instead of
     * the DFU service.
     */
    private void scanScrren(String macAddress) throws Exception {
        BluetoothAdapter bluetoothAdapter2 = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter2.getBluetoothLeScanner();
        //扫描筛选器
        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder().setManufacturerData(697, new byte[]{});

        List<ScanFilter> scanFilters = new ArrayList<>();
        scanFilters.add(scanFilterBuilder.build());

        if (bluetoothLeScanner == null) {
            LogUtils.showCoutomMessage(TAG, "bluetoothLeScanner为null");
            if (bluetoothAdapter2.isEnabled()) {
                bluetoothLeScanner = bluetoothAdapter2.getBluetoothLeScanner();
            }
        }
        if (bluetoothLeScanner == null) {
            ViewUtils.runOnUiThread(() -> {
                if (progressDialog != null) {
                    progressDialog.doDismiss();
                }
            });
            return;
        }
        isMatch = false;

        final BluetoothLeScanner[] finalBluetoothLeScanner = {bluetoothLeScanner};
        //开始扫描
        bluetoothLeScanner.startScan(scanFilters, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build(), new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                LogUtils.showCoutomMessage(TAG, "扫描到的设备=" + result.getDevice().getAddress());
                if (TextUtils.equals(result.getDevice().getAddress(), macAddress)) {
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "匹配到=" + result.getDevice().getAddress() + "..." + macAddress);
                    finalBluetoothLeScanner[0].stopScan(this);
                    LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止6");
                    // 只启动一次升级
                    if (!isMatch) {
                        isMatch = true;

                        com.blankj.utilcode.util.LogUtils.iTag("升级流程", "升级流程..." + "screen升级流程,正式开始");
                        IOTAScreenUpdate iotaScreenUpdate = new IOTAScreenUpdate();
                        //目标设备
                        iotaScreenUpdate.setTargetDevice(result.getDevice());
                        com.blankj.utilcode.util.LogUtils.iTag(TAG, "固件网络地址=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getZipNetWorkAddress());
                        //升级进度使用当前的进度弹窗
                        iotaScreenUpdate.setNeedProgressDialog(progressDialog, progressBar);
                        //开始升级
                        iotaScreenUpdate.startOta();

                        // The timeout here is 90000 ms (1*90*1000); like the DFU timeout, it only
                        // dismisses a dialog that is still showing.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(() -> {
                            if (progressDialog != null && progressDialog.isShow) {
                                LogUtils.showCoutomMessage(TAG, "时间到了");
                                progressDialog.doDismiss();
                            }
                        }, 1 * 90 * 1000);
                    }
                }
            }
        });
    }
}
