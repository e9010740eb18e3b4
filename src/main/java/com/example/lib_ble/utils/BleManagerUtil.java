/*
 * Static helpers that prepare Bluetooth Low Energy on the phone and then drive connected
 * peripherals through one fixed GATT service. Setup goes through requestOpenBle, which gets coarse
 * location at runtime before it enables the adapter, and isOpenBle reports whether the adapter is
 * on. Each command follows the same path: turn a hex-style string into bytes, look up the shared
 * write characteristic, store the bytes in it, and queue writeCharacteristic on a connection. Most
 * commands use MyApplication.currentBluetoothGatt, the bind calls pick one entry of
 * MyApplication.connectBluetoothGattList, and close and disconnect empty that list together with
 * MyApplication.mDeviceContainer. Failures are logged and caught, so they show up only as a false
 * return or as no effect.
 */
package com.example.lib_ble.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.ToastUitls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Most members are static and work on the connections held in MyApplication; only power and
 * version belong to an instance. Every write here is fire-and-forget: a true result from
 * writeCharacteristic or writeDescriptor only means Android queued the request, and the device's
 * answer arrives later through the app's BluetoothGattCallback.
 */
public class BleManagerUtil {


    /**
     * Request code passed to startActivityForResult in openBle, so the caller's onActivityResult
     * can tell whether the user agreed to turn Bluetooth on.
     */
    public static final int REQUEST_ENABLE_BLE = 6003;
    /**
     * Request code passed to requestPermissions in requestOpenBle; the caller's
     * onRequestPermissionsResult must check it and call requestOpenBle again once the permission
     * is granted.
     */
    public static final int REQUEST_ACCESS_COARSE_LOCATION = 6004;
    private static final int SYSTEM_SETTINGS = 6005;
    /**
     * Time in milliseconds of the last battery request that passed the throttle in
     * getBatteryLevel. It is static, so the 500 ms gap applies across all callers, and it starts
     * at 0, so the first call is always sent.
     */
    private static long lastTimeGetBatteryLevel;
    /**
     * Plain holders filled and read only through the instance getters and setters at the end of
     * the class; no static method here touches them.
     */
    private int power;
    private String version;


    /**
     * Returns the adapter only when the location permission is already granted (or the OS predates
     * runtime permissions). Otherwise it starts the permission request and returns null, so a null
     * result means "not ready yet", not "no Bluetooth".
     */
    public static BluetoothAdapter requestOpenBle(Activity activity) {
        BluetoothAdapter adapter = null;
        try {
            //判断是否在6.0以上
            int permissionCheck = 0;
            // Runtime permissions exist from Android 6.0 (API 23). Below that, permissions are
            // granted at install time, so the else branch goes straight to openBle.
            if (Build.VERSION.SDK_INT >= 23) {
                //判断手机硬件连接地理位置的权限
                permissionCheck = ContextCompat.checkSelfPermission(activity, ACCESS_COARSE_LOCATION);
                // When the permission is missing, adapter stays null for this call. The request is
                // asynchronous, and the answer is delivered to the activity under
                // REQUEST_ACCESS_COARSE_LOCATION.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // If user denies the permission, user can't use bluetooth search function.
                    if(ActivityCompat.shouldShowRequestPermissionRationale(activity,ACCESS_COARSE_LOCATION)){
                        // The rationale branch only adds a toast before making the same request as
                        // the else branch. Both branches ask for the same single permission.
                        Toast.makeText(activity, "需要扫描您附近可用的蓝牙设备", Toast.LENGTH_SHORT).show();
                        //请求位置权限
                        ActivityCompat.requestPermissions(activity,new String[]{ACCESS_COARSE_LOCATION},REQUEST_ACCESS_COARSE_LOCATION);
                    }else{
                        //请求位置权限
                        ActivityCompat.requestPermissions(activity,new String[]{ACCESS_COARSE_LOCATION},REQUEST_ACCESS_COARSE_LOCATION);
                    }
                } else {
                    adapter = openBle(activity);
                }
            } else {
                adapter = openBle(activity);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the method returns whatever adapter was
            // set before the failure, usually null.
            e.printStackTrace();
        }
        return adapter;
    }

