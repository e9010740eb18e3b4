package com.telbelia.sdb;

import android.os.Handler;
import android.os.HandlerThread;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belneno.bluetooth.BLEDevice;
import com.belneno.bluetooth.BLEManager;
import com.cj.common.ble.text.AlgorithmUtil02;
import com.cj.common.ble.text.AlgorithmUtil;
import com.cj.common.ble.text.DumbbellBluetoothGattCallback;
import com.cj.common.ble.text.DumbbellConstants;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ble.text.DumbbellService;
import com.cj.common.ble.text.MaxValueLiveData;
import com.cj.common.ropeble.BleOperation;
import com.cj.common.ropeble.RopeInfoService;
import com.cj.common.ropeble.bledeal.BleMsgFactory;
import com.cj.common.ropeble.scan.RopeScan;
import com.cj.common.ropeble.scan.ScanResultCallback;
import com.cj.common.ropeble.statistic.RopeCountData;
import com.cj.common.ropeble.statistic.RopeOfflineCountData;
import com.cj.common.utils.TimeUtil;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.steper.app.ble.StepBleManage;
import com.example.steper.app.ble.StepConnectHelper;
import com.example.steper.app.ble.StepDevice;
import com.example.steper.app.ble.StepService;
import com.example.steper.app.ext.StepCons;
import jnitest.JniTest;
import jnitest.JniTwoTest;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What a new process of the app finds of its rope, stepper and dumbbell code: none of the last process's state. On a
 * phone each start of the app after its process ended is a new process; under Robolectric the app starts again in the same JVM, whose classes
 * still hold the rope code's process-wide singletons (the rope service with its GATT callbacks, its scan and scan
 * callback, the device list, the operation, the counts and offline records, the command's flag and listener, the
 * server time) bound to the last process's application and adapter, with its threads and main-thread work running;
 * likewise the stepper code's linked device, scan managers, device list, connect helper and scan service, and the
 * dumbbell code's rescan, GATT callback, algorithms and counts.
 * As the application starts, this ends that state as the end of the process does: the old threads stop, the old
 * main-thread work is dropped, each singleton that the last process made is made anew for this one (the holders'
 * final ones through Unsafe), and the phone's Bluetooth drops the old process's scans and links.
 */
final class BluetoothState {
    private BluetoothState() {
    }

