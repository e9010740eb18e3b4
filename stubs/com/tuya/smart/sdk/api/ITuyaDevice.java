// Stand-in for the Tuya SDK's device handle (com.tuya.smart, not served).
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void removeDevice(IResultCallback callback);
}
