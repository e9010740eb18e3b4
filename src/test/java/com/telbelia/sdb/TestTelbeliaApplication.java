package com.telbelia.sdb;

import com.cj.common.utils.TimeCutDownUtil;
import com.example.lib_network.CommonRetrofitManager;
import com.liulishuo.okdownload.OkDownload;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric starts the app once per test in one JVM, where a device starts it once per process: like a new
 * process, each start finds OkDownload's and CommonRetrofitManager's singletons unset before TelbeliaApplication
 * sets them (so its HTTP client reaches the backend stand-in where one runs), and none of the last one's RxJava work
 * running (such as an SMS-code countdown that would tell LoginActivity a code is still valid).
 */
public class TestTelbeliaApplication extends TelbeliaApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(OkDownload.class, "singleton", null);
        ReflectionHelpers.setStaticField(CommonRetrofitManager.class, "httpManager", null);
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        ReflectionHelpers.setStaticField(TimeCutDownUtil.class, "INSTANCE", null);
        super.onCreate();
    }
}
