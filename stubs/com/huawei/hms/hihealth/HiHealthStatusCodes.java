// Stand-in for Huawei Health Kit's status codes (com.huawei.hms.hihealth, not served). It holds no
// table of messages, so a code is described by its number.
package com.huawei.hms.hihealth;

public class HiHealthStatusCodes {
    public static String getStatusCodeMessage(int statusCode) {
        return "status code " + statusCode;
    }
}
