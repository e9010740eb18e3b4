// Stand-in for the Goodix fast-DFU progress listener (vendor SDK, not served).
package com.goodix.ble.gr.toolbox.app.libfastdfu;

public interface DfuProgressCallback {
    void onDfuStart();

    void onDfuProgress(int percentage);

    void onDfuComplete();

    void onDfuError(String msg, Error error);
}