    //打开蓝牙
    private static BluetoothAdapter openBle(Activity activity) {
        // Returns the adapter even when Bluetooth is still off or is still turning on. Callers
        // that need a powered radio must check isEnabled or wait for the REQUEST_ENABLE_BLE
        // result.
        BluetoothAdapter adapter = null;
        try {
            // Without the BLE system feature no adapter is fetched, and the method returns null
            // after the toast.
            boolean result = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
            if (!result) {
                Toast.makeText(activity, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            } else {
                BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
                // getAdapter can return null on hardware without Bluetooth. The same toast is
                // shown and null is returned in that case.
                adapter = bluetoothManager.getAdapter();
                if (adapter == null) {
                    Toast.makeText(activity, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
                }else{
                    if(!adapter.isEnabled()){
                        // enable() asks the stack to power on without user interaction. It returns
                        // true once power-on has started, not when it is finished, so the adapter
                        // may still report disabled right after this.
                        if(!adapter.enable()){
                            Intent enableBtIntent = new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Fallback when the silent enable is refused: the system dialog asks
                            // the user, and the outcome comes back to the activity under
                            // REQUEST_ENABLE_BLE.
                            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adapter;
    }


    /**
     * 打开或关闭通知
     *
     * @param enable           是否启用true 或者 false
     * @param notificationUuid 通知特征的uuid
     * @param bluetoothGatt    当前连接
     * @return 通知设置与描述符写入是否都成功
     */
    @SuppressLint("MissingPermission")
    public static boolean notifyManager(boolean enable, String notificationUuid,BluetoothGatt bluetoothGatt) {
        // Starts false and becomes true only when the local subscription succeeds. The descriptor
        // steps below can set it back to false, so true means both steps were accepted.
        boolean isSuccess = false;
        try {
            LogUtils.showCoutomMessage("测试","getDevice="+bluetoothGatt.getDevice());
            LogUtils.showCoutomMessage("测试","uuid="+ UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));

            // The service UUID is fixed; only the characteristic comes from the caller. If the
            // peer lacks this service, getService returns null and the next line throws. That
            // exception is caught and the method returns false.
            BluetoothGattService bluetoothGattService = bluetoothGatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
            LogUtils.showCoutomMessage("测试","bluetoothGattService="+bluetoothGattService);
            LogUtils.showCoutomMessage("测试","enable="+enable);
            BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(notificationUuid));
            // Requires the NOTIFY property. A characteristic that only supports indications, or
            // one that is missing, takes the else branch and returns false.
            if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                //步骤1：获得特征对象后，调用setCharacteristicNotification
                LogUtils.showCoutomMessage("测试","bluetoothGattCharacteristic="+bluetoothGattCharacteristic);
                // setCharacteristicNotification only registers the subscription inside the local
                // Android stack. The peripheral starts sending only after the descriptor write
                // below reaches it.
                if (!bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, enable)) {
                    isSuccess = false;
                    LogUtils.showCoutomMessage("测试","获取通知失败2");
                } else {
                    isSuccess = true;
                }

                //步骤2 ：通知特征描述符，必须要注意，当我们setCharacteristicNotification后，系统让设置一个写描述符的操作
                //系统让我们写的描述符的UUID是00002902-0000-1000-8000-00805f9b34fb
                BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                // 0x2902 is the standard Client Characteristic Configuration Descriptor. Writing
                // ENABLE_NOTIFICATION_VALUE or DISABLE_NOTIFICATION_VALUE to it is what switches
                // notifications on the device itself; a characteristic without it yields false.
                if (descriptor == null) {
                    isSuccess = false;
                    LogUtils.showCoutomMessage("测试","获取描述失败");
                } else {
                    //步骤3： 对标识位进行处理
                    byte[] val = enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                    //此处是对已经获取的描述符，进行操作
                    descriptor.setValue(val);
                    //此处是将描述符，写入
                    if (!bluetoothGatt.writeDescriptor(descriptor)) {
                        // writeDescriptor returns false when the request cannot be queued, for
                        // example while another GATT operation on this connection is still
                        // pending.
                        isSuccess = false;
                        LogUtils.showCoutomMessage("测试","无法写入描述");
                    } else {
                        // Success here only means the write was queued. The device's confirmation
                        // arrives later in onDescriptorWrite of the connection's callback.
                        LogUtils.showCoutomMessage("测试","打开通知/写入描述符成功");
                    }
                }
            } else {
                // Covers both a missing characteristic and one without the notify property. No
                // subscription is attempted.
                isSuccess = false;

                Log.v("notification", "获取通知失败");
                LogUtils.showCoutomMessage("测试","获取通知失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trace: enable=true, subscription accepted, descriptor present, write queued → true. If
        // any of those fails, or an exception is thrown, the result is false.
        return isSuccess;
    }


    /**
     * Sends the unbind command to the single current connection and returns true only when the
     * write was queued. The activity parameter is not read.
     */
    public static boolean unbindBle(Activity activity, String currentBleGroupUid) {
        boolean flag = false;
        try {
            // The payload is the caller's group uid with "04:f2" appended, converted by
            // HexUtil.reverseToBytes. A null or empty result skips the write and returns false.
            byte[] mainData = HexUtil.reverseToBytes(currentBleGroupUid + "04:f2");
            if (mainData != null && mainData.length > 0) {
                // Uses the shared MyApplication.currentBluetoothGatt. If it is null, or the
                // service is missing, an exception is raised and caught below, and false is
                // returned.
                BluetoothGattService bluetoothGattService = MyApplication.currentBluetoothGatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                // The same write-property mask is used by every command here: either write with
                // response or write without response is enough.
                if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    // setValue only stores the bytes in the local characteristic object.
                    // writeCharacteristic then sends whatever that object holds at that moment.
                    boolean setValue = bluetoothGattCharacteristic.setValue(mainData);
                    if (setValue) {
                        // Android allows one outstanding GATT operation per connection. Calling
                        // this while an earlier write or descriptor write is still in flight
                        // returns false.
                        boolean isSuccess = MyApplication.currentBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                        if (!isSuccess) {
                            Log.v("解绑", "gatt writeCharacteristic fail");
                            String tag = "UnbindDeviceActivity";
                            String message = "gatt writeCharacteristic fail";
                            LogUtils.showCoutomMessage(tag, message);
                        } else {
                            String tag = "UnbindDeviceActivity";
                            String message = "解绑发送命令成功";
                            LogUtils.showCoutomMessage(tag, message);
                            // Only the queued-write path reports true; every other branch leaves
                            // flag false.
                            flag = true;
                        }
                    } else {
                        Log.v("解绑", "更新特性的本地存储值失败");
                        LogUtils.showCoutomMessage("UnbindDeviceActivity", "更新特性的本地存储值失败");
                    }
                } else {
                    Log.v("解绑", "这个特性不支持写！");
                    LogUtils.showCoutomMessage("UnbindDeviceActivity", "这个特性不支持写");
                }
            } else {
                Log.v("解绑", "没有可写入的数据！");
                LogUtils.showCoutomMessage("UnbindDeviceActivity", "没有可写入的数据");
            }
        } catch (Exception e) {
            // Exceptions from a null connection, a missing service or the hex conversion end here,
            // and the method returns false.
            e.printStackTrace();
            LogUtils.showCoutomMessage("UnbindDeviceActivity", "unbind异常");
        }
        return flag;
    }


    /**
     * 绑定蓝牙--》这里需要注意，总是发送的
     *
     * @param bleGroupUid 当前绑定的哑铃编号
     * @param flag        哑铃是否是主机
     * @return 绑定命令是否发送成功
     */
    public static boolean boundBle(String bleGroupUid, boolean flag) {
        // Works only when exactly two connections are held; with any other count nothing is sent
        // and false is returned. One call writes to one device only: flag true targets list index
        // 0, flag false targets index 1. A full bind therefore needs one call with each flag.
        boolean isSuccess = false;
        byte[] mainData = null;
        byte[] followData = null;
        try {
            LogUtils.showCoutomMessage("bindingEquipment", "最终发送命令的bleGroupUid=" + bleGroupUid);
            // 两个设备都已连接
            if (MyApplication.connectBluetoothGattList.size() == 2) {
                Log.v("0", MyApplication.connectBluetoothGattList.get(0).getDevice().toString());
                Log.v("1", MyApplication.connectBluetoothGattList.get(1).getDevice().toString());
                if (flag) {
                    // The uid placed in the payload comes from BleGroupUid.getBleGroupUid(4567),
                    // not from the bleGroupUid argument, which only appears in the log line above.
                    String uid = BleGroupUid.getBleGroupUid(4567);
                    // The payload for device 0 is the address of device 1, a colon, the address of
                    // device 0, the uid, then "00:11:f0". The peer's address comes before the
                    // receiver's own.
                    mainData = HexUtil.reverseToBytes(MyApplication.connectBluetoothGattList.get(1).getDevice().getAddress() + ":"
                            + MyApplication.connectBluetoothGattList.get(0).getDevice().getAddress() + uid + "00:11:f0");
                    Log.e("bindLog", "mainData=" + MyApplication.byte2hex(mainData));
                    // A null or empty conversion skips the write, so isSuccess stays false.
                    if (mainData != null && mainData.length > 0) {
                        // 根据serviceUUID和characteristicUUID获取bluetoothGattCharacteristic
                        BluetoothGattService bluetoothGattService = MyApplication.connectBluetoothGattList.get(0).getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                        // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                        if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            boolean setValue = bluetoothGattCharacteristic.setValue(mainData);
                            if (setValue) {
                                // The write goes to connection 0, the same connection whose
                                // service supplied the characteristic.
                                boolean bl = MyApplication.connectBluetoothGattList.get(0).writeCharacteristic(bluetoothGattCharacteristic);
                                if (!bl) {
                                    Log.v("绑定", "gatt writeCharacteristic fail");
                                } else {
                                    isSuccess = true;
                                }
                            } else {
                                Log.v("绑定", "更新特性的本地存储值失败");
                            }
                        } else {
                            Log.v("绑定", "这个特性不支持写！");
                        }
                    } else {
                        Log.v("绑定", "没有可写入的数据！");
                    }
                } else {
                    String uid = BleGroupUid.getBleGroupUid(4567);
                    // This mirrors the main branch. Device 1 receives the address of device 0, a
                    // colon, its own address, the uid, then "01:11:f0"; the 01 marker here versus
                    // 00 above is the only difference in the suffix.
                    followData = HexUtil.reverseToBytes(MyApplication.connectBluetoothGattList.get(0).getDevice().getAddress() + ":"
                            + MyApplication.connectBluetoothGattList.get(1).getDevice().getAddress() +
                            uid + "01:11:f0");

                    Log.e("bindLog", "followData=" + MyApplication.byte2hex(followData));
                    if (followData != null && followData.length > 0) {
                        // 根据serviceUUID和characteristicUUID获取bluetoothGattCharacteristic
                        BluetoothGattService bluetoothGattService = MyApplication.connectBluetoothGattList.get(1).getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                        // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                        if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            boolean setValue = bluetoothGattCharacteristic.setValue(followData);
                            if (setValue) {
                                // The write targets connection 1, matching the service looked up
                                // on that connection two lines above.
                                boolean bl = MyApplication.connectBluetoothGattList.get(1).writeCharacteristic(bluetoothGattCharacteristic);
                                if (!bl) {
                                    Log.v("绑定", "gatt writeCharacteristic fail");
                                } else {
                                    isSuccess = true;
                                }
                            } else {
                                Log.v("绑定", "更新特性的本地存储值失败");
                            }
                        } else {
                            Log.v("绑定", "这个特性不支持写！");
                        }
                    } else {
                        Log.v("绑定", "没有可写入的数据！");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only when the selected device's write was queued. List-size mismatch, a conversion
        // failure, a missing characteristic or any exception all give false.
        return isSuccess;
    }


    /**
     * Sends the fixed two-byte command "0200" to the current connection. Nothing is returned; the
     * outcome is visible only in the log under the tag defined below.
     */
    public static void accessPounds() {
        try {
            // Unlike obtainDumbbellUnit and obtainVersionName, this command is converted with
            // hexStringToBytes rather than reverseToBytes.
            byte[] accessPowerData = HexUtil.hexStringToBytes("0200");
            String tag = "bangshu";
            if (accessPowerData != null && accessPowerData.length > 0) {
                BluetoothGattService bluetoothGattService = MyApplication.currentBluetoothGatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    boolean setValue = bluetoothGattCharacteristic.setValue(accessPowerData);
                    if (setValue) {
                        // A queued write is logged as success, but the requested value only
                        // arrives later through the connection callback.
                        boolean isSuccess = MyApplication.currentBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                        if (!isSuccess) {
                            String message = "获取磅数gatt writeCharacteristic fail";
                            LogUtils.showCoutomMessage(tag, message);
                        } else {
                            String message = "写入获取磅数特征成功";
                            LogUtils.showCoutomMessage(tag, message);
                        }
                    } else {
                        String message = "获取磅数更新特性的本地存储值失败";
                        LogUtils.showCoutomMessage(tag, message);
                    }
                } else {
                    String message = "获取磅数 这个特性不支持写！";
                    LogUtils.showCoutomMessage(tag, message);
                }
            } else {

                String message = "获取磅数 没有可写入的数据！";
                LogUtils.showCoutomMessage(tag, message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取单位
     */
    public static void obtainDumbbellUnit() {
        // Sends command "0800" to the current connection with no return value and no success log.
        // Only failures are written to the log.
        try {
            // Converted with HexUtil.reverseToBytes. An empty or null result silently does
            // nothing, because this if has no else branch.
            byte[] mainData = HexUtil.reverseToBytes("0800");
            if (mainData != null && mainData.length > 0) {
                BluetoothGattService bluetoothGattService = MyApplication.currentBluetoothGatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    boolean setValue = bluetoothGattCharacteristic.setValue(mainData);
                    if (setValue) {
                        boolean isSuccess = MyApplication.currentBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                        if (!isSuccess) {
                            Log.v("获取单位", "gatt writeCharacteristic fail");
                        }
                    } else {
                        Log.v("获取单位", "更新特性的本地存储值失败");
                    }
                } else {
                    Log.v("获取单位", "这个特性不支持写！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取版本号
     */
    public static void obtainVersionName() {
        // Sends command "0600" to the current connection. Whatever reply the device sends must be
        // handled by the connection's callback, which is where the version setter would be fed.
        try {
            byte[] mainData = HexUtil.reverseToBytes("0600");
            if (mainData != null && mainData.length > 0) {
                BluetoothGattService bluetoothGattService = MyApplication.currentBluetoothGatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    boolean setValue = bluetoothGattCharacteristic.setValue(mainData);
                    if (setValue) {
                        // A false return usually means the connection is busy with an earlier GATT
                        // operation, and the command is dropped, not retried.
                        boolean isSuccess = MyApplication.currentBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                        if (!isSuccess) {
                            Log.v("测试", "版本==gatt writeCharacteristic fail");
                        } else {
                            String tag = "测试";
                            String message = "发送获取版本号命令成功";
                            LogUtils.showCoutomMessage(tag, message);
                        }
                    } else {
                        Log.v("测试", "更新特性的本地存储值失败");
                    }
                } else {
                    Log.v("测试", "这个特性不支持写！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 哑铃调节秤数 0101+1kg    0101+1.5kg    0101+2kg   0101+2.5kg   0101+3kg  0101+3.5kg    0101+4kg   0101+4.5kg      0101+5kg     0101+5.5kg      0101+6kg      0101+6.5kg    0101+7kg      0101+7.5kg   0101+8kg     0101+8.5kg
     *
     * @param currentCalibrationWeight 拼接在0101后的重量十六进制串
     */
    public static void adjustPounds(String currentCalibrationWeight) {
        // The caller supplies the weight part as hex text, appended after "0101". For example,
        // "0a" gives "01010a", which goes to HexUtil.hexStringToBytes. The method does not
        // validate the weight string.
        try {
            // An empty or malformed weight string that yields no bytes takes the "no data" branch
            // and nothing is sent.
            byte[] mainData = HexUtil.hexStringToBytes("0101" + currentCalibrationWeight);
            if (mainData != null && mainData.length > 0) {
                BluetoothGattService bluetoothGattService = MyApplication.currentBluetoothGatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    boolean setValue = bluetoothGattCharacteristic.setValue(mainData);
                    if (setValue) {
                        boolean isSuccess = MyApplication.currentBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                        if (!isSuccess) {
                            Log.v("调节磅数", "gatt writeCharacteristic fail");
                        }
                    } else {
                        Log.v("调节磅数", "更新特性的本地存储值失败");
                    }
                } else {
                    Log.v("调节磅数", "这个特性不支持写！");
                }
            } else {
                Log.v("调节磅数", "没有可写入的数据！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取电量，两次请求间隔需大于500毫秒
     */
    public static void getBatteryLevel() {
        // Rate-limited request of command "0400" on the current connection. Calls closer than 500
        // ms to the last accepted one are dropped without any log.
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Trace: the last accepted call at t=1000 blocks a call at t=1300 (difference 300),
            // while a call at t=1600 (difference 600) is sent. Exactly 500 ms apart is still
            // blocked, because the test is strictly greater.
            if ((currentTimeMillis - lastTimeGetBatteryLevel) > 500) {
                byte[] data = HexUtil.hexStringToBytes("0400");
                if (data != null && data.length > 0) {
                    BluetoothGattService bluetoothGattService = MyApplication.currentBluetoothGatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                    // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                    BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                    if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        boolean setValue = bluetoothGattCharacteristic.setValue(data);
                        if (setValue) {
                            boolean isSuccess = MyApplication.currentBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                            if (!isSuccess) {
                                Log.v("UnbindDeviceActivity", "电量==gatt writeCharacteristic fail");
                            }

                        } else {
                            Log.v("UnbindDeviceActivity", "电量==更新特性的本地存储值失败");
                        }
                    } else {
                        Log.v("UnbindDeviceActivity", "电量==这个特性不支持写！");
                    }
                } else {
                    Log.v("UnbindDeviceActivity", "电量==没有可写入的数据！");
                }
                // The timestamp is updated even when the write failed or the characteristic is
                // missing. An exception before this line skips the update, though, so the next
                // call is not throttled.
                lastTimeGetBatteryLevel = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 重置电机
     */
    public static void resetMotor() {
        // Sends command "0300" to the current connection, with the same checks and log-only
        // failure handling as the other single-connection commands.
        try {
            byte[] bindData = HexUtil.hexStringToBytes("0300");
            if (bindData != null && bindData.length > 0) {
                BluetoothGattService bluetoothGattService = MyApplication.currentBluetoothGatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    boolean setValue = bluetoothGattCharacteristic.setValue(bindData);
                    if (setValue) {
                        boolean isSuccess = MyApplication.currentBluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                        if (!isSuccess) {
                            Log.v("重置电机", "gatt writeCharacteristic fail");
                        }
                    } else {
                        Log.v("重置电机", "更新特性的本地存储值失败");
                    }
                } else {
                    Log.v("重置电机", "这个特性不支持写！");
                }
            } else {
                Log.v("重置电机", "没有可写入的数据！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清空通道
    @SuppressLint("MissingPermission")
    public static void close() {
        // Fully releases every held connection: disconnect ends the link, and close frees the
        // BluetoothGatt so it cannot be reused afterwards. Both shared collections are cleared
        // only when the list was not empty.
        try {
            if (MyApplication.connectBluetoothGattList.size() > 0) {
                // Iterates over a snapshot, so changes to the shared list made while the loop runs
                // do not affect the iteration.
                List<BluetoothGatt> copyList = new ArrayList<>(MyApplication.connectBluetoothGattList);
                for (BluetoothGatt bluetoothGatt : copyList) {
                    if (bluetoothGatt == null)
                        break;
                    bluetoothGatt.disconnect();
                    // After close no further callbacks arrive for this connection, so a disconnect
                    // event may never be reported to the app's callback.
                    bluetoothGatt.close();
                }
                // The device container is cleared in the same step so that it and the connection
                // list stay in agreement.
                MyApplication.connectBluetoothGattList.clear();
                MyApplication.mDeviceContainer.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 断开蓝牙连接 */
    @SuppressLint("MissingPermission")
    public static void disconnect() {
        // Unlike close, this only calls disconnect and leaves each BluetoothGatt open, so its
        // callback can still report the state change. Because the list is cleared, those objects
        // are no longer reachable through it.
        try {
            if (MyApplication.connectBluetoothGattList.size() > 0) {
                String tag = "jiebang";
                String message = "走起=" + MyApplication.connectBluetoothGattList.size();
                LogUtils.showCoutomMessage(tag, message);
                // Iterates the shared list directly, not a copy. Null entries are skipped.
                for (BluetoothGatt bluetoothGatt : MyApplication.connectBluetoothGattList) {
                    if (bluetoothGatt != null) {
                        bluetoothGatt.disconnect();
                    }
                }
                // Both shared collections are emptied right after the disconnect calls are issued,
                // without waiting for the disconnects to complete.
                MyApplication.connectBluetoothGattList.clear();
                MyApplication.mDeviceContainer.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 绑定蓝牙--》这里需要注意，总是发送的
     *
     * @param currentBleGroupUid 当前绑定的哑铃编号
     * @param flag               哑铃是否是主机
     * @return 传入的哑铃编号
     */
    public static String boundBleDemo(String currentBleGroupUid, boolean flag) {
        // Same two-connection bind as boundBle, but the caller's uid goes into the payload. The
        // return value is always the uid that was passed in, whether or not anything was sent, so
        // it cannot be used to detect failure.
        byte[] mainData = null;
        byte[] followData = null;
        String tag = "绑定";
        try {
            // 两个设备都已连接
            if (MyApplication.connectBluetoothGattList.size() == 2) {
                String firstTag = "0";
                Log.v(firstTag, MyApplication.connectBluetoothGattList.get(0).getDevice().toString());
                String secondTag = "1";
                Log.v(secondTag, MyApplication.connectBluetoothGattList.get(1).getDevice().toString());

                String bindTag = "bindingEquipment";
                String bindMessage = "最终的bleGroupUid=" + currentBleGroupUid;
                LogUtils.showCoutomMessage(bindTag, bindMessage);
                if (flag) {
                    // Device 0 receives the address of device 1, a colon, its own address, the
                    // caller's uid, then "00:11:f0". The log below prints the bytes with
                    // Arrays.toString rather than as hex.
                    mainData = HexUtil.reverseToBytes(MyApplication.connectBluetoothGattList.get(1).getDevice().getAddress() + ":"
                            + MyApplication.connectBluetoothGattList.get(0).getDevice().getAddress() + currentBleGroupUid + "00:11:f0");
                    String dataTag = "bindLog";
                    String dataMessage = "mainData=" + Arrays.toString(mainData);
                    LogUtils.showCoutomMessage(dataTag, dataMessage);
                    // A null or empty payload only logs; there is no result flag in this method.
                    if (mainData != null && mainData.length > 0) {
                        // 根据serviceUUID和characteristicUUID获取bluetoothGattCharacteristic
                        BluetoothGattService bluetoothGattService = MyApplication.connectBluetoothGattList.get(0).getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                        // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                        if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            boolean setValue = bluetoothGattCharacteristic.setValue(mainData);
                            if (setValue) {
                                // A failed queue is only logged. Nothing in the return value
                                // reflects it.
                                boolean isSuccess1 = MyApplication.connectBluetoothGattList.get(0).writeCharacteristic(bluetoothGattCharacteristic);
                                if (!isSuccess1) {
                                    Log.v(tag, "gatt writeCharacteristic fail");
                                }
                            } else {
                                Log.v(tag, "更新特性的本地存储值失败");
                            }
                        } else {
                            Log.v(tag, "这个特性不支持写！");
                        }
                    } else {
                        Log.v(tag, "没有可写入的数据！");
                    }
                } else {
                    // Device 1 receives the address of device 0, a colon, its own address, the
                    // caller's uid, then "01:11:f0".
                    followData = HexUtil.reverseToBytes(MyApplication.connectBluetoothGattList.get(0).getDevice().getAddress() + ":"
                            + MyApplication.connectBluetoothGattList.get(1).getDevice().getAddress() +
                            currentBleGroupUid + "01:11:f0");

                    String dataTag = "bindLog";
                    String dataMessage = "mainData=" + Arrays.toString(followData);
                    LogUtils.showCoutomMessage(dataTag, dataMessage);

                    if (followData != null && followData.length > 0) {
                        // 根据serviceUUID和characteristicUUID获取bluetoothGattCharacteristic
                        BluetoothGattService bluetoothGattService = MyApplication.connectBluetoothGattList.get(1).getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
                        // 3、characteristic （特征值） 要和设备绑定需要characteristic的uuid
                        BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
                        if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            boolean setValue = bluetoothGattCharacteristic.setValue(followData);
                            if (setValue) {
                                boolean isSuccess2 = MyApplication.connectBluetoothGattList.get(1).writeCharacteristic(bluetoothGattCharacteristic);
                                if (!isSuccess2) {
                                    Log.v(tag, "gatt writeCharacteristic fail");
                                }
                            } else {
                                Log.v(tag, "更新特性的本地存储值失败");
                            }
                        } else {
                            Log.v(tag, "这个特性不支持写！");
                        }
                    } else {
                        Log.v(tag, "没有可写入的数据！");
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions, including a list that changes size between the check and get(1), are
            // logged with their message, and the uid is still returned.
            String errorTag = "绑定";
            String errorMessage = "绑定异常=" + e.getMessage();
            LogUtils.showCoutomMessage(errorTag, errorMessage);
            e.printStackTrace();
        }
        return currentBleGroupUid;
    }

    /**
     * 蓝牙是否已打开
     */
    public static boolean isOpenBle(Context context) {
        // Unlike the other methods this has no try/catch, so a failure of getSystemService or
        // getAdapter reaches the caller.
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        if (adapter == null) {
            // Only the missing-adapter case shows a toast. A present but disabled adapter returns
            // false silently.
            ToastUitls.showShortToast(context, "不支持蓝牙");
            return false;
        }
        // isEnabled is false while the adapter is turning on, so this can report false right after
        // openBle started powering it.
        if (!adapter.isEnabled()) {
            return false;
        }
        return true;
    }

    /**
     * Returns the value last stored through setPower, or 0 if it was never set.
     */
    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }


    /**
     * Stores the version string for this instance only; getVersion returns null until this is
     * called.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
