/*
 * Common start entry point for firmware update implementations, plus a shared log tag.
 */
package com.cj.common.ropeble.bledeal;

public interface IOTAUpdate {
    //开始升级
    void startOta();

    /**
     * The implicit constant is used by implementers such as IOTAScreenUpdate for logging.
     */
    public static final String TAG = "RopeInfoService";
}
