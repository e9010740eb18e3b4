// Stand-in for the Freqchip BLE OTA callback interface (vendor SDK, not served).
package com.freqchip.ota;

public interface FRBleCallBack {
    void onBleOtaConnect();

    void onBleOtaDisConnect();

    void onBleOtaReady();

    void onBleOtaUUIDError();

    void onBleOtaStateChange(int state, int progress);
}
