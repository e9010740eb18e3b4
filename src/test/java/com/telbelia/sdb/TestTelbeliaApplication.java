package com.telbelia.sdb;

import com.liulishuo.okdownload.OkDownload;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric starts the app once per test in one JVM, where a device starts it once per process: like a new
 * process, each start finds OkDownload's singleton unset before TelbeliaApplication sets it.
 */
public class TestTelbeliaApplication extends TelbeliaApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(OkDownload.class, "singleton", null);
        super.onCreate();
    }
}
