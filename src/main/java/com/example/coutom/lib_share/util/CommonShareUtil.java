/*
 * Checks whether the apps that sharing targets are installed, WeChat through its SDK and the
 * others by package name.
 */
package com.example.coutom.lib_share.util;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享前判断第三方应用是否安装
 */
public class CommonShareUtil {

    public static boolean isInstallWechatApp() {
        // A temporary API object with a null app id is made only to ask whether WeChat is
        // installed.
        return WXAPIFactory.createWXAPI(Utils.getApp(), null).isWXAppInstalled();
    }

    /**
     * QQ 和 TIM 都能接收 QQ 分享
     */
    public static boolean isInstallQQApp() {
        return AppUtils.isAppInstalled("com.tencent.mobileqq") || AppUtils.isAppInstalled("com.tencent.tim");
    }

    public static boolean isInstallWeiboApp() {
        return AppUtils.isAppInstalled("com.sina.weibo");
    }
}
