// Stand-in for the Tuya SDK's network-pairing run (com.tuya.smart, not served).
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
