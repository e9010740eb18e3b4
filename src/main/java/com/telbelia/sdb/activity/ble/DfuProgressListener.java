/*
 * Receives the DFU library's progress callbacks for a firmware update and only logs them. Each
 * message is the callback's name followed directly by the device address. The class holds no state
 * and changes nothing in the update itself.
 */
package com.telbelia.sdb.activity.ble;

import android.util.Log;

import com.cj.base.log.LogUtils;

public class DfuProgressListener implements no.nordicsemi.android.dfu.DfuProgressListener {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    @Override
    public void onDeviceConnecting(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onDeviceConnecting"+deviceAddress);
    }

    @Override
    public void onDeviceConnected(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onDeviceConnected"+deviceAddress);
    }

    @Override
    public void onDfuProcessStarting(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onDfuProcessStarting"+deviceAddress);
    }

    @Override
    public void onDfuProcessStarted(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onDfuProcessStarted"+deviceAddress);
    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onEnablingDfuMode"+deviceAddress);
    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        // Prints every progress figure on one line, separated by full-width semicolons. No value
        // is checked or rounded, so a speed of 12.5 appears as 12.5.
        LogUtils.showCoutomMessage(TAG, "onProgressChanged"+deviceAddress+"；percent："+percent+"；speed"+speed+"；avgSpeed："+avgSpeed+"；currentPart："+currentPart+"；partsTotal："+partsTotal);
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onProgressChanged"+deviceAddress);
    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onDeviceDisconnecting"+deviceAddress);
    }

    @Override
    public void onDeviceDisconnected(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onDeviceDisconnected"+deviceAddress);
    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onDfuCompleted"+deviceAddress);
    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        LogUtils.showCoutomMessage(TAG, "onDfuAborted"+deviceAddress);
    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        // Unlike the other callbacks, this one writes straight to android.util.Log at verbose
        // level, with the error code, its type and the library's message.
        Log.v(TAG, "onError"+deviceAddress+"；error："+error+"；errorType"+errorType+"；message："+message);
    }
}
