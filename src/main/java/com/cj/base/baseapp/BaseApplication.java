package com.cj.base.baseapp;

import com.cj.base.mananger.MyApplication;

/**
 * Application base for a module run on its own: the same setup as the app's MyApplication.
 */
public class BaseApplication extends MyApplication {
}
