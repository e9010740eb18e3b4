/*
 * Receives the Android GATT callbacks for a jump rope and turns them into app state. A successful
 * connect records the device in RopeDeviceManager and the shared view model, then starts service
 * discovery. Discovery leads to enabling notifications on the data characteristic, and each
 * successful notification descriptor write is reported to the owner's handler as a Message.
 * Incoming notifications and disconnect uploads are forwarded to a per-type subclass chosen from
 * the current bound device's type; those subclasses share this instance's handler, IOperBle and
 * BleOperation. Every disconnect runs one cleanup path that resets flags, closes the GATT and then
 * either rescans or, during bindOTA, only raises the upgrade prompt.
 */
package com.cj.common.ropeble.blecallback;

import android.app.IntentService;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.IOperBle;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.bledeal.IOTAUpdate;
import com.cj.common.ropeble.statistic.IRopeDataUpload;
import com.cj.common.ropeble.statistic.RopeCountData;
import com.cj.common.ropeble.statistic.RopeOfflineCountData;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.example.lib_dialog.v3.CustomDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

/**
 * @ClassName RopeBluetoothGattCallback.java
 * @Description 处理回调蓝牙的命令
 */
public class RopeBluetoothGattCallback extends BluetoothGattCallback {
    protected final String TAG = "RopeInfoService";
    protected final String TAG2 = "蓝牙包";
    /**
     * Set in onServicesDiscovered only when the service UUID is found and discovery succeeded;
     * stays null otherwise.
     */
    protected BluetoothGattService bluetoothGattService;//服务
    /**
     * The characteristic whose notifications are enabled through iOperBle.operNotifyBle 300 ms
     * after discovery.
     */
    protected BluetoothGattCharacteristic dataCharacteristic;//第一组信道
    protected StringBuilder stringBuilder = new StringBuilder(30);//所有蓝牙返回的信息
    protected Intent intentRopeNum;//跳绳个数的intent
    /**
     * Owner-supplied handler; it receives delayed tasks (priority request, notify enable, rescan)
     * and the descriptor-write messages with what 1 or 17.
     */
    protected Handler handler;//处理发往哪里的handler
    protected IOperBle iOperBle;
    protected BleOperation operation;

    /**
     * Process-wide singleton, so every callback instance, including the per-type delegates, reads
     * and writes the same real-time count object.
     */
    protected RopeCountData ropeCountData = RopeCountData.getInstance();//实时个数对象
    /**
     * Also a singleton; dealFailLogic clears it on every disconnect.
     */
    protected RopeOfflineCountData ropeOfflineCountData =
            RopeOfflineCountData.getInstance();//离线个数对象

    /**
     * Only stored by setConnectBeginTime; no code in this class reads it.
     */
    private long mConnectMethodInvokeTime;//连接跳绳开始的时间
    private String ropeType;//绑定的跳绳类型
    /**
     * Guards the sureToOta event so it is posted once per bindOTA session; reset by a non-OTA
     * connect or by a disconnect outside bindOTA.
     */
    private boolean isNotFirstOta;//判断是否是第一次升级
    private IOTAUpdate otaUpdate;
    protected IRopeDataUpload ropeDataUpload;

    protected String type;

    private BleTestBean bleTestBean;//记录蓝牙信息的。

    protected SharedViewModel applicationScopeViewModel =
            MyApplication.getInstance().getApplicationScopeViewModel();


    /**
     * Value in milliseconds, 10000 ms, i.e. ten seconds.
     */
    protected final int INTERVAL_TIME = 10000;
    protected long lastSplicingTime = 0;//最后一次拼接的时间
    protected SimpleDateFormat format =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    protected IntentService intentService;
    /**
     * Reset to false on disconnect, and the same value is pushed into the active type-specific
     * delegate through setIsFirstE8.
     */
    protected boolean isFirstE8 = false;//是否第一个E8
    /**
     * Volatile because it may be written and read from different threads, such as the binder
     * thread that delivers GATT callbacks.
     */
    protected volatile boolean isBindAction = false;//正在绑定中

