// Stand-in for the Tuya home SDK's entry class (com.tuya.smart, not served). The Tuya cloud cannot
// be reached and no account is signed in: login, pairing-token, pairing and device removal calls
// all end in their error callbacks.
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDevice;

public class TuyaHomeSdk {
    private static final String CODE = "-1";
    private static final String UNAVAILABLE = "Tuya service is not available";

    public static ITuyaDevice newDeviceInstance(String devId) {
        return callback -> callback.onError(CODE, UNAVAILABLE);
    }

    public static Activator getActivatorInstance() {
        return new Activator();
    }

    public static UserManager getUserInstance() {
        return new UserManager();
    }

    public static class Activator {
        public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
            callback.onFailure(CODE, UNAVAILABLE);
        }

        public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
            return () -> builder.getListener().onError(CODE, UNAVAILABLE);
        }
    }

    public static class UserManager {
        public void loginOrRegisterWithUid(String countryCode, String uid, String password, boolean createHome, IUidLoginCallback callback) {
            callback.onError(CODE, UNAVAILABLE);
        }
    }
}
