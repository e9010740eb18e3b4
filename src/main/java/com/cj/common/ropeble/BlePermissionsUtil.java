/*
 * Checks Bluetooth and location availability and requests the runtime permissions BLE needs
 * through XXPermissions. Results are reported through FitMindHaveLocationPermissionListener as one
 * boolean. Checks use the application context, while requests use a caller-supplied Activity.
 * haveBle must run before bluetoothAdapter is read, and haveBlePermission keeps that order.
 */
package com.cj.common.ropeble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.utils.TelbeLiaToast2;
import com.cj.common.permission.PermissionUtil;
import com.cj.common.utils.TelbeliaToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class BlePermissionsUtil {

    /**
     * Set only by haveBle; it stays null until haveBle has run.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Application context taken when the object is built; it is used for system services and for
     * checking whether permissions are granted.
     */
    private Context context = MyApplication.getContext();

    public boolean haveBle(){
        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // A null adapter means the device has no Bluetooth hardware.
        return bluetoothAdapter != null;
    }

    public boolean haveBleAndroidVersion12Permission(){
        // True only when both BLUETOOTH_SCAN and BLUETOOTH_CONNECT are granted.
        return  XXPermissions.isGranted(context, Permission.BLUETOOTH_SCAN,
                Permission.BLUETOOTH_CONNECT);
    }

    public void requestBleAndroidVersion12Permission(Activity activity , FitMindHaveLocationPermissionListener fitMindHaveLocationPermissionListener){

        // Below Android 12 (API 31) nothing is requested and the listener is never called, so
        // callers must not wait on it there.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.S) {

            XXPermissions.with(activity)
                    // 申请多个权限
                    .permission(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            LogUtils.showCoutomMessage("BlePermissionsUtil", "successCallback=onGranted");

                            if (fitMindHaveLocationPermissionListener != null) {
                                // all is false when only some of the permissions were granted, so
                                // a partial grant is reported as false.
                                fitMindHaveLocationPermissionListener.havePermission(all);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // The default handling of the library interface runs first, and then
                            // the listener is told false.
                            OnPermissionCallback.super.onDenied(permissions,never);
                            LogUtils.showCoutomMessage("BlePermissionsUtil", "successCallback=onDenied");
                            if (fitMindHaveLocationPermissionListener != null) {
                                fitMindHaveLocationPermissionListener.havePermission(false);
                            }
                        }
                    });
        }
    }

    /**
     * 手机是否有蓝牙且已开启
     */
    public boolean haveBlePermission() {
        // This check also fills bluetoothAdapter, so the isEnabled call below cannot run on a null
        // adapter.
        if (!haveBle()) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    public boolean haveLocationPermission(Context context){
        LogUtils.showCoutomMessage("Permission", "权限=" + (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED));
        LogUtils.showCoutomMessage("Permission", "权限=" + (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED));
        // Either coarse or fine location is enough to return true.
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void askForLocationPermission(Activity activity,int requestCode,FitMindHaveLocationPermissionListener fitMindHaveLocationPermissionListener){

        XXPermissions.with(activity)
                // 申请定位权限
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        LogUtils.showCoutomMessage("Permission", "askForLocationPermission...hasPermission="+all);
                        LogUtils.showCoutomMessage("Permission", "PermissionUtil.isLocationEnabled="+ PermissionUtil.isLocationEnabled(activity));
                        // Granting permission is not enough. If system location services are off,
                        // the location settings screen is opened, and the listener is not called
                        // here; the outcome comes back through the activity's onActivityResult.
                        if (all) {
                            boolean isLocationEnabled = PermissionUtil.isLocationEnabled(activity);
                            if(!isLocationEnabled){
                                askForSystemLocationPermission(activity,3980);
                            }else if (fitMindHaveLocationPermissionListener != null) {
                                fitMindHaveLocationPermissionListener.havePermission(true);
                            }
                        } else {
                            if (fitMindHaveLocationPermissionListener != null) {
                                fitMindHaveLocationPermissionListener.havePermission(false);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        LogUtils.showCoutomMessage("Permission", "askForLocationPermission...noPermission="+never);
                        // never means the denial is permanent. The user is sent to the app's
                        // permission settings page, but the listener still gets false at once in
                        // both branches.
                        if (never) {
                            TelbeliaToast.show(activity, "被永久拒绝授权，请手动授予定位权限", Toast.LENGTH_SHORT);
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, permissions);
                            if (fitMindHaveLocationPermissionListener != null) {
                                fitMindHaveLocationPermissionListener.havePermission(false);
                            }
                        } else {
                            if (fitMindHaveLocationPermissionListener != null) {
                                fitMindHaveLocationPermissionListener.havePermission(false);
                            }
                        }
                    }
                });
    }

    public void askForSystemLocationPermission(Activity activity,int requestCode){
        // Opens the system location source settings; the result arrives in the activity's
        // onActivityResult with the given request code.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                requestCode);
    }

    public interface  FitMindHaveLocationPermissionListener{
        /**
         * Receives true only when all requested permissions were granted and, for location,
         * location services are on.
         */
        void havePermission(boolean hasPermission);
    }


    /**
     * Shared denial handler. A permanent denial shows a toast and opens the app's permission
     * settings, and any other denial shows a failure toast.
     */
    public static void onDenied(Activity context, boolean never, List<String> permissions) {
        if (never) {
            TelbeLiaToast2.show("被永久拒绝授权，请手动授予定位权限");
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(context, permissions);
        } else {
            TelbeLiaToast2.show("获取权限失败");
        }
    }

}
