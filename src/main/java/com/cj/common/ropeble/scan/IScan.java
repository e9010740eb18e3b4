/*
 * Starts a Bluetooth scan, optionally limited to one mac, and stops it.
 */
package com.cj.common.ropeble.scan;

import com.cj.common.ropeble.IOperBle;

public interface IScan {
    void scan(String mac, IOperBle ble);

    void stopScan();
}
