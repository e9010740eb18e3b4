/*
 * Checks that Bluetooth is present and permitted through a lazily created BlePermissionsUtil. When
 * it is not, a dialog is shown whose confirm action tries to switch the adapter on. Either way the
 * result reaches the caller through HaveBleUserPermission.
 */
package com.example.steper.app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.ui.dialog.DialogCenterFactory;

public class BlePermissionUtil {

    /**
     * Created on first use by either public method, so the two methods work in any call order.
     */
    private BlePermissionsUtil permissionsUtil;

    /**
     * The callback gets true at once when the check passes, false from the cancel action, and
     * otherwise the return value of enable().
     */
    public void askForPermission(FragmentActivity activity, HaveBleUserPermission haveBleUserPermission) {
        if (permissionsUtil == null) {
            permissionsUtil = new BlePermissionsUtil();
        }
        if (!haveBlePermission()) {
            new DialogCenterFactory(activity).showSyncDataDialog("取消", "设置", "FitMind请求打开蓝牙，以便连接到设备", () -> {
                haveBleUserPermission.haveBleUserPermission(false);
            }, () -> {
                final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                // A true result from enable() means the request to switch on was accepted, not
                // that the adapter is already on.
                boolean isOk = bluetoothAdapter.enable();
                haveBleUserPermission.haveBleUserPermission(isOk);
            });
        } else {
            haveBleUserPermission.haveBleUserPermission(true);
        }
    }

    public boolean haveBlePermission() {
        if (permissionsUtil == null) {
            permissionsUtil = new BlePermissionsUtil();
        }
        // Both the hardware check and the permission check must pass.
        return permissionsUtil.haveBle() && permissionsUtil.haveBlePermission();
    }

    public interface HaveBleUserPermission {
        void haveBleUserPermission(boolean haveBlePermission);
    }
}
