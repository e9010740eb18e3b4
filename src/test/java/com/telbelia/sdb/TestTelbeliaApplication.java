package com.telbelia.sdb;

import com.example.lib_network.CommonRetrofitManager;
import com.liulishuo.okdownload.OkDownload;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric starts the app once per test in one JVM, where a device starts it once per process: like a new
 * process, each start finds OkDownload's and CommonRetrofitManager's singletons unset before TelbeliaApplication
 * sets them (so its HTTP client reaches the backend stand-in where one runs).
 */
public class TestTelbeliaApplication extends TelbeliaApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(OkDownload.class, "singleton", null);
        ReflectionHelpers.setStaticField(CommonRetrofitManager.class, "httpManager", null);
        super.onCreate();
    }
}
