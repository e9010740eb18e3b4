/*
 * Starts a WeChat authorization request with the user-info scope when WeChat is installed.
 * Otherwise it opens the WeChat website in a browser. The caller's tag is saved in a static
 * MyApplication field before either branch runs.
 */
package com.telbelia.sdb.activity.thirdlogin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cj.base.mananger.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telbelia.sdb.wxapi.WXEntryActivity;

public class WxLogin {

    public void login(View v, String whichActivity){
        MyApplication.whichActivity = whichActivity;
        if (WXEntryActivity.isWeixinAvilible(v.getContext())) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            MyApplication.iwxapi.sendReq(req);
        }else {
            Uri uri = Uri.parse("https://weixin.qq.com/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            v.getContext().startActivity(intent);
        }
    }

}
