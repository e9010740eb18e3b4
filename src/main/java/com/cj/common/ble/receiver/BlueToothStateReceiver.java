/*
 * Turns the adapter state-change broadcast into one of four calls on a single listener.
 */
package com.cj.common.ble.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 蓝牙开关广播
 */
public class BlueToothStateReceiver extends BroadcastReceiver {

    /**
     * Only one listener is kept; a new one replaces the old, and null makes the receiver ignore
     * every broadcast.
     */
    private OnBlueToothStateListener onBlueToothStateListener;

    public void setOnBlueToothStateListener(OnBlueToothStateListener onBlueToothStateListener) {
        this.onBlueToothStateListener = onBlueToothStateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checking the action here drops any other broadcast the receiver is registered for.
        if (onBlueToothStateListener == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A missing extra yields ERROR, which matches no case, so nothing is called; any other
        // unlisted value is dropped the same way.
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            case BluetoothAdapter.STATE_OFF:
                onBlueToothStateListener.onStateOff();
                break;
            case BluetoothAdapter.STATE_ON:
                onBlueToothStateListener.onStateOn();
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                onBlueToothStateListener.onStateTurningOn();
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                onBlueToothStateListener.onStateTurningOff();
                break;
        }
    }

    public interface OnBlueToothStateListener {
        void onStateOff();

        void onStateOn();

        void onStateTurningOn();

        void onStateTurningOff();
    }
}