    //开启一个线程去检查是否收到实时数据的
    protected HandlerThread handlerThread = new HandlerThread("checkF8");
    protected boolean isReceiveF8 = false;
    protected Handler checkHandler;

    protected Handler checkE8;
    /**
     * Created eagerly per instance, so each delegate built by allocateCallBack gets its own
     * runnable.
     */
    protected OfflineCheckRunnable offlineCheckRunnable = new OfflineCheckRunnable();

    /**
     * Each construction starts a new HandlerThread, including the construction of every delegate
     * created in allocateCallBack.
     */
    public RopeBluetoothGattCallback(Handler handler, IOperBle iOperBle,
                                     BleOperation operation) {
        this.handler = handler;
        this.iOperBle = iOperBle;
        this.operation = operation;
        // The action string ReceiveRopeInfoData is fixed here; only the intent's extras can vary
        // per broadcast.
        intentRopeNum = new Intent("ReceiveRopeInfoData");
        handlerThread.start();
        checkHandler = new Handler(handlerThread.getLooper());

        // Shares the same looper as checkHandler, so tasks on both handlers run one at a time on
        // the checkF8 thread.
        checkE8 = new Handler(handlerThread.getLooper());
    }


    /**
     * 连接蓝牙回调函数
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        // Serialises connection-state handling, so a connect and a disconnect callback on this
        // instance never run their logic at the same time.
        synchronized (this) {
            // Any state change clears the pending-connect flag, whether the change is a success or
            // a failure.
            RopeInfoService.isNeedConnect = false;
            LogUtils.iTag(TAG,
                    "总的..onConnectionStateChange...status=" + status + "...newState=" + newState + "\t mac地址=" + gatt.getDevice().getAddress() + "\t 线程=" + Thread.currentThread().getId() + "\t RopeInfoService.isNeedConnect= " + RopeInfoService.isNeedConnect);

            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "升级流程，status=" + status + "...newState=" + newState + "操作=" + operation);


            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    LogUtils.iTag(TAG,
                            "绑定跳绳成功=" + gatt.getDevice().getAddress() + "..." + operation + "...isNotFirstOta=" + isNotFirstOta);

                    // During bindOTA the connection skips service discovery and dealSuccessLogic.
                    // isNotFirstOta makes sureToOta post once until a non-OTA connect, or a
                    // disconnect outside bindOTA, resets it.
                    if (TextUtils.equals(operation.getOperation(), "bindOTA")) {
                        if (!isNotFirstOta) {
                            isNotFirstOta = true;
                            LogUtils.iTag(TAG, "升级流程1");
                            LiveEventBus.get("sureToOta", String.class).post("sureToOta");
                        }
                    } else {
                        isNotFirstOta = false;
                        LogUtils.iTag(
                                TAG, "绑定跳绳成功"
                                        + "...发现服务=" + gatt.discoverServices());
                        // Runs while discovery is still pending; it sets the operation to NOSTATE,
                        // so a later disconnect no longer takes the bindOTA branch.
                        dealSuccessLogic(gatt);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    dealFailLogic(gatt, status, newState, "STATE_CONNECTED");
                }
            } else {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The ERROR type makes dealFailLogic post reBind to the bind screen; the
                    // success-path disconnect above does not.
                    dealFailLogic(gatt, status, newState, "ERROR");
                }
            }
        }
    }


    private void dealSuccessLogic(BluetoothGatt gatt) {
        // Static flag read by other parts of the app to know a rope is connected.
        RopeInfoService.isConnect = true;//绑定的时候，用静态变量控制是否连接成功

        applicationScopeViewModel.setConnectDeviceMacAddress(gatt.getDevice().getAddress());//连接绑定的mac地址
        // Every new connection starts in the first-E8 state on the shared view model.
        applicationScopeViewModel.setIsFirstE8(true); //连接成功，设置为第一个E8状态为true

        LogUtils.iTag(TAG, "绑定成功...macAddress=" + gatt.getDevice().getAddress() + ",是否有这个设备=" + RopeDeviceManager.getINSTANCE().hasThisDevice(gatt.getDevice().getAddress()));

        // A new MAC is added as a device with status 1 and announced on the bind event; a known
        // MAC is updated in place and made the current bind device.
        if (!RopeDeviceManager.getINSTANCE().hasThisDevice(gatt.getDevice().getAddress())) {
            //连接成功才会加bean（新设备）
            RopeBleDevice device = new RopeBleDevice();
            device.setMacAddress(gatt.getDevice().getAddress());
            device.setStatus(1);//连接成功
            device.setBluetoothGatt(gatt);

            LogUtils.iTag(TAG, "绑定成功...ropeType=" + ropeType + ",\t getSource" + "=" + applicationScopeViewModel.getIsHaveBind() +
                    "\t 是主线程？=" + ThreadUtils.isMainThread());
            RopeDeviceManager.getINSTANCE().add(device);

            LiveEventBus.get("bind", String.class).post(gatt.getDevice().getAddress());
        } else {
            //有这个设备
            try {
                RopeBleDevice device =
                        RopeDeviceManager.getINSTANCE().getDevice(gatt.getDevice().getAddress());
                // Refreshes the stored GATT, since each reconnect yields a new BluetoothGatt
                // object.
                device.setBluetoothGatt(gatt);
                device.setStatus(1);
                com.cj.base.log.LogUtils.showCoutomMessage("设备类", "连接成功=" + device);
                RopeDeviceManager.getINSTANCE().setCurrentBindDevice(device);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.iTag(TAG, "绑定成功出错=" + e.getMessage());
            }

        }

        com.cj.base.log.LogUtils.showCoutomMessage(TAG,
                "绑定成功" +
                        "...RopeBoundedDevice.getInstance().getDeviceSize()" +
                        "=" + RopeDeviceManager.getINSTANCE().getDeviceSize());
        //绑定成功
        if (iOperBle != null) {//停止搜索设备
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "绑定跳绳成功...停止扫描");
            iOperBle.operStopScan();
        }
        // For a new device this reads getCurrentBindDevice().get() without setting it first, so
        // the logged value depends on what RopeDeviceManager.add does.
        com.cj.base.log.LogUtils.showCoutomMessage(TAG,
                "绑定完成实体类=" + RopeDeviceManager.getINSTANCE()
                        .getCurrentBindDevice().get());

        LiveEventBus.get("bindingState", String.class).post("bindingStateConnect");

        // Clearing the operation here marks the bind as finished; later disconnects then follow
        // the normal rescan path.
        operation.setOperation("NOSTATE");
        // The priority request is delayed 200 ms on the owner's handler instead of being made
        // inside the callback.
        handler.postDelayed(() -> {
            //提高连接优先级
            boolean requestConnectionPriorityResult =
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "设置高优先级=" +
                    requestConnectionPriorityResult);

        }, 200);
    }


    private void dealFailLogic(BluetoothGatt gatt, int status, int newState,
                               String type) {

        com.cj.base.log.LogUtils.showCoutomMessage("BluetoothLeScanner", "断开，设置isConnect=false");
        RopeInfoService.isConnect = false;//绑定的时候，用静态变量控制是否连接成功

        isReceiveF8 = false;
        // Quitting the looper drops pending tasks on checkHandler and checkE8; the thread is not
        // restarted in this class.
        handlerThread.quit();
        LogUtils.iTag(TAG, "isReceiveF8重置=" + isReceiveF8);

        isFirstE8 = false;
        // During bindOTA the flag is kept, so the reconnect made for the upgrade does not post
        // sureToOta a second time.
        if (!TextUtils.equals(operation.getOperation(), "bindOTA")) {
            isNotFirstOta = false;
        }
        applicationScopeViewModel.setIsFirstE8(false);

        // allocateCallBack is evaluated again for each use; it returns the same cached delegate as
        // long as the current device's type stays the same.
        if (allocateCallBack() != null) {
            allocateCallBack().setIsFirstE8(isFirstE8);
        }

        //当前设备数据置0
        try {
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setNumber(0);
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setCalorie(0);
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().setTrainTime(0);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //断开时上传
        if(allocateCallBack()!=null){
            // The delegate is responsible for uploading collected data on disconnect; the base
            // version below only logs.
            allocateCallBack().dealDisconnectUpload();
        }

        if (gatt != null)
            LogUtils.iTag(TAG, "断开=" + gatt.getDevice().getAddress() + "...applicationScopeViewModel.getIsHaveBind()" +
                    "=" + applicationScopeViewModel.getIsHaveBind() + "\t type=" + type + ",operation.getOperation()=" + operation.getOperation());
        else
            LogUtils.iTag(TAG, "断开=");


        LogUtils.iTag("BluetoothLeScanner", "断开流程1");


        // Resets the per-connection view-model state, so the next connection starts with no E5, no
        // MAC, no OTA request and no finished offline sync.
        applicationScopeViewModel.setReceivedE5(false);//断开，状态置为false
        applicationScopeViewModel.setConnectDeviceMacAddress(null);
        applicationScopeViewModel.setIsSendOTAUpdate(false);
        applicationScopeViewModel.setIsSyncOfflineDataOver(false);

        // The gatt passed in is closed first, then iOperBle closes the GATT reference it holds
        // itself.
        if (gatt != null)
            gatt.close();
        iOperBle.gattClose();
        ropeOfflineCountData.clear();

        applicationScopeViewModel.setIsHaveOffline(false);
        // Marks a known device as disconnected (status 0); with a null gatt the device list is
        // left unchanged.
        if (gatt != null && RopeDeviceManager.getINSTANCE().hasThisDevice(gatt.getDevice().getAddress())) {

            //维护一下列表
            try {
                RopeDeviceManager.getINSTANCE().getDevice(gatt.getDevice().getAddress()).setStatus(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LiveEventBus.get("bindingState", String.class).post("bindingState");

        LiveEventBus.get("ScreenRopeHaveOfflineData", String.class).post("ScreenRopeHaveOfflineData");


        // isNotFirstOta is kept during bindOTA, so sureToOta is posted here only for a non-student
        // rope whose upgrade has not started. In OTA mode the method returns before dismissing the dialog,
        // posting reBind or rescanning.
        if (operation.getOperation().equals("bindOTA")) {
            LogUtils.iTag(TAG, "isNotFirstOta=" + isNotFirstOta);

            if (!RopeUtil.isStudentRope() && !isNotFirstOta) {//不是学生绳，并且还没有开始升级
                isNotFirstOta = true;
                LogUtils.iTag(TAG, "升级流程");
                LogUtils.iTag("BluetoothLeScanner", "升级流程");
                LiveEventBus.get("sureToOta", String.class).post("sureToOta");
            }
            return;
        }

        // Dismisses the dialog identified by 9 before deciding whether to rebind or rescan.
        CustomDialog.dismissTelbeLiaDialog(9);

        if (TextUtils.equals(type, "ERROR")) {
            LiveEventBus.get("bindActivity", String.class).post("reBind");
        }

        LogUtils.iTag("BluetoothLeScanner", "断开流程2");

        // On the bind screen (getIsHaveBind equals bindActivity) scanning is left to that screen;
        // anywhere else a rescan starts 100 ms later.
        if (!TextUtils.equals(applicationScopeViewModel.getIsHaveBind(),
                "bindActivity")) {
            //不在绑定界面时重新扫描
            handler.postDelayed(() -> {
                LogUtils.iTag(TAG, "断开了,我的设备列表=" +
                        RopeDeviceManager.getINSTANCE().getDeviceNameList());

                //重新扫描
                iOperBle.operReScan();
                LogUtils.iTag("BluetoothLeScanner", "跳绳断开，重新搜索");

            }, 100);

        } else {
            LogUtils.iTag("BluetoothLeScanner", "跳绳断开，不会重新搜索");
        }
    }


    /**
     * 接收跳绳信息
     */
    @Override
    public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);

        if (allocateCallBack() != null) {
            // Routing depends on the current bound device's type; with no device, an empty type or
            // an unknown type, the notification is dropped.
            allocateCallBack().onCharacteristicChanged(gatt, characteristic);//交给对应绳子类型的回调处理
        }
    }

    /**
     * 发现服务
     *
     * @param gatt
     * @param status
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        LogUtils.iTag(TAG, "总的...发现服务");
        // Looks up one fixed service UUID; if the rope does not expose it, or status is not
        // GATT_SUCCESS, notifications are never enabled.
        bluetoothGattService = gatt.getService(UUID.fromString("D241FB50-798D-467C-BDA3-FB606A0741A0"));//查找对应的服务
        if (null != bluetoothGattService && BluetoothGatt.GATT_SUCCESS == status) {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "发现服务" +
                    bluetoothGattService.toString());

            com.cj.base.log.LogUtils.showCoutomMessage(TAG, TAG +
                    bluetoothGattService.toString());

            dataCharacteristic =
                    bluetoothGattService.getCharacteristic(UUID.fromString("D241FB61-798D-467C-BDA3-FB606A0741A0"));
            // The 300 ms delay on the owner's handler gives the discovery callback time to return
            // before notifications are enabled.
            handler.postDelayed(() -> iOperBle.operNotifyBle(gatt, dataCharacteristic), 300);
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "onDescriptorRead...descriptor" +
                "=" + descriptor);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // Failed descriptor writes are ignored, so the handler is not told that notifications are
        // on.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (descriptor.getCharacteristic().getUuid().compareTo(
                    UUID.fromString("D241FB63-798D-467C-BDA3-FB606A0741A0")) == 0) {//事件特征的通知已打开
                com.cj.base.log.LogUtils.showCoutomMessage(TAG,
                        "打开了通知CHARACTERISTIC_EVENT");
                // Message.obtain reuses pooled messages; the gatt travels in obj so the handler
                // can act on this connection.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = gatt;
                handler.sendMessage(message);
            }
            // Checked separately from the event UUID; a descriptor matches at most one of the two,
            // so each write sends at most one message.
            if (descriptor.getCharacteristic().getUuid().compareTo(
                    UUID.fromString("D241FB61-798D-467C-BDA3-FB606A0741A0")) == 0) {//数据特征的通知已打开
                com.cj.base.log.LogUtils.showCoutomMessage(TAG,
                        "打开了通知CHARACTERISTIC_DATA");
                Message message = Message.obtain();
                message.what = 17;
                message.obj = gatt;
                handler.sendMessage(message);
            }
        }
    }


    /**
     * 写入时的回调函数
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        // Reads the characteristic's cached value, which is what was written, and logs it as hex
        // for both success and failure.
        byte[] value = characteristic.getValue();
        if (BluetoothGatt.GATT_SUCCESS == status) {//如果写数据成功的话
            com.cj.base.log.LogUtils.showCoutomMessage(TAG, "onCharacteristicWrite=" +
                    HexUtil.encodeHexStr(value));

            com.cj.base.log.LogUtils.showCoutomMessage(TAG,
                    "command写入特征成功="
                            + HexUtil.encodeHexStr(characteristic.getValue()));
        } else {
            com.cj.base.log.LogUtils.showCoutomMessage(TAG,
                    "command写入特征失败="
                            + HexUtil.encodeHexStr(characteristic.getValue()));
        }
    }


    /**
     * 读特征
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        // Only logs the read; no value is taken from the characteristic here.
        com.cj.base.log.LogUtils.showCoutomMessage(TAG, "onCharacteristicRead", "i");
        if (characteristic.getUuid().toString().equalsIgnoreCase(
                "D241FB61-798D-467C-BDA3-FB606A0741A0")) {

        }
    }

    //根据不同的绳子类型，返回不同的绳子回调类
    private RopeBluetoothGattCallback allocateCallBack() {

        RopeBleDevice ropeBleDevice =
                RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get();
        if (ropeBleDevice == null || TextUtils.isEmpty(ropeBleDevice.getType()))//没有绑定的绳子或类型为空
            return null;

        switch (ropeBleDevice.getType()) {
            case "9"://屏幕绳回调
                if (ropeScreenGattCallback == null)
                    ropeScreenGattCallback = new RopeScreenGattCallback(handler, iOperBle, operation);
                return ropeScreenGattCallback;

            case "10"://普通绳回调
                if (ropeNormalGattCallback == null)
                    ropeNormalGattCallback = new RopeNormalGattCallback(handler, iOperBle, operation);
                return ropeNormalGattCallback;
            case "12"://学生绳回调
                if (studentGattCallback == null)
                    studentGattCallback = new RopeStudentGattCallback(handler, iOperBle, operation);
                return studentGattCallback;
            case "11"://心率绳回调
                if (ropeHeartGattCallback == null)
                    ropeHeartGattCallback = new RopeHeartGattCallback(handler, iOperBle, operation);
                return ropeHeartGattCallback;

            default:
                return null;
        }
    }

    /**
     * Delegates are created only by allocateCallBack and share handler, iOperBle and operation
     * with this instance.
     */
    protected RopeNormalGattCallback ropeNormalGattCallback;
    protected RopeScreenGattCallback ropeScreenGattCallback;
    protected RopeStudentGattCallback studentGattCallback;
    protected RopeHeartGattCallback ropeHeartGattCallback;

    protected RopeCommand command;


    protected int ropeOffLineCount;
    /**
     * Starts at 9; not read or changed in this class.
     */
    protected int headerIndex = 9;
    protected String isFirstCrc = "";

    /**
     * dealFailLogic calls this on the active delegate so its flag matches the reset done here.
     */
    public void setIsFirstE8(boolean firstE8) {
        isFirstE8 = firstE8;
    }


    //设置一下绳子类型
    public void setRopeType(String ropeType) {
        // Stored for logging in dealSuccessLogic; the delegate choice is driven by the device's
        // own type, not by this value.
        this.ropeType = ropeType;
    }

    public void setConnectBeginTime(long connectMethodInvokeTime) {
        mConnectMethodInvokeTime = connectMethodInvokeTime;
    }

    /**
     * 添加到ble的data
     *
     * @param info
     */
    private void addBleForText(String info) {
        if (bleTestBean == null) {
            bleTestBean = new BleTestBean();
        }
        try {
            bleTestBean = (BleTestBean) bleTestBean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        bleTestBean.setType(1);
        bleTestBean.setInfo(info);
        bleTestBean.setTime(System.currentTimeMillis());

        applicationScopeViewModel.addBleTextInfo(bleTestBean);
    }

    protected void logFile(String s, String info) {
        LogUtils.iTag(TAG, s + ":" + info);
    }

    /**
     * Runs the full disconnect cleanup without a GATT; type STATE_CONNECTED means no reBind is
     * posted, and status and newState are only logged.
     */
    public void todoFailLogic() {
        dealFailLogic(null, 0, 0, "STATE_CONNECTED");
    }

    /**
     * 将Byte[]转为byte[]
     *
     * @param bytes
     * @return
     */
    protected byte[] toPrimitives(Byte[] bytes) {
        byte[] newArray = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            newArray[i] = bytes[i];
        }
        return newArray;
    }

    /**
     * Base version only logs; dealFailLogic calls it on the type-specific delegate, which may
     * override it.
     */
    protected void dealDisconnectUpload() {
        LogUtils.iTag(TAG, "断开上传");
    }

}
