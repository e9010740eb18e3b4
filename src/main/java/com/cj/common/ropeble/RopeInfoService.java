/*
 * Runs one shared BLE controller for a jump rope: it scans in timed cycles, connects by MAC
 * address, turns on GATT notifications and writes hex commands to the device. doAction is the
 * entry point for callers. It updates the shared BleOperation state, stops or restarts scanning,
 * connects through connectBle, or sends commands through sendCommond when a GATT link is cached
 * and through NormalRopeCommand otherwise. A main-thread handler drives the scan loop with message
 * 3 (start a scan) and message 4 (pause). Message 17 carries a BluetoothGatt; the handler caches
 * its service and characteristics, which later writes need. The GATT callback and RopeScan both
 * receive this object as their IOperBle.
 */
package com.cj.common.ropeble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.ropeble.blecallback.RopeBluetoothGattCallback;
import com.cj.common.ropeble.info.RopeAction;
import com.cj.common.ropeble.scan.RopeScan;
import com.example.lib_ble.command.NormalRopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;

import java.util.UUID;

/**
 * 通用功能的service
 */
public class RopeInfoService implements IOperBle {

    /**
     * Length of one scan window in milliseconds (60 000). Message 3 schedules message 4 this long
     * after it starts a scan, so each foreground scan runs at most a minute before it is paused.
     */
    private final int scanTime = 60 * 1000;
    private final String TAG = RopeInfoService.this.getClass().getSimpleName();

    private BlePermissionsUtil permissionsUtil;
    /**
     * Address that the periodic scan in message 3 passes to RopeScan. The scan, scan2 and ota_over
     * actions write it; bind does not, because it uses its own local copy.
     */
    private String macAddress;
    private RopeScan scanUti;

    private final int SCAN_TIME_NOT_IN_FOREGROUND = 3 * 1000;
    /**
     * Pause between scan windows: message 4 posts the next message 3 after this delay. With a 60
     * 000 ms scan and this 3 000 ms gap, a device that stays unconnected in the foreground is
     * scanned from 0 s to 60 s, then again from 63 s.
     */
    private int scanIntervalTime = 3 * 1000;

    /**
     * Created once in the constructor with this object's handler and BleOperation. connectBle sets
     * the rope type and start time on it before each connect attempt.
     */
    public RopeBluetoothGattCallback mGattCallback;

    /**
     * Returns doing nothing for an empty or malformed address, or when the device manager reports
     * a connection to this same address. Otherwise it opens a direct (autoConnect false) LE GATT
     * connection, but only on API 23 and above and only while isNeedConnect is false. It then sets
     * isNeedConnect, and nothing in this class sets it back, so later calls skip connectGatt until
     * other code clears it.
     */
    private void connectBle(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }

        boolean validBluetoothAddress = BluetoothAdapter.checkBluetoothAddress(macAddress);

        if (!validBluetoothAddress) {
            return;
        }

