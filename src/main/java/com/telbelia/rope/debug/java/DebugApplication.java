/*
 * Debug-build application class that runs the parent's startup, then initializes the shared
 * Retrofit manager and switches off CC debug mode, verbose logging and remote calls.
 */
package com.telbelia.rope.debug.java;

import com.billy.cc.core.component.CC;
import com.cj.base.mananger.MyApplication;
import com.example.lib_network.CommonRetrofitManager;

/**
 * 调试环境下的application 集成封装库中的application
 */
public class DebugApplication extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        CommonRetrofitManager.getInstance().init();

        CC.enableDebug(false);
        CC.enableVerboseLog(false);
        CC.enableRemoteCC(false);
    }
}
