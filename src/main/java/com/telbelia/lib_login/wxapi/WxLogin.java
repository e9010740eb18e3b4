/*
 * Starts a WeChat authorization request through the shared MyApplication.iwxapi with the
 * snsapi_userinfo scope.
 */
package com.telbelia.lib_login.wxapi;

import android.view.View;

import com.cj.base.mananger.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信授权登录 【结果由 WXEntryActivity 按 whichActivity 发回 "wechat_login"】
 */
public class WxLogin {

    public void login(View v, String whichActivity) {
        // Saved in a static field before sending, because the response is handled later by another
        // component.
        MyApplication.whichActivity = whichActivity;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        MyApplication.iwxapi.sendReq(req);
    }
}
