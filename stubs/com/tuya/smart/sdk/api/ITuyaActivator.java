// Stand-in for the Tuya SDK's network-pairing run (com.tuya.smart, not served).
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    // The stand-in's run ends in start(), with its result reported, so nothing is left to stop or let go.
    default void stop() {
    }

    default void onDestroy() {
    }
}
