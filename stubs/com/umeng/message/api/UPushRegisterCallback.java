// Stand-in for the Umeng push SDK's registration callback (com.umeng.message, newer push than the
// served 6.0.1; not served).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
