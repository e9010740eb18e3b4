// Stand-in for the Tuya SDK's result callback (com.tuya.smart, not served).
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