    /** Called by the application as it starts, once it is the app's application. */
    static void newProcess() {
        Devices.newProcess();
        RopeInfoService service = held(RopeInfoService.class, "RopeInfoInstance");
        if (service != null) {
            Object callback = service.mGattCallback;
            for (String field : new String[]{"ropeNormalGattCallback", "ropeScreenGattCallback",
                    "studentGattCallback", "ropeHeartGattCallback"}) {
                Object typed = ReflectionHelpers.getField(callback, field);
                if (typed != null) {
                    ReflectionHelpers.<HandlerThread>getField(typed, "handlerThread").quit();
                }
            }
            ReflectionHelpers.<HandlerThread>getField(callback, "handlerThread").quit();
            ReflectionHelpers.<Handler>getField(service, "handler").removeCallbacksAndMessages(null);
        }
        ReflectionHelpers.setStaticField(RopeDeviceManager.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(BleOperation.class, "instance", null);
        ReflectionHelpers.setStaticField(RopeCountData.class, "instance", null);
        ReflectionHelpers.setStaticField(RopeOfflineCountData.class, "instance", null);
        ReflectionHelpers.setStaticField(BleMsgFactory.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(RopeCommand.class, "listener", null);
        ReflectionHelpers.setStaticField(RopeCommand.class, "flag", "");
        RopeInfoService.isConnect = false;
        RopeInfoService.isNeedConnect = false;
        ScanResultCallback.isShowDialog = false;
        TimeUtil.SERVICE_WEB_TIME = 0;
        renew(ScanResultCallback.class, "SingletonInstance");
        renew(RopeScan.class, "SingletonInstance");
        renew(RopeInfoService.class, "RopeInfoInstance");
        stepper();
        dumbbells();
    }

    /**
     * The stepper code's: the linked stepper with its poll timer, the training flag, the scan managers, the device list
     * (emptied in the one object that its holder and its companion keep), the connect helper with its rescan loop, and
     * the scan service (its scan loop, and the Bluetooth manager that it made only with the permission that the last
     * process had). The service is made anew where a new process first makes it, once a bound stepper is added (its
     * callers ask for it right after).
     */
    private static void stepper() {
        BLEDevice linked = StepCons.Companion.getStepBLEDevice();
        if (linked != null && linked.timer != null) {
            linked.timer.cancel();
        }
        StepCons.Companion.setStepBLEDevice(null);
        StepCons.Companion.setInTrain(false);
        BLEManager.managers.clear();
        StepService service = held(StepService.class, "InstanceHelper", "sSingle");
        if (service != null) {
            ReflectionHelpers.<Handler>getField(service, "hanlder").removeCallbacksAndMessages(null);
        }
        StepBleManage devices = held(StepBleManage.class, "SingletonHolder", "sSingle");
        if (devices != null) {
            // emptied in place: code that the JIT compiled keeps the object that the final fields held then
            ReflectionHelpers.setField(devices, "deviceList", null);
            ReflectionHelpers.setField(devices, "deviceNameItems", null);
            ReflectionHelpers.setField(devices, "mutableCurrentDevice", new MutableLiveData<StepDevice>());
        }
        if (devices != null && service != null) {
            ReflectionHelpers.setField(devices, "deviceNameItems", new ArrayList<String>() {
                @Override
                public boolean add(String mac) {
                    if (held(StepService.class, "InstanceHelper", "sSingle") == service) {
                        renew(StepService.class, "InstanceHelper", "sSingle");
                    }
                    return super.add(mac);
                }
            });
        }
        StepConnectHelper helper = held(StepConnectHelper.class, "SingletonHolder", "sSingle");
        if (helper != null) {
            helper.stopDeal();
            renew(StepConnectHelper.class, "SingletonHolder", "sSingle");
        }
    }

    /**
     * The dumbbell code's part: the old rescan loop and the algorithms' threads stop, the native counts start over, and
     * the shared GATT callback, the device list with its counts and the training flags are as a new process has them;
     * the rescan's singleton is made anew where a new process first makes it, once the bound dumbbells are added (its
     * callers ask for it right after adding them), so that its loop links them again.
     */
    private static void dumbbells() {
        DumbbellService service = (DumbbellService) value(field(DumbbellService.InstanceHelper.class, "sSingle"));
        if (service != null) {
            service.closeScan();
        }
        Field lazy = field(DumbbellBluetoothGattCallback.class, "instance$delegate");
        Lazy<?> old = (Lazy<?>) value(lazy);
        if (old != null && old.isInitialized()) {
            DumbbellBluetoothGattCallback callback = (DumbbellBluetoothGattCallback) old.getValue();
            AlgorithmUtil a = callback.getAlgorithmUtil();
            AlgorithmUtil02 b = callback.getAlgorithmUtil02();
            if (a != null) {
                a.setExecuteAlgorithm(false);
            }
            if (b != null) {
                b.setExecuteAlgorithm(false);
            }
            for (Thread algorithm : new Thread[]{a, b}) {
                try {
                    if (algorithm != null) {
                        algorithm.join(1000);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        set(lazy, LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                () -> ReflectionHelpers.callConstructor(DumbbellBluetoothGattCallback.class)));
        JniTest.dataAlgorithmReset1011();
        JniTwoTest.dataAlgorithmReset1011();
        DumbbellDeviceManager.INSTANCE.getDevices().clear();
        DumbbellDeviceManager.INSTANCE.getOTADevices().clear();
        MutableLiveData<Integer> a = new MutableLiveData<>();
        MutableLiveData<Integer> b = new MutableLiveData<>();
        set(field(DumbbellDeviceManager.class, "numberALiveData"), a);
        set(field(DumbbellDeviceManager.class, "numberBLiveData"), b);
        set(field(DumbbellDeviceManager.class, "mediatorLiveData"), new MaxValueLiveData(a, b));
        MutableLiveData<List<DumbbellDeviceBean>> devices = new MutableLiveData<>(DumbbellDeviceManager.INSTANCE.getDevices());
        set(field(DumbbellDeviceManager.class, "devicesLiveData"), devices);
        if (service != null) {
            devices.observeForever(new Observer<List<DumbbellDeviceBean>>() {
                @Override
                public void onChanged(List<DumbbellDeviceBean> added) {
                    if (!added.isEmpty()) {
                        devices.removeObserver(this);
                        set(field(DumbbellService.InstanceHelper.class, "sSingle"), new DumbbellService());
                    }
                }
            });
        }
        DumbbellConstants.IS_CAN_SCAN = true;
        DumbbellConstants.ISINTRAINING = false;
    }

    /** The instance that a holder class keeps, or null if no process made one yet (reading it initializes nothing). */
    private static <T> T held(Class<T> type, String holder) {
        return held(type, holder, "INSTANCE");
    }

    /** The same, kept in the holder's field of that name (a Kotlin object's property). */
    private static <T> T held(Class<T> type, String holder, String name) {
        return type.cast(value(instance(type, holder, name)));
    }

    /** A holder's instance made anew, as the new process would make it, where the last process made one. */
    private static <T> void renew(Class<T> type, String holder) {
        renew(type, holder, "INSTANCE");
    }

    private static <T> void renew(Class<T> type, String holder, String name) {
        if (held(type, holder, name) != null) {
            set(instance(type, holder, name), ReflectionHelpers.callConstructor(type));
        }
    }

    /** A static field's value, read without initializing its class: null before its class's first use. */
    private static Object value(Field field) {
        return unsafe().getObject(unsafe().staticFieldBase(field), unsafe().staticFieldOffset(field));
    }

    /** Sets a static field, a final one too. */
    private static void set(Field field, Object value) {
        unsafe().putObject(unsafe().staticFieldBase(field), unsafe().staticFieldOffset(field), value);
    }

    private static Field instance(Class<?> type, String holder, String name) {
        try {
            return field(Class.forName(type.getName() + "$" + holder, false, type.getClassLoader()), name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) {
        try {
            return owner.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("removal")
    private static sun.misc.Unsafe unsafe() {
        return ReflectionHelpers.getStaticField(sun.misc.Unsafe.class, "theUnsafe");
    }
}
