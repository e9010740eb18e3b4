/*
 * Presenter for a dumbbell training screen that checks free storage, then either opens a
 * device-connect screen or starts the device connection flow, and runs a BLE scan-and-connect
 * sequence for bound dumbbells. A scan posts a timeout runnable; a matching scan result sets
 * isConnecting and opens a GATT link, and the shared BleGattCallback singleton then drives the
 * chain connection state, MTU request, service discovery and hiding of the loading view through
 * three listeners that hold this presenter weakly. The presenter also fetches the plan day from
 * the network and shows a calendar popup over a dimmed window. It can also run a resumable file
 * download whose progress goes through PlanHandler into an ongoing notification.
 */
package com.telbelia.sdb.mvvm.presenters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.cj.base.bean.BaseBean;
import com.cj.base.bean.db.Equipment;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MainManager;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.activitys.base.BasePersenter;
import com.cj.common.ble.DeviceConnectUtil;
import com.cj.common.ble.DeviceLocalUtil;
import com.cj.common.net.CommonNetCallback;
import com.cj.common.net.CommonObserver;
import com.cj.common.utils.TelbeliaProgressUtil;
import com.example.lib_ble.BleMananger;
import com.example.lib_ble.utils.BleGattCallback;
import com.example.lib_ble.utils.BleGroupUid;
import com.example.lib_ble.utils.BleManagerUtil;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.example.lib_network.api.ApiInterface;
import com.haibin.calendarview.CalendarView;
import com.telbelia.sdb.MulThreadContinuableDownload.DownloadProgressListener;
import com.telbelia.sdb.MulThreadContinuableDownload.FileDownloadered;
import com.telbelia.sdb.R;
import com.telbelia.sdb.activity.dumbell.DumbellConnectActivity;
import com.telbelia.sdb.activity.user.DeviceBootActivity;
import com.telbelia.sdb.callback.NetWorkCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DumbbellPersenter extends BasePersenter implements BasePersenter.InterPresenter{
    /**
     * Sent by DownloadTask when the download throws; handleMessage has no case for this value.
     */
    private static final int FAILURE = -1;
    /**
     * Serves both as the Message.what for progress updates and as the notification id, so every
     * update replaces the same notification and cancel(PROCESSING) removes it.
     */
    private static final int PROCESSING = 1234567890;
    private ProgressDialog progressDialog;
    private PopupWindow popupWindow;
    private int currentYear;
    private int currentMonth;
    /**
     * Built with the no-argument Handler constructor, so it runs messages and posted runnables on
     * the looper of the thread that created this presenter, even when a background thread posts to
     * it.
     */
    private PlanHandler handler = new PlanHandler();
    private static final int REQUEST_ENABLE_BT = 6601;
    /**
     * Delay in milliseconds before the posted runnable stops the scan; each scanLeDevice(true)
     * posts a fresh one.
     */
    private static final long SCAN_PERIOD = 4000;
    /**
     * Set to true by whichever scan callback first accepts a device, so later results are ignored
     * and the timeout runnable does not show the not-found dialog.
     */
    public boolean isConnecting = false;
    private BasePersenter.InterView view;
    private ConnectionStateChangeListener connectionStateChangeListener;
    private MtuChangedListener mtuChangedListener;
    private ServicesDiscoveredListener servicesDiscoveredListener;
    private MyScanCallback scanCallback;
    private BluetoothAdapter bluetoothAdapter;
    private List<Equipment> equipmentList;
    private BluetoothLeScanner bluetoothLeScanner;
    /**
     * Rebuilt on every scan start with one filter per bound equipment entry; the platform reports
     * a result when any one filter matches.
     */
    private List<ScanFilter> scanFilterList = new ArrayList<>();
    /**
     * pic and trainingPlanType are saved by dealStartPlanTrain and read later by trainStart when
     * it fills the connect screen's intent extras.
     */
    private String pic;
    private String trainingPlanType;
    /**
     * Kept so exit() can reach the running download's loader and stop it.
     */
    private DownloadTask task; //  下载任务
    /**
     * A null view is ignored here, leaving the field unset.
     */
    public DumbbellPersenter(BasePersenter.InterView view){
        if (view!=null){
            this.view = view;
        }
        scanCallback = new MyScanCallback();
        connectionStateChangeListener = new ConnectionStateChangeListener(this);
        mtuChangedListener = new MtuChangedListener(this);
        servicesDiscoveredListener = new ServicesDiscoveredListener(this);
        // The listeners hold the presenter through WeakReference, so registering them on the
        // singleton does not by itself keep this presenter reachable.
        BleGattCallback.getInstance().setOnConnectionStateChange(connectionStateChangeListener);
        BleGattCallback.getInstance().setOnMtuChanged(mtuChangedListener);
        BleGattCallback.getInstance().setOnServicesDiscovered(servicesDiscoveredListener);
    }

    @Override
    protected void createFiled() {
        // The dialog uses the attached view as its context, so this must run once a view is
        // present; the connection listeners later update its message.
        progressDialog = new ProgressDialog(getView());
    }

    @Override
    public void doSomething() {

    }

    public void getTrainDays(){
        
    }

    /**
     * The main state is set to PLAN_TRAINING before the storage check, so it stays set even when
     * the check later stops the flow.
     */
    public void dealStartPlanTrain(String trainingPlanType, String pic, String day) {
        if (!isViewAttached()) return;
        this.pic = pic;
        this.trainingPlanType = trainingPlanType;
        MainManager.getInstance().setMainState(MainManager.MAIN_STATE.PLAN_TRAINING);
        // 判断sdcard是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.v("MEDIA_MOUNTED", Environment.getExternalStorageDirectory().getPath());
            // 取得sdcard文件路径，做文件操作
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // On primary external storage the free-space check runs against that directory.
            getAvailableSize(statFs, day);
        } else {
            // Without mounted primary storage, the hidden StorageManager.getVolumePaths is called
            // by reflection to find another volume.
            String dirtemp=null;
            StorageManager sm = (StorageManager) getView().getSystemService(Context.STORAGE_SERVICE);

            Class[] paramClasses = {};
            try {
                Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths", paramClasses);
                getVolumePathsMethod.setAccessible(true);
                Object[] params = {};
                Object invoke = getVolumePathsMethod.invoke(sm, params);
                // The loop keeps the last volume path that differs from the primary external
                // storage path; if every path equals it, dirtemp stays null.
                for (int i = 0; i < ((String[]) invoke).length; i++) {
                    if(!((String[]) invoke)[i].equals(Environment.getExternalStorageDirectory().toString())) {
                        dirtemp = ((String[]) invoke)[i];
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // No usable volume, or a reflection failure that was only printed, ends the flow
            // silently with no message to the user.
            if (dirtemp == null) return;
            Log.v("dirTemp",dirtemp);
            StatFs statFs = new StatFs(dirtemp);
            getAvailableSize(statFs, day);
        }
    }

    /**
     * Training only starts with more than 500 MB free; otherwise a short toast asks the user to
     * free space.
     */
    private void getAvailableSize(StatFs statFs, String currentDay) {
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        // Bytes are turned into whole megabytes by two integer divisions; for example 4096-byte
        // blocks times 256000 free blocks is 1048576000 bytes, which gives 1000 MB and passes the
        // check.
        long availableSize = blockSize * availableBlocks / 1024 / 1024;
        if (availableSize > 500) {
            trainStart(currentDay);
        } else {
            ToastUitls.showShortToast(getView(), "您当前设备内存不足，请清理后重试。");
        }

    }

    /**
     * Reads the bound equipment list that the scan code later iterates, so a scan needs this to
     * have run first.
     */
    private void trainStart(String currentDay) {
        equipmentList = MainManager.getInstance().trainingPlanManager.
                selectEquipment2("N", UserInfoManage.getInstance().getUserClient().getId());
        LogUtils.showCoutomMessage("equipmentList","size="+MyApplication.mDeviceContainer,"i");
        // Nothing happens here when the BLE manager already reports a connection.
        if (!BleMananger.getInstance().isConnected()) {
            if (equipmentList.size() > 0) {
                Intent intent = new Intent(getView(), DumbellConnectActivity.class);
                // The fitness-test type sends fit_text extras; any other type sends plan extras
                // and the chosen day.
                if ("FITTEST_TYPE".equals(trainingPlanType)) {
                    intent.putExtra("type", "fit_text");
                    intent.putExtra("pic", pic);
                    intent.putExtra("source", "fit_text");
                } else {
                    intent.putExtra("type", "day");
                    intent.putExtra("pic", pic);
                    intent.putExtra("source", "plan");
                    intent.putExtra("currentDay", currentDay);
                }
                getView().startActivity(intent);
                ((Activity) getView()).overridePendingTransition(R.anim.activity_up, R.anim.no_anim);
            }else{
                // With no equipment listed, the device name is set before DeviceConnectUtil
                // decides whether the boot screen must open.
                DeviceLocalUtil.deviceName="dumbbell";
                boolean isToStartActivity = new DeviceConnectUtil().connectDumbbellDevice((BaseActivity) getView());
                // Only a true result from connectDumbbellDevice opens DeviceBootActivity, which
                // gets the openTrain extra.
                if (isToStartActivity){
                    Intent intent = new Intent(getView(), DeviceBootActivity.class);
                    intent.putExtra("openTrain","openTrain");
                    getView().startActivity(intent);
                }
            }
        }
    }

    /**
     * The 1500 ms sleep runs on its own thread, so the caller is not blocked.
     */
    public void scan() {
        // The default adapter is fetched only once and reused by scanLeDevice and the timeout
        // runnable.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        dialogShow(true);
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // 准备开始新的扫描
                    // 先关闭已经开启的扫描，停留一段时间再扫描，避免出现SCAN_FAILED_FEATURE_UNSUPPORTED
                    scanLeDevice(false);
                    Thread.sleep(1500);
                    scanLeDevice(true);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * true shows the loading view; false hides it and shows a cancelable dialog whose only button
     * retries the scan.
     */
    private void dialogShow(boolean isProgressDialog) {
        if (isProgressDialog) {
            TelbeliaProgressUtil.showLoading(getView());
        } else {
            TelbeliaProgressUtil.hideLoading();
            AlertDialog alertDialog = new AlertDialog.Builder(getView())
                    .setMessage("很抱歉，未能查找到您已绑定的设备；请检查设备是否已唤醒？")
                    .setCancelable(true)
                    .setNegativeButton("唤醒重连", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The retry asks for Bluetooth to be turned on; it scans again only if
                            // an enabled adapter comes back, and otherwise asks once more.
                            bluetoothAdapter = BleManagerUtil.requestOpenBle((Activity) getView());
                            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                                dialogShow(true);
                                new Thread(){
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            scanLeDevice(false);
                                            // The retry path also calls BleManagerUtil.close()
                                            // between stopping and restarting the scan, which the
                                            // first scan() does not.
                                            BleManagerUtil.close();
                                            Thread.sleep(1500);
                                            scanLeDevice(true);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            } else {
                                bluetoothAdapter = BleManagerUtil.requestOpenBle((Activity) getView());
                            }
                        }
                    }).create();
            alertDialog.show();
        }
    }

    /**
     * Starts or stops a BLE scan; any exception from the adapter, the scanner or the equipment
     * list is only printed.
     */
    private void scanLeDevice(final boolean enable) {
        try {
            // The filtered BluetoothLeScanner path needs SDK above 21, so SDK 21 itself takes the
            // legacy startLeScan path.
            if (Build.VERSION.SDK_INT > 21) {
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                LogUtils.showErrorMessage("bluetoothLeScanner是="+bluetoothLeScanner);
                if (bluetoothLeScanner!=null){
                    LogUtils.showErrorMessage("enable="+enable);
                    if (enable) {
                        LogUtils.showCoutomMessage("搜索","走了","i");
                        scanFilterList.clear();
                        // The timeout is posted before the scan starts, so the scan stops after
                        // SCAN_PERIOD even if no result ever comes.
                        handler.postDelayed(runnable, SCAN_PERIOD);
                        //获取到保存在本地的默认的设备列表

                        for (Equipment equipment : equipmentList) {
                            // Each filter requires manufacturer data under id 0x78 equal to the
                            // equipment's group uid bytes in reversed order, plus the fixed
                            // service UUID.
                            scanFilterList.add(new ScanFilter.Builder()
                                    .setManufacturerData(0x78, HexUtil.reverseToBytes(BleGroupUid.getBleGroupUid(equipment.getId())))
                                    .setServiceUuid(new ParcelUuid(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"))).build());
                        }

                        //配置扫描设备的属性 SCAN_MODE_LOW_LATENCY 扫描性能最高的
                        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                        // Low-latency mode is used so a device is found within the short
                        // SCAN_PERIOD window.
                        bluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);
                    } else {
                        LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止10");
                        bluetoothLeScanner.stopScan(scanCallback);
                    }
                }else {
                    // When the adapter has no LE scanner, the legacy scan filters only by service
                    // UUID; matching against equipment then happens in leScanCallback.
                    if (enable) {
                        handler.postDelayed(runnable, SCAN_PERIOD);
                        bluetoothAdapter.startLeScan(new UUID[]{UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")}, leScanCallback);
                    } else {
                        bluetoothAdapter.stopLeScan(leScanCallback);
                    }
                }
            } else {
                // Legacy path for SDK 21 and below, with the same timeout and service UUID filter.
                if (enable) {
                    handler.postDelayed(runnable, SCAN_PERIOD);
                    bluetoothAdapter.startLeScan(new UUID[]{UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb")}, leScanCallback);
                } else {
                    bluetoothAdapter.stopLeScan(leScanCallback);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Scan timeout: it stops whichever scan API was used, and shows the not-found dialog only when
     * no device was accepted and a view is still attached.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT > 21) {
                if (bluetoothLeScanner != null) {
                    LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描停止9");
                    bluetoothLeScanner.stopScan(scanCallback);
                }
            } else {
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
            if (!isConnecting && isViewAttached()){
                dialogShow(false);
            }
        }
    };
    /**
     * The legacy callback matches devices itself, because the legacy scan filters only by service
     * UUID.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
            String adv = HexUtil.formatHexString(scanRecord);
            Log.e("onLeScan", adv);
            if (!isConnecting) {                //判断是否已经连接了蓝牙设备
                for (Equipment equipment : equipmentList) {
                    String tmpVlaue = BleGroupUid.getBleGroupUid(equipment.getId());
                    // The group uid is split on colons and its parts are joined in reverse order;
                    // for example AA:BB:CC becomes CCBBAA, the same byte order the
                    // manufacturer-data filter uses.
                    String[] split = tmpVlaue.split(":");
                    String defaultBleValue = "";
                    for (int i = split.length-1; i >= 0; i--) {
                        defaultBleValue+=split[i];
                    }
                    // The check is a substring search over the hex text of the whole scan record,
                    // not a parse of its fields.
                    if (adv.contains(defaultBleValue)){
                        progressDialog.setMessage("正在连接...");
                        // isConnecting is set before the scan is stopped, so results that arrive
                        // meanwhile skip the match loop.
                        isConnecting = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            scanLeDevice(false);
                        }
                        // autoConnect is true, so the link is made when the device becomes
                        // reachable; the shared GATT callback then runs the connection listeners.
                        bluetoothDevice.connectGatt(getView(), true, BleGattCallback.getInstance().bluetoothGattCallback);
                    }
                }
                

            }
        }
    };

    /**
     * The scanner has already applied the equipment filters, so this callback takes any result as
     * a bound device.
     */
    private class MyScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.e("onScanResult", result.toString());
            super.onScanResult(callbackType, result);
            if (!isViewAttached()) return;
            // Only the first result while not connecting is used; the flag is set before stopping
            // the scan so a second result cannot start another connection.
            if (!isConnecting) {
                isConnecting = true;
                scanLeDevice(false);
                // connectGatt uses autoConnect true and connect() is then called on the returned
                // GATT object.
                result.getDevice().connectGatt(getView(), true, BleGattCallback.getInstance().bluetoothGattCallback).connect();
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            Log.v("onBatchScanResults", "results：" + results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.v("onScanFailed", "errorCode：" + errorCode);
        }
    }

    public void scanDevice() {
        scan();
    }

    /**
     * Handles link state for the shared GATT callback: a connection records the GATT object and
     * requests a larger MTU, and a disconnect closes it and removes it from the app-wide lists.
     */
    private static class ConnectionStateChangeListener implements BleGattCallback.ConnectionStateChangeListener {
        private WeakReference<DumbbellPersenter> weakReference;

        ConnectionStateChangeListener(DumbbellPersenter persenter) {
            weakReference = new WeakReference<>(persenter);
        }

        @Override
        public void connectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            LogUtils.showCoutomMessage("搜索","发现="+status,"i");
            DumbbellPersenter persenter = weakReference.get();
            // Disconnects are handled even when the presenter is gone or detached; other states
            // need a live, attached presenter, so the CONNECTED branch can use it.
            if (newState != BluetoothProfile.STATE_DISCONNECTED && (persenter == null || !persenter.isViewAttached())) return;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // A GATT object is added to the app-wide list only when no entry for the same
                // device is already there, so reconnects do not duplicate entries.
                BluetoothGatt typeDeviceIsExist = MyApplication.connectBluetoothGattListContains(gatt.getDevice());
                if (typeDeviceIsExist == null) {
                    MyApplication.connectBluetoothGattList.add(gatt);
                }

                // The newest connection becomes the current GATT object whether or not it was
                // already listed.
                MyApplication.currentBluetoothGatt = gatt;
                ((Activity) persenter.getView()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        persenter.progressDialog.setMessage("已连接、正在初始化...");
                    }
                });
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                    // The MTU request starts the next step; MtuChangedListener continues once the
                    // device answers.
                    gatt.requestMtu(128);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The GATT object is closed before list cleanup, and the removal runs only when a
                // listed entry for the device exists.
                gatt.close();
                BluetoothGatt typeDeviceIsExist = MyApplication.connectBluetoothGattListContains(gatt.getDevice());
                if (typeDeviceIsExist!=null){
                    //删除连接列表中的对象
                    MyApplication.connectBluetoothGattList.remove(gatt);
                    if (MyApplication.mDeviceContainer.contains(gatt.getDevice())){
                        MyApplication.mDeviceContainer.remove(gatt.getDevice());
                    }
                }
            }
        }
    }

    /**
     * Second step of the connect chain: after the MTU answer it asks for high connection priority
     * and starts service discovery.
     */
    private static class MtuChangedListener implements BleGattCallback.MtuChangedListener {
        private WeakReference<DumbbellPersenter> weakReference;

        MtuChangedListener(DumbbellPersenter persenter) {
            weakReference = new WeakReference<>(persenter);
        }

        @Override
        public void mtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // The priority request runs before the presenter check, so it happens even when the
            // presenter is gone.
            gatt.requestConnectionPriority(
                    BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            DumbbellPersenter persenter = weakReference.get();
            if (persenter == null || !persenter.isViewAttached()) return;
            // Discovery runs only while the presenter is attached; its result comes back through
            // ServicesDiscoveredListener.
            boolean discoveryStarted = gatt.discoverServices();
            Log.i("CONNECTED", "Attempting to start service discovery:" + discoveryStarted);
        }
    }

    /**
     * Discovery finishing ends the connect chain: the device is kept in mDeviceContainer once and
     * the loading view is hidden.
     */
    private static class ServicesDiscoveredListener implements BleGattCallback.ServicesDiscoveredListener {
        private WeakReference<DumbbellPersenter> weakReference;

        ServicesDiscoveredListener(DumbbellPersenter persenter) {
            weakReference = new WeakReference<>(persenter);
        }

        @Override
        public void servicesDiscovered(BluetoothGatt gatt, int status) {
            DumbbellPersenter persenter = weakReference.get();
            if (persenter == null || !persenter.isViewAttached()) return;
            //发现服务了
            boolean isInList = MyApplication.mDeviceContainer.contains(gatt.getDevice());
            // The contains check keeps one entry per device in mDeviceContainer across
            // rediscoveries.
            if (!isInList) {
                //选择成功的设备保存在列表当中，
                MyApplication.mDeviceContainer.add(gatt.getDevice());
            }

            ((Activity) persenter.getView()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TelbeliaProgressUtil.hideLoading();
                }
            });
        }
    }

    /**
     * Fetches the plan day: code 0 passes RESULT_NUM as a string to the success callback, and any
     * other code or a network failure passes a message to the failure callback, each tagged data.
     */
    public void getWhatDayisTrianPlan(NetWorkCallBack netWorkCallBack) {
        CommonRetrofitManager.getInstance().createRetrofitService(ApiInterface.class).checkPlanDay()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonObserver<>(new CommonNetCallback<BaseBean>() {
                    @Override
                    public void onSuccessed(BaseBean bean) {
                        // Only CODE 0 counts as success.
                        if (bean.getCODE() == 0) {
                            netWorkCallBack.successedCallBack(String.valueOf(bean.getRESULT_NUM()),"data");
                        }else{
                            netWorkCallBack.failureCallBack(bean.getMESSAGE(),"data");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        netWorkCallBack.failureCallBack(msg,"data");
                    }
                })));
    }
    /**
     *
     * @param activity  当前视图
     * @param bgAlpha   背景透明度
     */
    public void backgroundAlpha(FragmentActivity activity,float bgAlpha){
        // Dims the whole window by changing its alpha; showCanlder uses 0.5 on show and 1 on
        // dismiss to undo it.
        WindowManager.LayoutParams lp=activity.getWindow().getAttributes();
        lp.alpha=bgAlpha;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * These year and month values fill the calendar header when the popup opens.
     */
    public void setCurrentYear(int year) {
        this.currentYear = year;
    }
    public void setCurrentMonth(int month) {
        this.currentMonth = month;
    }

    /**
     * Builds a new popup on each call, shows the calendar content at the bottom over a dimmed
     * window, and keeps the header text in step with month changes.
     */
    public void showCanlder(FragmentActivity activity, View caLenderView, CalendarView calendarViewDay) {
        if (!isViewAttached()) return;
        // Dismissing the popup in any way restores the window alpha through the dismiss listener.
        popupWindow = new PopupWindow();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity,1f);
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(caLenderView);
        caLenderView.findViewById(R.id.pop_close).setOnClickListener(view -> {
            if (popupWindow != null && popupWindow.isShowing()) {     //关闭日历弹窗
                popupWindow.dismiss();
            }
        });
        final TextView tv_date = caLenderView.findViewById(R.id.calander_date);
        // The header shows year-month without padding, for example 2 for February.
        tv_date.setText(currentYear+"-"+currentMonth);
        // A month change also updates the stored year and month, so the next popup opens on the
        // last month shown.
        calendarViewDay.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                currentYear = year;
                currentMonth = month;
                tv_date.setText(year+"-"+month);
            }
        });
        // An empty background drawable together with outside touch and focus lets a tap outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.share_animation);  //显示的动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setAttachedInDecor(true);
        }
        // The window is dimmed before the popup appears, matching the restore in onDismiss.
        backgroundAlpha(activity,0.5f);     //执行背景阴影操作
        popupWindow.showAtLocation(caLenderView, Gravity.BOTTOM,0,0);
    }
    /**
     * Each call replaces task, so exit() can only stop the latest download.
     */
    private void download(String path, File saveDir, File downloadingCacheFile,boolean isWipeCache) {
        task = new DownloadTask(path, saveDir,downloadingCacheFile,isWipeCache);
        new Thread(task).start();
    }
    /**
     * Runs a resumable download on its own thread: a cache file holds the byte count reached so
     * far as decimal text, and progress goes to PlanHandler as messages.
     */
    private final class DownloadTask implements Runnable {
        private String path;
        private File saveDir;
        private FileDownloadered loader;
        private File downloadingCacheFile;
        private boolean isWipeCache;

        public DownloadTask(String path, File saveDir, File downloadingCacheFile,boolean isWipeCache) {
            this.path = path;
            this.saveDir = saveDir;
            this.downloadingCacheFile = downloadingCacheFile;
            this.isWipeCache = isWipeCache;
        }

        /**
         * 退出下载
         */
        public void exit() {
            // When called before run has built the loader, this does nothing.
            if (loader != null) loader.exit();
        }

        @Override
        public void run() {
            try {
                // Resume needs both the cache file and the saved file, named after the text after
                // the last slash of the path; otherwise the download starts at zero.
                if (downloadingCacheFile.exists() && new File(saveDir, path.substring(path.lastIndexOf("/") + 1)).exists()) {
                    FileInputStream fis = new FileInputStream(downloadingCacheFile);
                    StringBuffer sBuffer = new StringBuffer();
                    int i = 0;
                    // The cache is read byte by byte, up to the count available() reports, with
                    // each byte taken as one character.
                    int available = fis.available();
                    while (i < available) {
                        sBuffer.append((char) fis.read());
                        i++;
                    }
                    fis.close();
                    // A cache holding 52428 resumes at position 52428; text that is not an integer
                    // throws, and the catch below reports FAILURE.
                    int startposition = Integer.parseInt(sBuffer.toString());
                    // The application context is used so the loader does not hold the activity.
                    loader = new FileDownloadered(getView().getApplicationContext(), path, saveDir, startposition);
                } else {
                    loader = new FileDownloadered(getView().getApplicationContext(), path, saveDir, 0);
                }
                loader.download(new DownloadProgressListener() {
                    @Override
                    public void onDownloadSize(int size) {
                        // A size of -999 is forwarded as message -999, which PlanHandler turns
                        // into exit().
                        if (size == -999) {
                            handler.sendMessage(handler.obtainMessage(-999));
                        } else {
                            // A new Message carries size, max and the cache file in its data
                            // bundle to the handler thread.
                            Message msg = new Message();
                            msg.what = PROCESSING;
                            msg.getData().putInt("size", size);
                            msg.getData().putInt("max", loader.getFileSize());
                            msg.getData().putSerializable("downloadingCacheFile", downloadingCacheFile);
                            handler.sendMessage(msg);
                            try {
                                // The cache is overwritten with the latest size after each update,
                                // so the next run resumes from the last reported position.
                                FileOutputStream fos = new FileOutputStream(downloadingCacheFile);
                                fos.write((size + "").getBytes());
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while preparing or running the download is reported as FAILURE.
                handler.sendMessage(handler.obtainMessage(FAILURE));
            }
        }
    }

    /**
     * Runs download messages on the presenter's looper and updates the ongoing download
     * notification; messages arriving after the view detaches are dropped.
     */
    private class PlanHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isViewAttached()) return;
            switch (msg.what) {
                /*
                 * 更新进度
                 */
                case PROCESSING:
                    int size = msg.getData().getInt("size");
                    int max = msg.getData().getInt("max");
                    File downloadingCacheFile = (File) msg.getData().getSerializable("downloadingCacheFile");
                    // Percent is size over max in floats, times 100; for example 30 of 120 gives
                    // 0.25 and so 25.0%.
                    float num = (float) size / (float) max;
                    float result = num * 100;
                    Log.v("lzf", result + "%");

                    NotificationManager  manager = (NotificationManager) getView().getSystemService(Context.NOTIFICATION_SERVICE);
                    // API 26 and above needs a notification channel; creating one with an id that
                    // already exists does not create a second channel.
                    if (Build.VERSION.SDK_INT >= 26) {
                        String id = "id";
                        String name = "name";
                        // Low importance keeps the channel from making sound for frequent progress
                        // updates.
                        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
                        manager.createNotificationChannel(channel);
                        Notification.Builder  builder = new Notification.Builder(getView().getApplicationContext(), id);
                        Notification notification = builder.setContentTitle(MainManager.getInstance().trainingPlanManager.
                                getI18nDetailByText("视频正在下载", MyApplication.i18n) + "：" + result + "%")
                                .setWhen(System.currentTimeMillis())
                                .setSmallIcon(R.drawable.ic_message)
                                .setSound(Uri.parse(""))
                                .setAutoCancel(false)
                                .setOngoing(true)
                                .setProgress(max, size, false)
                                .build();
                        // The same id is reused, so each update replaces the previous
                        // notification.
                        manager.notify(PROCESSING, notification);
                        // When size reaches max the notification is cancelled and the app-wide
                        // isCanDownload flag is set to true.
                        if (size == max) {
                            try {
                                builder.setProgress(0, 0, false);
                                manager.cancel(PROCESSING);
                                MyApplication.isCanDownload = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Below API 26 the compat builder is used without a channel; finishing
                        // works the same as above.
                        NotificationCompat.Builder   builder = new NotificationCompat.Builder(getView().getApplicationContext());
                        Notification notification = builder.setContentTitle(MainManager.getInstance().trainingPlanManager.
                                getI18nDetailByText("视频正在下载", MyApplication.i18n) + "：" + result + "%")
                                .setWhen(System.currentTimeMillis())
                                .setSmallIcon(R.drawable.ic_message)
                                .setAutoCancel(false)
                                .setOngoing(true)
                                .setProgress(max, size, false)
                                .build();
                        manager.notify(PROCESSING, notification);
                        if (size == max) {
                            try {
                                builder.setProgress(0, 0, false);
                                manager.cancel(PROCESSING);
                                MyApplication.isCanDownload = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                // Sent when the loader reports -999; it stops the running download.
                case -999:
                    exit();
                    break;
            }
        }
    }
    /**
     * Stops only the current task's loader, if any, and logs the exit.
     */
    private void exit() {
        if (task != null) task.exit();
        Log.v("lzf", "-999，退出下载");
    }
}
