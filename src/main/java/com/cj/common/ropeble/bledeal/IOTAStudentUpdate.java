/*
 * Runs a firmware update through FrBleOTASDK and relays its outcome to an OTAStateChangeCallback.
 * beginOTA creates the SDK with this object as its FRBleCallBack and stores the file path and
 * callback; startOta only logs. When the SDK reports it is ready, FrBleOTAUpate(filePath) runs on
 * an IO thread after two seconds. Every state change is stored and forwarded, and a disconnect
 * while the last state is not 2 is reported as a failure.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.cj.base.log.LogUtils;
import com.cj.common.ota.student.FrBleOTASDK;
import com.cj.common.views.TargetProgressView;
import com.example.lib_dialog.v3.CustomDialog;
import com.freqchip.ota.FRBleCallBack;

import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

public class IOTAStudentUpdate implements IOTAUpdate, FRBleCallBack {
    /**
     * Hides IOTAUpdate.TAG with the same text.
     */
    private final String TAG = "RopeInfoService";

    private OTAStateChangeCallback callback;
    private Context context;
    private BluetoothDevice device;
    private CustomDialog progressDialog;
    private TargetProgressView progressBar;
    private FrBleOTASDK frBleOTASDK;
    private String filePath;
    /**
     * The last state reported by onBleOtaStateChange; it stays 0 until the first report.
     */
    private int state;

    /**
     * Must be called before the SDK callbacks can reach this object, because it creates the SDK
     * and registers this object as its listener.
     */
    public void beginOTA(Context context, BluetoothDevice device, String filePath, OTAStateChangeCallback callback) {
        this.frBleOTASDK = new FrBleOTASDK(context, device, this);
        this.callback = callback;
        this.filePath = filePath;
        this.context = context;
        this.device = device;
        LogUtils.showCoutomMessage(TAG, "学生款升级...filePath=" + filePath + "是否在主线程222=" + ThreadUtils.isMainThread());
    }

    public interface OTAStateChangeCallback {
        void stateChangeCallback(int state, int progress);

        void onBleOtaFail(String error);
    }


    /**
     * Does no work; the update is driven by the SDK callbacks below.
     */
    @Override
    public void startOta() {
        LogUtils.showCoutomMessage(TAG, "学生款升级...startOta");
    }

    @Override
    public void onBleOtaConnect() {
        LogUtils.showCoutomMessage(TAG, "学生款升级...onBleOtaConnect");

    }

    @Override
    public void onBleOtaDisConnect() {
        LogUtils.showCoutomMessage(TAG, "学生款升级...onBleOtaDisConnect");
        if (callback != null) {
            // A disconnect is reported only when the last state is not 2, using the same failure
            // text as a UUID error.
            if (state != 2) {
                callback.onBleOtaFail("onBleOtaUUIDError");
            }
        }

    }

    @Override
    public void onBleOtaReady() {
        LogUtils.showCoutomMessage(TAG, "学生款升级...onBleOtaReady");
        // The upload starts on an IO thread two seconds after the ready callback.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.Task<Object>() {

            @Override
            public Object doInBackground() throws Throwable {

                try {
                    LogUtils.showCoutomMessage(TAG, "学生款升级...调用升级");
                    IOTAStudentUpdate.this.frBleOTASDK.FrBleOTAUpate(filePath);
                } catch (FileNotFoundException e) {
                    // Wrapping the exception lets it reach onFail, which passes String.valueOf of
                    // it to the callback.
                    throw new RuntimeException(e);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                if (callback != null) {
                    callback.onBleOtaFail(String.valueOf(t));
                }
            }
        }, 2, TimeUnit.SECONDS);
    }

    @Override
    public void onBleOtaUUIDError() {
        LogUtils.showCoutomMessage(TAG, "学生款升级...onBleOtaUUIDError");
        if (callback != null) {
            callback.onBleOtaFail("onBleOtaUUIDError");
        }
    }

    @Override
    public void onBleOtaStateChange(int state, int progress) {
        // Stored before forwarding so that a later disconnect is checked against the latest state.
        this.state = state;
        com.blankj.utilcode.util.LogUtils.iTag(TAG, "学生款升级...onBleOtaStateChange=" + state + "..." + progress + "...progressDialog=" + progressDialog);
        if (callback != null) {
            callback.stateChangeCallback(state, progress);
        }
    }
}
