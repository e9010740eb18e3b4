/*
 * A Bluetooth LE test screen for a connected dumbbell. Buttons build hex command frames and write
 * them to the gatt held by the DumbbellBluetoothGattCallback singleton, and replies arrive through
 * LiveEventBus. Each frame is "5000", then two fields equal to the payload's byte count, then the
 * CRC-16/CCITT-FALSE of the payload, then the payload itself; its first byte picks the command (f2
 * set weight, f3 weight, f4 battery, f5 sent before a firmware upgrade, f7 reset). Replies are
 * routed by that same first byte, and two repetition-count channels are shown relative to a
 * baseline taken when an exercise is picked. A firmware upgrade sends f5, then two seconds later
 * starts a Nordic DFU against the device address plus one, with progress reported only between
 * onResume and onPause.
 */
package com.telbelia.sdb.device.tempbell;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.utils.ble.CRCUtil;
import com.cj.common.activitys.base.BaseActivity;
import com.cj.common.ble.text.DumbbellBluetoothGattCallback;
import com.cj.common.ble.text.DumbbellCommond;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.cj.common.ropeble.DfuService;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telbelia.sdb.R;

import java.io.File;
import java.util.UUID;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class DumbbellTextActivity extends BaseActivity {
    private Spinner spinner;
    private HorizontalScrollView kgLayout;
    private TextView setWeightText, weightText, powerText, resetText, otaInfo, tv1, tv2;

    private final String TAG = "SearchNewBellActivity";
    /**
     * Exercise names offered in the spinner; the selected name only labels the counts in tv1 and
     * tv2 and is never sent to the device.
     */
    private String[] data = {"站姿弯举/反向弯举", "侧平举/前平举", "锤式弯举/屈伸",
            "卧推/肩上推举/划船/直拉/俯身上拉", "深蹲/硬拉", "侧弓步蹲", "弓箭步蹲", "仰卧/直腿卷腹", "俄罗斯转体",
            "坐姿/仰卧弯举", "仰卧上提", "站姿提踵", "坐姿单臂弯举", "单臂屈伸", "单臂侧屈", "侧斜侧平举", "宽距深蹲",
            "交替弯举", "交替锤式弯举", "交替上斜仰卧弯举", "臀桥", "反向飞鸟", "屈伸", "坐姿屈伸", "坐姿提踵", "硬拉", "飞鸟",
            "阿诺德推肩"};

    /**
     * Starts at the first exercise so the labels set in onCreate have a name before any selection.
     */
    private String actionName = data[0];

    private Integer[] conditions = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            1, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 26, 27, 28, 29};

    /**
     * Baseline subtracted from incoming counts; picking an exercise sets it to the latest count,
     * so each exercise counts from zero. Example: number is 37 when switching, the next event
     * brings 40, and the label shows 3.
     */
    private int numberTemp = 0;
    /**
     * Latest positive count from either channel; both channels write it, so the baseline taken on
     * selection comes from whichever channel reported last.
     */
    private int number;
    private ArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dumbbell_text_layout);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        otaInfo = findViewById(R.id.otaInfo);
        resetText = findViewById(R.id.resetText);
        setWeightText = findViewById(R.id.setWeightText);
        weightText = findViewById(R.id.weightText);
        powerText = findViewById(R.id.powerText);
        kgLayout = findViewById(R.id.kgLayout);
        spinner = findViewById(R.id.spinner);


        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                actionName = data[position];
                runOnUiThread(() -> {
                    // Only tv1 is reset here; tv2 keeps its text until the second channel reports
                    // again, and that report is then measured from the new baseline.
                    tv1.setText(actionName + "个数=0");
                    numberTemp = number;
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        tv1.setText(actionName + "个数=0");
        tv2.setText(actionName + "个数=0");

        LiveEventBus.get("dumbbellNumberEventBus", Integer.class).observe(this, n -> {
            // Zero or negative values are ignored, so they neither move number back nor change the
            // label.
            if (n > 0) {
                this.number = n;
                tv1.setText(actionName + ",个数=" + (n - numberTemp));
            }

        });

        // Same handling as the first channel but shown in tv2; it shares number and numberTemp
        // with that channel.
        LiveEventBus.get("dumbbellNumberEventBus02", Integer.class).observe(this, n -> {
            if (n > 0) {
                this.number = n;
                tv2.setText(actionName + ",个数=" + (n - numberTemp));
            }

        });

        // Events are dispatched on the first byte of the characteristic value: the spaced hex
        // string, e.g. "f3 00 00 1e", splits so that split[0] is "f3", and unknown first bytes
        // fall through to default.
        LiveEventBus.get("dumbbellEventInfo", BluetoothGattCharacteristic.class).observe(this, it -> {
            byte[] data = it.getValue();
            String hexString = HexUtil.formatHexString(data, true);
            LogUtils.showCoutomMessage(TAG, "dumbbellEventInfo...hexString = " + hexString);

            String[] split = hexString.split(" ");

            switch (split[0]) {
                case "f2":
                    //设置重量成功
                    setWeightText.setText("设置成功");

                    break;
                case "f3":
                    //实时重量
                    Integer weight = it.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 3);
                    weightText.setText("重量:" + weight);

                    break;
                case "f4":
                    //电量
                    Integer power = it.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 3);
                    powerText.setText("电量:" + power);
                    break;
                case "f7":
                    resetText.setText("重置成功");
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Only reveals the weight layout; nothing is sent to the device until a kg method runs.
     */
    public void setWeight(View view) {
        kgLayout.setVisibility(View.VISIBLE);
    }

    public void getWeight(View view) {
        // The payload f3 00 is two bytes, which is what the 02 and 0002 fields carry; the CRC of
        // the payload is placed in front of it.
        String dataTempTemp = CRCUtil.crc_16_CCITT_False("f300") + "f300";
        String command = "5000" + "02" + "0002" + dataTempTemp;
        sendCommand(command);
    }

    public void getPower(View view) {
        String dataTempTemp = CRCUtil.crc_16_CCITT_False("f400") + "f400";
        String command = "5000" + "02" + "0002" + dataTempTemp;
        sendCommand(command);
    }

    public void reset(View view) {
        String dataTempTemp = CRCUtil.crc_16_CCITT_False("f700") + "f700";
        String command = "5000" + "02" + "0002" + dataTempTemp;
        sendCommand(command);
    }

    public void ota(View view) {

        // The firmware package must already exist at firmware/dumbbell.zip under the app-specific
        // external files directory; if it is missing, only a toast appears and no command is sent.
        File file = new File(getExternalFilesDir(""), "firmware/dumbbell.zip");

        if (!file.exists()) {
            showToast("file有问题");
            return;
        }
        //发送指令
        String dataTempTemp = CRCUtil.crc_16_CCITT_False("f500") + "f500";
        // f5 goes over the current connection before DFU is started.
        String command = "5000" + "02" + "0002" + dataTempTemp;
        sendCommand(command);
        otaInfo.setText("发送指令");

        //2秒之后去连接
        ThreadUtils.runOnUiThreadDelayed(() -> otaInfo.setText("扫描，找到此设备mac地址+1的设备"), 1000);
        // After 2000 ms the target is derived from the address of the gatt still held by the
        // singleton, so that gatt must still be set at this point; DFU then runs against that
        // address plus one.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            //执行升级
            String filePath = file.getAbsolutePath();

            DumbbellBluetoothGattCallback instance = DumbbellBluetoothGattCallback.Companion.getInstance();
            BluetoothGatt mGatt = instance.getMGatt();
            String deviceAddress = mGatt.getDevice().getAddress();
            String macDfuAddress = getMacDfuAddress(deviceAddress);
            // Because the target address is computed here, the library is told not to scan for a
            // new address in legacy DFU; it retries up to 5 times and waits 400 ms before each
            // data object.
            DfuServiceInitiator starter = new DfuServiceInitiator(macDfuAddress)
                    .setDeviceName(macDfuAddress)
                    .setNumberOfRetries(5)
                    .setForceDfu(false)
                    .setKeepBond(false)
                    .setForceScanningForNewAddressInLegacyDfu(false)
                    .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                    .setPacketsReceiptNotificationsEnabled(false);
            starter.setPrepareDataObjectDelay(400L);
            starter.setZip(filePath);

            // Runs through the app's DfuService; progress reaches OTAProgress only while this
            // activity is resumed.
            starter.start(DumbbellTextActivity.this, DfuService.class);
        }, 2000);
    }


    /**
     * Writes one hex frame to characteristic fb4e of service fb4d on the singleton's gatt, which
     * must not be null; an empty command returns without writing.
     */
    protected void sendCommand(String command) {
        if (TextUtils.isEmpty(command)) {
            return;
        }
        DumbbellBluetoothGattCallback instance = DumbbellBluetoothGattCallback.Companion.getInstance();
        BluetoothGatt bluetoothGatt = instance.getMGatt();
        // getService returns null when this service has not been discovered on the connection;
        // then nothing is written and only an error is logged.
        BluetoothGattService bluetoothGattService = bluetoothGatt.getService(UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb"));
        LogUtils.showCoutomMessage(TAG, "发送命令=" + command);
        if (bluetoothGattService != null) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb"));
            bluetoothGattCharacteristic.setValue(HexUtil.hexStr2bytes(command));
            RopeUtil.changeIsBusy(bluetoothGatt);
            // writeCharacteristic returns false when the write cannot be started, for example
            // while another gatt operation is pending; the result is only logged and the write is
            // not retried.
            boolean b = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);


            com.blankj.utilcode.util.LogUtils.iTag(TAG, "发送给硬件指令=" + b + "指令command=" + command);
        } else {
            LogUtils.showCoutomMessage(TAG, "异常:bluetoothGattService=null");
        }
    }

    /**
     * The weight value is ten times the kilograms in the method name (50 for 5 kg) and follows f2
     * 02; the four-byte payload matches the 04 and 0004 fields. The other kg methods differ only
     * in this number.
     */
    public void fiveKg(View view) {
        String dataTempTemp = "f2" + "02" + RopeUtil.getTwoByteString(50);
        String command = "5000" + "04" + "0004" + CRCUtil.crc_16_CCITT_False(dataTempTemp) + dataTempTemp;
        sendCommand(command);
    }

    public void tenKg(View view) {
        String dataTempTemp = "f2" + "02" + RopeUtil.getTwoByteString(100);
        String command = "5000" + "04" + "0004" + CRCUtil.crc_16_CCITT_False(dataTempTemp) + dataTempTemp;
        sendCommand(command);
    }

    public void twentyFiveKg(View view) {
        String dataTempTemp = "f2" + "02" + RopeUtil.getTwoByteString(250);
        String command = "5000" + "04" + "0004" + CRCUtil.crc_16_CCITT_False(dataTempTemp) + dataTempTemp;
        sendCommand(command);
    }

    public void twentyKg(View view) {
        String dataTempTemp = "f2" + "02" + RopeUtil.getTwoByteString(200);
        String command = "5000" + "04" + "0004" + CRCUtil.crc_16_CCITT_False(dataTempTemp) + dataTempTemp;
        sendCommand(command);
    }

    public void fifteenKg(View view) {
        String dataTempTemp = "f2" + "02" + RopeUtil.getTwoByteString(150);
        String command = "5000" + "04" + "0004" + CRCUtil.crc_16_CCITT_False(dataTempTemp) + dataTempTemp;
        sendCommand(command);
    }




    /**
     * Returns the MAC one greater than oldMac, treating the six octets as a 48-bit number so a
     * carry runs into higher octets: AA:BB:CC:DD:EE:FF becomes AA:BB:CC:DD:EF:00. Null or empty
     * input returns null.
     */
    private String getMacDfuAddress(String oldMac) {
        if (TextUtils.isEmpty(oldMac)) {
            return null;
        }
        String replace = oldMac.replace(":", "");
        replace = replace.trim();
        // Any non-hex character makes Long.parseLong throw NumberFormatException; twelve hex
        // digits always fit in a long.
        long parseLong = Long.parseLong(replace, 16);
        long l = parseLong + 1L;
        // keep leading zero octets so the address stays 6 bytes long
        String hexString = String.format("%012x", l);

        StringBuilder newMac = new StringBuilder(18);
        // Each pair of digits becomes one uppercase octet followed by a colon, and the trailing
        // colon is cut off on return: 001122334456 becomes 00:11:22:33:44:56.
        for (int i = 0; i < hexString.length(); i += 2) {
            String s = hexString.substring(i, i + 2);
            newMac.append(s.toUpperCase()).append(":");
        }
        return newMac.toString().substring(0, newMac.length() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the listener, which writes to otaInfo, only
        // runs while the screen is in the foreground.
        DfuServiceListenerHelper.registerProgressListener(this, otaProgress);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(this, otaProgress);
    }

    /**
     * A single instance, so the same object is registered and unregistered.
     */
    OTAProgress otaProgress = new OTAProgress();

    /**
     * Only progress, completion and error update otaInfo; the other DFU stages are ignored.
     */
    class OTAProgress implements DfuProgressListener{

        @Override
        public void onDeviceConnecting(String deviceAddress) {

        }

        @Override
        public void onDeviceConnected(String deviceAddress) {

        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {

        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {

        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {

        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            otaInfo.setText("进度："+percent);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {

        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {

        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {

        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            otaInfo.setText("升级完成");
        }

        @Override
        public void onDfuAborted(String deviceAddress) {

        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            otaInfo.setText("ota升级失败："+message);
        }
    }

    public void changeDeviceUp(View view) {
        DumbbellDeviceManager.INSTANCE.textUpgade();
    }

    public void changeDeviceDown(View view) {
        // Uses the same singleton gatt that sendCommand writes to.
        DumbbellBluetoothGattCallback instance = DumbbellBluetoothGattCallback.Companion.getInstance();
        BluetoothGatt mGatt = instance.getMGatt();
        DumbbellCommond.INSTANCE.downgradeToNormalDevice(mGatt);
    }
}
