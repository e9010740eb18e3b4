// Stand-in for Huawei Health Kit's authorization result (com.huawei.hms.hihealth, not served).
package com.huawei.hms.hihealth.result;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthKitAuthResult {
    private final boolean success;
    private final int errorCode;

    public HealthKitAuthResult(boolean success, int errorCode) {
        this.success = success;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String toJson() {
        try {
            return new JSONObject().put("success", success).put("errorCode", errorCode).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
