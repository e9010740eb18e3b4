/*
 * Application class whose onCreate only calls BaseApplication and adds no setup of its own.
 */
package com.telbelia.lib_login;

import com.cj.base.baseapp.BaseApplication;

public class LoginApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
