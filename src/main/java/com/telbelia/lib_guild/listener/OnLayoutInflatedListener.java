/*
 * The callback receives the inflated tip view and its Controller, so callers can bind views or
 * control the guide.
 */
package com.telbelia.lib_guild.listener;

import android.view.View;

import com.telbelia.lib_guild.core.Controller;

/**
 * 提示气泡成功加入到引导布局后，回调该接口。
 * 给予开发者提示气泡的View、和Controller
 */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
