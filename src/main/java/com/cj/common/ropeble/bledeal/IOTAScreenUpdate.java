/*
 * Updates a BLE device's firmware through the EasyDfu2 library, downloading the image first when
 * it is not already cached. startOta calls otaBegin, which waits two seconds on the UI thread and
 * then opens firmWare/9.bin in the external cache directory. If the file opens and a target device
 * is set, DFU starts with this object as the progress listener and logger. If the file cannot be
 * opened, reDownload fetches the bound device's address into that same file on a background thread
 * and then calls otaBegin again. One progress bar is shared: the download fills the first 20% and
 * DFU fills the remaining 80%.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothDevice;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.info.RopeAction;
import com.cj.common.ui.dialog.DialogCenterFactory;
import com.cj.common.views.TargetProgressView;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_dialog.v3.CustomDialog;
import com.goodix.ble.gr.toolbox.app.libfastdfu.DfuProgressCallback;
import com.goodix.ble.gr.toolbox.app.libfastdfu.EasyDfu2;
import com.goodix.ble.libcomx.ILogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IOTAScreenUpdate implements IOTAUpdate, DfuProgressCallback, ILogger {

    /**
     * Holds the stream most recently opened by getInputStream; otaBegin works with its own local
     * copy.
     */
    private InputStream inputStream = null;
    /**
     * Optional; when it is null, download progress is not shown, and the first DFU progress
     * callback replaces it with the bar of a newly created dialog.
     */
    private TargetProgressView progressBar;
    private CustomDialog progressDialog;
    /**
     * Reassigned by both download methods and by getInputStream, so it always points at the last
     * file written or opened.
     */
    private File file;
    /**
     * Read only by downloadOtaFile, which keeps this URL's extension in the saved file name.
     */
    private String downloadUrl;
    private BluetoothDevice targetDevice;
    /**
     * Incremented on every DFU error; starting from 0, the checks 0<3, 1<3 and 2<3 allow three
     * retries before the failure toast.
     */
    private int retryCount;

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setNeedProgressDialog(CustomDialog progressDialog, TargetProgressView progressBar) {
        this.progressDialog = progressDialog;
        this.progressBar = progressBar;
    }

    public void setTargetDevice(BluetoothDevice targetDevice) {
        this.targetDevice = targetDevice;
    }

    /**
     * Skips any download; otaBegin downloads only when the cached file cannot be opened.
     */
    @Override
    public void startOta() {
        otaBegin();
    }

    private void downloadOtaFile() {
        // Each call creates a new cached thread pool for this single download task.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                LogUtils.showCoutomMessage(TAG, "path=" + downloadUrl);
                // getContentLength returns -1 when the server sends no length, and the progress
                // ratio below then divides by -1.
                int fileSize = -1;
                // Accumulates bytes received, not a percentage; 512 KB of a 1024 KB file gives
                // (0.5) * 0.2 = 0.1 on the bar.
                float downloadPercent = 0;
                InputStream is = null;
                OutputStream os = null;
                byte[] buffer = new byte[1024];
                try {
                    URL url = new URL(downloadUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    // The timeout value is in milliseconds, so this is 50 seconds.
                    connection.setReadTimeout(50000);
                    fileSize = connection.getContentLength();
                    LogUtils.showCoutomMessage(TAG, "文件大小=" + fileSize);
                    is = connection.getInputStream();
                    //文件目录
                    File rootPath = new File(MyApplication.gContext.getExternalFilesDir(""), "firmWare");
                    if (!rootPath.exists()) {
                        rootPath.mkdirs();
                    }
                    //文件
                    file = new File(rootPath, "9" + downloadUrl.substring(downloadUrl.lastIndexOf(".")));
                    os = new FileOutputStream(file);
                    int count = 0;
                    while (true) {
                        count = is.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        downloadPercent += count;
                        if (progressBar != null) {
                            progressBar.setRatio((downloadPercent / fileSize) * 0.2f);
                            LogUtils.showCoutomMessage(TAG, "文件下载进度=" + ((downloadPercent / fileSize) * 0.2f));
                        }

                        os.write(buffer, 0, count);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.showCoutomMessage(TAG, "下载异常=4" + e.getMessage());
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                otaBegin();
            }
        });
    }

    private void otaBegin() {
        // Every path into otaBegin (start, after a download, after a DFU error) waits 2000 ms and
        // then runs on the main thread.
        ViewUtils.runOnUiThreadDelayed(() -> {
            InputStream inputStream = getInputStream();
            //并且这个文件存在!
            if (inputStream != null) {
                //升级
                if (targetDevice != null) {
                    // A new EasyDfu2 is built for each attempt; because this class's ILogger
                    // methods are empty, the library's log output is dropped.
                    EasyDfu2 dfuProcess = new EasyDfu2();
                    dfuProcess.setLogger(IOTAScreenUpdate.this);
                    //注册升级回调监听接口
                    dfuProcess.setListener(this);
                    //执行升级,返回升级是否前期成功
                    boolean startDfu = dfuProcess.startDfu(MyApplication.getContext(), targetDevice, inputStream);
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "startDfu=" + startDfu);

                } else {
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "targetDevice=null");
                }
                //执行升级完,把这个InputStream文件流关闭
                closeInputStream(inputStream);
            } else {
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "固件下载失败或者没有这个固件");
                //没有这个文件,重新下载
                reDownload();
            }
        }, 2000);

    }

    /*
 重新下载
 */
    private void reDownload() {
        // Like downloadOtaFile, this creates a fresh cached thread pool for one task.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // The source URL comes from the currently bound device, not from downloadUrl.
                String zipNetWorkAddress = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getZipNetWorkAddress();
                LogUtils.showCoutomMessage(TAG, "path=" + zipNetWorkAddress);

                int fileSize = -1;
                float downloadPercent = 0;
                InputStream is = null;
                OutputStream os = null;
                byte[] buffer = new byte[1024];
                try {
                    URL url = new URL(zipNetWorkAddress);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    connection.setReadTimeout(50000);
                    fileSize = connection.getContentLength();
                    LogUtils.showCoutomMessage(TAG, "文件大小=" + fileSize);
                    is = connection.getInputStream();
                    //文件目录
                    File rootPath = new File(MyApplication.getContext().getExternalCacheDir(), "firmWare");
                    if (!rootPath.exists()) {
                        rootPath.mkdirs();
                    }
                    //文件
                    file = new File(rootPath, "9.bin");
                    com.blankj.utilcode.util.LogUtils.iTag("升级流程", "下载currentRopeType=9");
                    os = new FileOutputStream(file);
                    int count = 0;
                    while (true) {
                        count = is.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        downloadPercent += count;
                        if (progressBar != null) {
                            progressBar.setRatio((downloadPercent / fileSize) * 0.2f);
                            LogUtils.showCoutomMessage(TAG, "文件下载进度=" + ((downloadPercent / fileSize) * 0.2f));
                        }

                        os.write(buffer, 0, count);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.showCoutomMessage(TAG, "下载异常=5" + e.getMessage());
                    if (os != null && file != null) {
                        try {
                            os.close();
                        } catch (IOException ignored) {
                        }
                        file.delete();
                    }
                    return;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                com.blankj.utilcode.util.LogUtils.iTag("升级流程", "重新下载完成,发送升级指令");
                // Only logs the path; otaBegin is called whether or not the file exists.
                if (file != null && file.exists()) {
                    com.blankj.utilcode.util.LogUtils.iTag("升级流程", "重新下载完成,发送升级指令,有这个文件=" + file.getAbsolutePath());
                }
                otaBegin();
            }
        });
    }

    /*
     关闭输入流,省得资源浪费
     */
    public boolean closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Creates the firmWare directory if it is missing and opens 9.bin from it; returns null when
     * the file is absent, which is the signal for otaBegin to download.
     */
    private InputStream getInputStream() {
        //文件目录
        File rootPath = new File(MyApplication.getContext().getExternalCacheDir(), "firmWare");
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }
        file = new File(rootPath, "9.bin");
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            inputStream = null;
        }
        return inputStream;
    }

    @Override
    public void onDfuStart() {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "升级开始");

    }

    @Override
    public void onDfuProgress(int percentage) {
        if (progressBar != null) {
            // Maps the DFU percentage onto the last 80% of the bar; 50% gives 0.2 + 0.5 * 0.8 =
            // 0.6.
            progressBar.setRatio(0.2f + (percentage / 100f) * 0.8f);
        }
        if (progressDialog == null) {
            // Built from the top activity, which must be a FragmentActivity or this cast throws.
            DialogCenterFactory dialogCenterFactory = new DialogCenterFactory((FragmentActivity) ActivityUtils.getTopActivity()).showProgressDialog("", "");
            progressDialog = dialogCenterFactory.getProgressView();
            // Replaces the bar, so progress is drawn on the new dialog from the next callback
            // onward.
            progressBar = dialogCenterFactory.getProgressBar();
        }
        // The isShow check keeps show() from being called on every progress callback.
        if (progressDialog != null && !progressDialog.isShow) {
            progressDialog.show();
        }
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "有屏幕款,onDfuProgress,进度=" + percentage);
    }

    //升级完成
    @Override
    public void onDfuComplete() {
        if (progressDialog != null) {
            progressDialog.doDismiss();
        }
        TelbeLiaToast2.show("升级成功");
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "有屏幕款,onDfuComplete");
        // Reports "ota_over" to RopeInfoService with the bound device's MAC, then clears the
        // application-wide OTA-updating flag.
        RopeInfoService.getInstance().doAction("ota_over",
                new RopeAction().setMac(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress()));
        MyApplication.getInstance().getApplicationScopeViewModel().setOtaUpdating(false);
    }

    @Override
    public void onDfuError(String s, Error error) {
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "有屏幕款,error,=" + error.getMessage() + "...s=" + s);
        if (progressDialog != null) {
            progressDialog.doDismiss();
        }
        // Each retry goes back through otaBegin, including its two-second delay and its cache
        // check; the post-increment compares the old value.
        if (retryCount++ < 3) {
            otaBegin();
        } else {
            TelbeLiaToast2.show("升级失败");
            MyApplication.getInstance().getApplicationScopeViewModel().setOtaUpdating(false);
        }
    }

    /**
     * All of the ILogger methods are empty, so EasyDfu2's log messages are discarded.
     */
    @Override
    public void v(String tag, String msg) {
    }

    @Override
    public void d(String tag, String msg) {

    }

    @Override
    public void i(String tag, String msg) {

    }

    @Override
    public void w(String tag, String msg) {

    }

    @Override
    public void e(String tag, String msg) {

    }

    @Override
    public void e(String tag, String msg, Throwable e) {

    }
}
