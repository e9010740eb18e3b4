/*
 * Three outcomes; the GATT callback here calls success when a device disconnects.
 */
package com.example.lib_ble;

public interface IBleUnindState {
    void success();

    void failure();

    void retry();
}
