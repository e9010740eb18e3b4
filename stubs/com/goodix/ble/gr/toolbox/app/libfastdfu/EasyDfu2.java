// Stand-in for the Goodix fast-DFU firmware updater (vendor SDK, not served): no device can be
// updated, so startDfu returns false and calls no listener method.
package com.goodix.ble.gr.toolbox.app.libfastdfu;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.goodix.ble.libcomx.ILogger;

import java.io.InputStream;

public class EasyDfu2 {
    private ILogger logger;
    private DfuProgressCallback listener;

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setListener(DfuProgressCallback listener) {
        this.listener = listener;
    }

    public boolean startDfu(Context context, BluetoothDevice device, InputStream firmware) {
        if (logger != null) {
            logger.w("EasyDfu2", "DFU is not available");
        }
        return false;
    }
}