        // A different address falls through and connects, even while another device is linked.
        if (RopeDeviceManager.getINSTANCE().isConnect() && TextUtils.equals(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getMacAddress(), macAddress)) {
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "你要连接的设备已经连接了，不要重复连接");
            return;
        }

        try {
            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(macAddress);
            // sType is null until a bind action has stored a type.
            mGattCallback.setRopeType(sType);
            mGattCallback.setConnectBeginTime(System.currentTimeMillis());
            com.blankj.utilcode.util.LogUtils.iTag(TAG,
                    "connectGatt=" + ThreadUtils.isMainThread()
                            + "\t mGattCallback地址=" + mGattCallback.hashCode()
                            + "macAddress=" + macAddress
            );
            // The four-argument connectGatt with TRANSPORT_LE exists only from API 23, so below
            // that level no connection is attempted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isNeedConnect) {
                remoteDevice.connectGatt(
                        MyApplication.gContext,
                        false,
                        mGattCallback,
                        BluetoothDevice.TRANSPORT_LE //双模式选择低功耗模式。
                );
                isNeedConnect = true;
            }
        } catch (Exception e) {
            // An exception from getRemoteDevice or connectGatt is logged and swallowed, so callers
            // get no failure signal.
            e.printStackTrace();
            com.blankj.utilcode.util.LogUtils.iTag(TAG, "连接出错,e=" + e.getMessage());
        }
    }

    /**
     * 连接设备并停止扫描
     */
    @Override
    public void operConnectAndStopScan(String macAddress) {
        // stopScan removes messages 3 and 4 first, so the scan loop cannot restart a scan during
        // the connection attempt.
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "connectAndStopScan...连接哪个设备=" + macAddress);
        stopScan();
        connectBle(macAddress);
    }

    @Override
    public void operNotifyBle(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic charaCha) {
        notifyBle(bluetoothGatt, charaCha);
    }

    /**
     * 是否已连接
     */
    public static boolean isConnect = false;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Gate read by connectBle: once true, connectGatt is not called again.
     */
    public static boolean isNeedConnect = false;

    /**
     * Rope type taken from the bind action's parameters. It is handed to the GATT callback on
     * connect and carried in message 5 by bindOTA.
     */
    private String sType;

    @Override
    public void closeNotifyBle(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic charaCha) {
        todoCloseNotifyBle(bluetoothGatt, charaCha);
    }

    @Override
    public void operStopScan() {
        stopScan();
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "停止扫描2");
    }

    @Override
    public void operReScan() {
        // Marks the operation as scanning and cancels the current cycle. It then restarts the
        // cycle one second later through message 3, which checks device count, foreground state
        // and connection before it scans.
        operation.setOperation("scan");
        if (null == scanUti) {
            scanUti = RopeScan.getInstance();
        }
        stopScan();
        handler.sendEmptyMessageDelayed(3, 1 * 1000);
    }

    @Override
    public void gattClose() {
        // Only disconnects; the BluetoothGatt stays cached and is not closed, unlike the unbind
        // action, which also closes and clears it.
        if (null != bluetoothGatt) {
            bluetoothGatt.disconnect();
        }
    }

    /**
     * Removing messages 3 and 4 ends the timed scan loop. Without this, a pending message 4 would
     * post another message 3 and scanning would resume.
     */
    private void stopScan() {
        handler.removeMessages(3);
        handler.removeMessages(4);
        if (null == scanUti) {
            scanUti = RopeScan.getInstance();
        }
        scanUti.stopScan();
    }

    /**
     * Dispatches on the action name with String.equals, so names are case-sensitive. A null or
     * empty name, or one not listed, does nothing. Actions that take parameters read only
     * params[0] and skip it when params is null or empty.
     */
    public void doAction(String action, RopeAction... params) {
        final String ACTION_INIT = "scan";
        final String ACTION_STOP = "stop";
        final String ACTION_START = "start";
        final String ACTION_BIND = "bind";
        final String ACTION_UNBIND = "unbind";
        final String ACTION_BIND_OTA = "bindOTA";
        final String ACTION_DFU = "dfu";
        final String ACTION_OTA_OVER = "ota_over";
        final String ACTION_FIRST_OBTAIN_DEVICE_OVER = "firstObtainDevice";
        final String ACTION_SCAN2 = "scan2";
        final String ACTION_DO_FAIL = "doFail";
        final String ACTION_DO_FAIL_NORMAL = "doFailNormal";
        final String ACTION_SYNC = "synchronization";
        final String ACTION_NOT_SYNC = "notSync";
        final String ACTION_STOP_SCAN = "stopScan";

        LogUtils.showCoutomMessage(TAG, "doAction...action=" + action);
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case ACTION_BIND:
                    operation.setOperation("bind");
                    //先停止定时器扫描，获取连接设备的mac
                    if (null != params && params.length > 0) {
                        // A local macAddress, so the field that message 3 scans for keeps its old
                        // value.
                        String macAddress = params[0].getMac();
                        sType = params[0].getType();
                        String bindSource = params[0].getSource();
                        applicationScopeViewModel.setIsBind("bindActivity");
                        LogUtils.showCoutomMessage(TAG, "SOURCE...BIND...=" + bindSource);
                        stopScan();
                        com.blankj.utilcode.util.LogUtils.iTag(TAG, "停止扫描4");
                        connectBle(macAddress);
                    }

                    break;
                case ACTION_SCAN2:
                    applicationScopeViewModel.setIsBind(null);
                    //只扫描一个指定的mac蓝牙,手动连接，不重复扫描了
                    if (null != params && params.length > 0) {
                        // With no params the previously stored address is reused. It may be null,
                        // and then connectBle returns at once.
                        macAddress = params[0].getMac();
                    }
                    com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "收到的mac=" + macAddress);
                    RopeDeviceManager.getINSTANCE().breakOff();
                    operConnectAndStopScan(macAddress);
                    break;
                case ACTION_STOP_SCAN:
                    stopScan();
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "停止扫描5");
                    handler.removeMessages(3);
                    break;
                case ACTION_DO_FAIL:

                    mGattCallback.todoFailLogic();

                    break;
                case ACTION_OTA_OVER:
                    applicationScopeViewModel.setIsBind(null);
                    operation.setOperation("scan");
                    if (null != params && params.length > 0) {
                        macAddress = params[0].getMac();
                    }
                    com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "收到了OTA_OVER");
                    // Status 0, anything other than 1, lets message 3 get past its connected
                    // check, so the startTimerScan below really scans.
                    RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setStatus(0);
                    startTimerScan();
                    break;
                case ACTION_FIRST_OBTAIN_DEVICE_OVER:
                    com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "收到了FIRST_OBTAIN_DEVICE_OVER");
                    // Starts the loop at once; message 3 itself decides whether to scan or wait.
                    startTimerScan();
                    break;
                case ACTION_DFU:

                    // Commands are written only when a GATT link and its service are cached.
                    // Otherwise this action sends nothing, unlike sync, start and stop, which fall
                    // back to NormalRopeCommand.
                    if (bluetoothGatt != null && bluetoothGattService != null) {
                        if ("10".equalsIgnoreCase(RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getType())) {
                            sendCommond("500002f600");
                        } else {
                            // The second form appends the bytes that RopeUtil builds from the
                            // current time to a fixed prefix.
                            String bytes = RopeUtil.getRopeTime(System.currentTimeMillis());
                            String commond = "500007f80500" + bytes;
                            sendCommond(commond);
                        }
                    }

                    break;
                case ACTION_SYNC:
                    // Sync, notSync, start and stop share one pattern: write over the cached GATT
                    // when gatt and service both exist, else hand the same hex string to
                    // NormalRopeCommand, then record the new operation either way.
                    if (bluetoothGatt != null && bluetoothGattService != null) {
                        sendCommond("500002f40101");
                    } else {
                        command.send("500002f40101");
                    }
                    operation.setOperation("synchronization");

                    break;
                case ACTION_NOT_SYNC:
                    LogUtils.showCoutomMessage("跳绳", "不同步");
                    if (bluetoothGatt != null && bluetoothGattService != null) {
                        sendCommond("500002f40100");
                    } else {
                        command.send("500002f40100");
                    }
                    operation.setOperation("notSync");

                    break;
                case ACTION_START:
                    if (bluetoothGatt != null && bluetoothGattService != null) {
                        sendCommond("500002f200");
                    } else {
                        command.send("500002f200");
                    }
                    operation.setOperation("start");
                    //无论链接未链接都直接切换最新状态
                    break;
                case ACTION_STOP:
                    if (bluetoothGatt != null && bluetoothGattService != null) {
                        sendCommond("500002f300");
                    } else {
                        command.send("500002f300");
                    }
                    operation.setOperation("stop");
                    //无论链接未链接都直接切换最新状态
                    break;
                case ACTION_BIND_OTA:
                    operation.setOperation("bindOTA");
                    LogUtils.showCoutomMessage(TAG, "BIND_OTA");
                    // Message 5 sets bindOTA again after 500 ms and carries sType for its log.
                    // Removing any older message 5 first leaves repeated calls with a single
                    // pending message. While the operation is bindOTA, message 3 returns without
                    // scanning.
                    Message message = Message.obtain();
                    message.what = 5;
                    message.obj = sType;
                    handler.removeMessages(5);
                    handler.sendMessageDelayed(message, 500);
                    break;
                case ACTION_UNBIND:
                    //断开连接
                    if (bluetoothGatt != null) {
                        LogUtils.showCoutomMessage(TAG, "解绑开始");
                        // Both disconnect and close are called so the GATT client is released.
                        // Clearing the field makes later command actions fall back to
                        // NormalRopeCommand or skip.
                        bluetoothGatt.disconnect();
                        bluetoothGatt.close();
                        bluetoothGatt = null;
                        // The delayed read (message 2) would otherwise run on the cleared gatt.
                        handler.removeMessages(2);
                    } else {
                        LogUtils.showCoutomMessage(TAG, "解绑失败bluetoothGatt == null");
                    }
                    break;
                case ACTION_INIT:
                    operation.setOperation("scan");
                    if (null != params && params.length > 0) {
                        macAddress = params[0].getMac();
                    }

                    if (scanUti == null) {
                        scanUti = RopeScan.getInstance();
                    }
                    // Unlike scan2, this only records the address and prepares the scanner; it
                    // posts no message 3, so the timed loop does not start here.
                    scanUti.setIsScan(false, "onStartCommand");//初始化扫描
                    LogUtils.showCoutomMessage("BluetoothLeScanner", "onStartCommand," + "开始扫描");
                    LogUtils.showCoutomMessage(TAG, "扫描");
                    break;
                case ACTION_DO_FAIL_NORMAL:
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "doFailNormal,RopeUtil.isAdultRope()=" + RopeUtil.isAdultRope());
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "doFailNormal,RopeDeviceManager.getINSTANCE().isConnect()=" + RopeDeviceManager.getINSTANCE().isConnect());
                    // Failure handling runs only when the device manager reports no connection; a
                    // connected device is left alone.
                    if (!RopeDeviceManager.getINSTANCE().isConnect()) {
                        com.blankj.utilcode.util.LogUtils.iTag(TAG, "在后台10分钟到了，上传数据");
                        mGattCallback.todoFailLogic();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 连接成功之后获得sevice服务,再用service获取characteristic特征,拿到设备信息
     */
    private BluetoothGatt bluetoothGatt;
    /**
     * Filled by message 17 and read by sendCommond and messages 1 and 2. sendCommond needs
     * bluetoothGatt and bluetoothGattService both non-null, which the actions check before they
     * call it.
     */
    private BluetoothGattService bluetoothGattService;
    private BluetoothGattCharacteristic eventCharacteristic;
    private BluetoothGattCharacteristic dataCharacteristic;


    /**
     * Shared view model whose isBind value the bind, scan2 and ota_over actions set or clear.
     */
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();


    /**
     * Fallback sender used by sync, notSync, start and stop when no GATT link is cached.
     */
    NormalRopeCommand command = new NormalRopeCommand();

    /**
     * JVM class initialization creates the single instance once, on the first call to getInstance.
     */
    private static class RopeInfoInstance {
        private static final RopeInfoService INSTANCE = new RopeInfoService();
    }

    public static RopeInfoService getInstance() {
        return RopeInfoService.RopeInfoInstance.INSTANCE;
    }

    /**
     * Field initializers, including handler, operation and applicationScopeViewModel, run before
     * this body even though they appear further down. So the GATT callback already gets the
     * assigned handler and BleOperation. Creating the singleton also starts the first scan through
     * init.
     */
    private RopeInfoService() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (null == mGattCallback) {
            LogUtils.showCoutomMessage(TAG, "总的...实例化mGattCallback");
            mGattCallback = new RopeBluetoothGattCallback(handler, this, operation);
        }

        LogUtils.showCoutomMessage(TAG, "init方法调用");
        init();
    }

    private BleOperation operation = BleOperation.getInstance();

    /**
     * 设置扫描状态并开始扫描
     */
    private void init() {
        LogUtils.showCoutomMessage("启动跳绳服务", "启动跳绳服务13214321");
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "RopeInfoService...onCreate");

        operation.setOperation("scan");
        if (null == scanUti) {
            scanUti = RopeScan.getInstance();
        }
        if (null == permissionsUtil) {
            permissionsUtil = new BlePermissionsUtil();
        }
        // On Android 12 and later the first scan is skipped when the permissions that
        // BlePermissionsUtil checks are missing; setOperBle still runs.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (permissionsUtil.haveBleAndroidVersion12Permission()) {
                scanUti.scan(null, this);
            }
        } else {
            scanUti.scan(null, this);
        }
        scanUti.setOperBle(RopeInfoService.this);

    }

    /**
     * Bound to the main looper, so every message below runs on the main thread and touches the
     * cached fields there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "扫描开始=" + macAddress + "...连接个数" + RopeDeviceManager.getINSTANCE().getDeviceSize()
                            + "\t 连接状态=" + RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() + "\t app是否在前台=" + AppUtils.isAppForeground());

                    // With no known devices, or with the app in the background, this round only
                    // waits. Message 4 is due in 3 s and re-posts message 3 after
                    // scanIntervalTime, so the check repeats about every 6 s.
                    if (RopeDeviceManager.getINSTANCE().getDeviceSize() == 0 || !AppUtils.isAppForeground()) {
                        com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "扫描开始=没有设备，这轮轮空");
                        handler.removeMessages(4);
                        handler.sendEmptyMessageDelayed(4, 3 * 1000);
                        return;
                    }

                    //设备已经连接上来了，不用扫描
                    if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get() == 1) {
                        com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "连上了，不扫描了");
                        return;
                    }

                    handler.removeMessages(4);
                    // Message 4 was removed just above, so returning here leaves nothing that
                    // restarts scanning.
                    if (TextUtils.equals(operation.getOperation(), "bindOTA")) {
                        com.blankj.utilcode.util.LogUtils.iTag(TAG, "条件不满足，不扫了");
                        return;
                    }
                    handler.removeMessages(4);
                    // Message 4 is queued before the scan starts, so each scan is cut off after
                    // scanTime.
                    handler.sendEmptyMessageDelayed(4, scanTime);
                    scanUti.scan(macAddress, RopeInfoService.this);
                    com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "扫描中...扫描时长=" + scanTime + "ms");
                    break;
                case 4:

                    // In the background the scanner is not stopped here, but message 3 is still
                    // re-posted.
                    if (AppUtils.isAppForeground()) {
                        scanUti.stopScan();
                    }
                    handler.removeMessages(3);
                    handler.sendEmptyMessageDelayed(3, scanIntervalTime);
                    LogUtils.showCoutomMessage("BluetoothLeScanner", "扫描开始=" + "扫描暂停");
                    break;
                case 2:
                    // Posted 200 ms after message 17; reads the data characteristic on the gatt
                    // cached there.
                    bluetoothGatt.readCharacteristic(dataCharacteristic);
                    break;
                case 17:
                    BluetoothGatt gatt = (BluetoothGatt) msg.obj;
                    bluetoothGatt = gatt;
                    // The service and both characteristics are looked up by fixed UUIDs.
                    // Notifications are turned on for eventCharacteristic, and message 2 reads
                    // dataCharacteristic.
                    bluetoothGattService = bluetoothGatt.getService(UUID.fromString("D241FB50-798D-467C-BDA3-FB606A0741A0"));
                    eventCharacteristic = getCharacterService(bluetoothGattService, "D241FB63-798D-467C-BDA3-FB606A0741A0");
                    dataCharacteristic = getCharacterService(bluetoothGattService, "D241FB61-798D-467C-BDA3-FB606A0741A0");
                    //打开事件特征的通知
                    operNotifyBle(gatt, eventCharacteristic);

                    // The 200 ms gap gives the descriptor write started by operNotifyBle time to
                    // finish, since Android's BluetoothGatt handles one request at a time.
                    handler.sendEmptyMessageDelayed(2, 200);
                    break;
                case 1:
                    bluetoothGatt.readCharacteristic(eventCharacteristic);
                    LogUtils.showCoutomMessage(TAG, "event特征最后一个打开完成", "i");
                    break;
                case 5:
                    // Only sets the operation; the device type in obj is used just for the log.
                    String deviceType = (String) msg.obj;
                    LogUtils.showCoutomMessage(TAG, "BIND_OTA连接=" + deviceType);
                    operation.setOperation("bindOTA");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dereferences the service, so it must be non-null. getCharacteristic returns null for a UUID
     * the service lacks, and notifyBle then does nothing for it.
     */
    private BluetoothGattCharacteristic getCharacterService(BluetoothGattService bluetoothGattService, String characteristicId) {

        return bluetoothGattService.getCharacteristic(UUID.fromString(characteristicId));
    }


    /**
     * Clears any pending message 3 before sending one for immediate handling, so two calls leave a
     * single message 3 in the queue.
     */
    private void startTimerScan() {
        //启动定时器暂停扫描
        LogUtils.showCoutomMessage("BluetoothLeScanner", "开始计时器");
        handler.removeMessages(3);
        handler.sendEmptyMessage(3);
    }


    private void sendCommond(String data) {
        LogUtils.showCoutomMessage(TAG, "发送命令");
        // Every command goes to this one characteristic; HexUtil turns the hex string into bytes,
        // which are set as its value.
        UUID XSONG_CHARATERISTIC = UUID.fromString("D241FB62-798D-467C-BDA3-FB606A0741A0");
        BluetoothGattCharacteristic charaCha = bluetoothGattService.getCharacteristic(XSONG_CHARATERISTIC);
        charaCha.setValue(HexUtil.hexStr2bytes(data));
        //设置为回复模式
        bluetoothGatt.setCharacteristicNotification(charaCha, true);
        // A false result means the request could not be queued, for example while another GATT
        // request is pending. True only means it was queued, not that the device received it.
        boolean writeCharacteristic = bluetoothGatt.writeCharacteristic(charaCha);
        if (writeCharacteristic) {
            LogUtils.showCoutomMessage(TAG, "写入特征成功=" + data);
        } else {
            LogUtils.showCoutomMessage(TAG, "写入特征失败=" + data);
        }

        String NOT_SYNC_COMMAND = "500002f40100";
        // Only the not-sync command is resent. It is resent once, at once, when writeCharacteristic
        // returns false.
        if (NOT_SYNC_COMMAND.equals(data)) {
            LogUtils.showCoutomMessage(TAG, "不同步数据..写入特征成功？=" + writeCharacteristic);
            if (!writeCharacteristic) {
                bluetoothGatt.writeCharacteristic(charaCha);
            }
        }
    }

    // 启用Notification或Indication
    private void notifyBle(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic charaCha) {
        // A null characteristic, or one with neither NOTIFY nor INDICATE, is left alone, and
        // NOTIFY wins when both bits are set. Turning updates on takes two steps:
        // setCharacteristicNotification makes Android deliver them locally, and writing the enable
        // value into the 0x2902 client configuration descriptor asks the device to send them.
        if (charaCha != null) {
            if ((charaCha.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                boolean isBeginNotify = bluetoothGatt.setCharacteristicNotification(charaCha, true);
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "打开通知=" + isBeginNotify + "哪个通知？=" + charaCha.getUuid().toString());
                BluetoothGattDescriptor descriptor = charaCha.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    boolean writeDescriptor = bluetoothGatt.writeDescriptor(descriptor);
                    LogUtils.showCoutomMessage(TAG, "写入描述符=" + writeDescriptor);
                }
            } else if ((charaCha.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                boolean isBeginNotify = bluetoothGatt.setCharacteristicNotification(charaCha, true);
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "INDICATION通知=" + isBeginNotify + "哪个通知？=" + charaCha.getUuid().toString());
                BluetoothGattDescriptor clientConfig = charaCha.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                if (clientConfig != null) {
                    clientConfig.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    boolean writeDescriptor = bluetoothGatt.writeDescriptor(clientConfig);
                    LogUtils.showCoutomMessage(TAG, "写入描述符=" + writeDescriptor);
                }
            }
        }
    }

    private void todoCloseNotifyBle(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic charaCha) {
        if (charaCha != null) {
            // Counterpart of notifyBle for NOTIFY only: a characteristic that supports indications
            // alone is not changed.
            if ((charaCha.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                boolean isBeginNotify = bluetoothGatt.setCharacteristicNotification(charaCha, false);
                com.blankj.utilcode.util.LogUtils.iTag(TAG, "打开通知=" + isBeginNotify + "哪个通知？=" + charaCha.getUuid().toString());
                BluetoothGattDescriptor descriptor = charaCha.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    boolean writeDescriptor = bluetoothGatt.writeDescriptor(descriptor);
                    com.blankj.utilcode.util.LogUtils.iTag(TAG, "关闭描述符=" + writeDescriptor);
                }
            }
        }
    }


}
