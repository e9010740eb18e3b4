/*
 * Scans BLE advertisements for the dumbbell, lists the MAC addresses found, and connects to the
 * one the user taps. Results are filtered by manufacturer id 697 and then by a product id read
 * from the manufacturer data; matching addresses go into a set that is copied into the list
 * adapter on each result. A tap shows a progress dialog and connects through
 * DumbbellDeviceManager. On success the address is posted on LiveEventBus, and the observer
 * registered in scan closes the dialog and opens DumbbellTextActivity; on failure only the dialog
 * is closed. Scanning stops in onDestroy.
 */
package com.telbelia.sdb.device.tempbell;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.utils.ToastUitls;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.text.DumbbellBluetoothGattCallback;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ble.text.GattConnectCallback;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 扫描哑铃
 */
public class SearchNewBellActivity extends BaseActivity {
    private static final String TAG = "SearchNewBellActivity";
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private List<ScanFilter> scanFilterList = new ArrayList<>();
    private MyScanCallback scanCallback;
    //搜索到的设备集合
    private HashSet<String> data = new HashSet<>(12);
    private ArrayAdapter adapter;

    private ListView listView;

    /**
     * The service and data characteristic are the same ones DumbbellTextActivity writes its
     * commands to.
     */
    private static final String SEVICE = "0000fb4d-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_DATA = "0000fb4e-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_EVENT = "0000fb4f-0000-1000-8000-00805f9b34fb";
    private BluetoothGattService bluetoothGattService;
    private BluetoothGattCharacteristic dataCharacteristic;
    private BluetoothGattCharacteristic eventCharacteristic;
    private DumbbellBluetoothGattCallback dumbbellBluetoothGattCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_new_temp_layout);

        scan();
    }

    public void scan() {
        BluetoothManager bluetoothService = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothService.getAdapter();
        // Without an adapter only a toast appears, and the list and the connect observer are never
        // set up.
        if (bluetoothAdapter == null) {
            ToastUitls.showShortToast(this, "不支持蓝牙");
            return;
        }
        // getBluetoothLeScanner returns null while Bluetooth is off; the scan is then skipped but
        // the list is still set up.
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        // Cleared so that repeated scan calls do not pile up duplicate filters.
        scanFilterList.clear();

        // Matches advertisements carrying manufacturer data under company id 697; the empty
        // pattern adds no byte constraint, so the product id is checked in onScanResult.
        ScanFilter scanFilter = new ScanFilter.Builder().setManufacturerData(697, new byte[]{}).build();
        scanFilterList.add(scanFilter);
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // Reused across calls so that onDestroy stops the same callback the scan was started with.
        if (scanCallback == null) {
            scanCallback = new MyScanCallback();
        }
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);
        }

        listView = findViewById(R.id.lv);

        adapter = new ArrayAdapter(this, android.R.layout.simple_expandable_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchNewBellActivity.this.showEasyDialog();
                // A position maps to an address because the adapter was filled from this same set
                // in its iteration order.
                List<String> addressList = new ArrayList<>(data);
                String address = addressList.get(position);
                DumbbellDeviceManager.INSTANCE.connect(bluetoothAdapter.getRemoteDevice(address), new GattConnectCallback() {
                    @Override
                    public void gattConnectSucessed(BluetoothGatt gatt) {
                        // The address is posted rather than handled here; the observer registered
                        // below closes the dialog and opens the test screen.
                        LiveEventBus.get("dumbbellConnectSuccess", String.class).post(address);
                    }

                    @Override
                    public void gattFailed() {
                        // On failure only the dialog is closed, so the user can tap another row.
                        runOnUiThread(SearchNewBellActivity.this::dismissEasyDialog);
                    }
                });

            }
        });

        LiveEventBus.get("dumbbellConnectSuccess", String.class).observe(this, s -> {
            dismissEasyDialog();
            openActivity(DumbbellTextActivity.class);
        });
    }

    @Override
    protected void onDestroy() {
        // stopScan runs only while Bluetooth is on; if scan returned early, scanner and callback
        // are both null and nothing is stopped.
        if (bluetoothLeScanner != null && scanCallback != null && bluetoothAdapter.isEnabled()) {
            bluetoothLeScanner.stopScan(scanCallback);
        }
        super.onDestroy();
    }

    private class MyScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            ScanRecord scanRecord = result.getScanRecord();
            byte[] bytes = scanRecord.getManufacturerSpecificData(697);
            byte[] product = new byte[4];
            // At least six bytes are needed: two leading bytes, then the four-byte product id at
            // offsets 2 to 5.
            if (bytes == null || bytes.length < 2 + product.length) {
                return;
            }
            System.arraycopy(bytes, 2, product, 0, 4);
            // The product id is stored in reverse byte order: bytes 01 01 b9 02 at offsets 2 to 5
            // reverse to 02 b9 01 01 and match the id checked below.
            byte[] reverseOrder = HexUtil.bytesReverseOrder(product);
            String productId = HexUtil.formatHexString(reverseOrder);

            if (TextUtils.equals(productId, "02b90101")) {
                // The value taken from bytes[0] is only logged, as the subtype.
                int height = RopeUtil.getHeight4(bytes[0]);

                LogUtils.iTag(TAG, "哑铃扫描...bytes=" + HexUtil.formatHexString(bytes) + ",mac地址=" + result.getDevice().getAddress() + ",productId" + "=" + productId + ",Subtype 类型=" + height + ",product" + "=" + Arrays.toString(product));

                //根据mac地址去重
                data.add(result.getDevice().getAddress());
                // The adapter is cleared and refilled from the whole set on each result, so its
                // rows follow the set's iteration order, which onItemClick relies on.
                adapter.clear();
                adapter.addAll(data);

            }
        }
    }
}
