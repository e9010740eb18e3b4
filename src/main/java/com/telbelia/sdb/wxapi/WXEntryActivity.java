/*
 * Receives WeChat SDK callbacks through the app-wide MyApplication.iwxapi and closes itself after
 * each one. A request is only logged. A response of type 19 posts a walk-statistics refresh. Each
 * error code maps to a text that is only logged, and a successful share posts "shareSuccess". A
 * successful login authorization hands its code to a LiveEventBus channel chosen by the screen
 * name stored in MyApplication.whichActivity.
 */
package com.telbelia.sdb.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telbelia.sdb.R;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        // handleIntent parses the launch intent and calls back onReq or onResp on this activity.
        MyApplication.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, then the activity closes at once.
        Log.e("WXEntryActivity：onReq", baseReq + "");
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.dTag("WXEntry_log", "1resp: " + baseResp.toString() + ",code: " + baseResp.errCode + ",str: " + baseResp.errStr);

        Log.e("WXEntryActivity：onResp", baseResp + "..code=" + baseResp.errCode);
        //开启微信步数后的回调
        if (baseResp.getType() == 19) {
            // The cast relies on the type check above; the mini-program response's extMsg is
            // logged, then listeners on "RefreshWalkStatistics" are told to reload.
            com.cj.base.log.LogUtils.showCoutomMessage("LogInterceptor", "微信步数授权返回=" + ((WXLaunchMiniProgram.Resp) baseResp).extMsg);
            LiveEventBus.get("RefreshWalkStatistics").post("RefreshWalkStatistics");
        }

        Log.e("WXEntryActivity：onResp", baseResp + "..code=" + baseResp.errCode);
        String result = "";
        // result feeds only the log line below and changes no behaviour.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "用户同意授权";
                com.cj.base.log.LogUtils.showCoutomMessage("shareDeal","shareDeal...用户同意授权");
                // "shareSuccess" is posted only for a share (send-message) response.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
                    LiveEventBus.get("shareSuccess", String.class).post("shareSuccess");

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "用户取消授权";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "用户拒绝授权";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "版本过旧，不支持";
                break;
            default:
                result = "未知异常";
                break;
        }
        com.cj.base.log.LogUtils.showCoutomMessage("wxshare", result + "\t错误码=" + baseResp.getType() + "\tstr=" + baseResp.errStr);
        // 微信授权登录的回调
        if (baseResp.getType() == 1 && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp login_resp = (SendAuth.Resp) baseResp;
            com.cj.base.log.LogUtils.showCoutomMessage("whichActivity", "whichActivity=" + MyApplication.whichActivity);
            // Constant-first equals means a null whichActivity matches nothing and posts nothing,
            // as does any unlisted name. PasswordLoginActivity and LoginActivity share the
            // "wechat_login" channel, and ChallengeDetailActivity matches without posting.
            if ("RegitActivity".equals(MyApplication.whichActivity)) {//微信注册
                LiveEventBus.get("wechat_regist",String.class).post(login_resp.code);
            } else if ("PasswordLoginActivity".equals(MyApplication.whichActivity)) {//微信登录
                LiveEventBus.get("wechat_login",String.class).post(login_resp.code);
            } else if ("LoginActivity".equals(MyApplication.whichActivity)) {//微信登录
                LiveEventBus.get("wechat_login",String.class).post(login_resp.code);
            } else if ("QuickLoginActivity".equals(MyApplication.whichActivity)) {//微信一键登录
                LiveEventBus.get("wechat_quicklogin",String.class).post(login_resp.code);
            } else if ("PhoneRegistActivity".equals(MyApplication.whichActivity)) {//手机号注册绑定微信
                LiveEventBus.get("phone_regist",String.class).post(login_resp.code);
            } else if ("PhoneLoginActivity".equals(MyApplication.whichActivity)) {//手机号登录绑定微信
                LiveEventBus.get("phone_login",String.class).post(login_resp.code);
            } else if ("AccountSecurityActivity".equals(MyApplication.whichActivity)) {
                LiveEventBus.get("account_security",String.class).post(login_resp.code);
            } else if ("ChallengeDetailActivity".equals(MyApplication.whichActivity)) {
                // 不处理
            } else if ("WalletActivity".equals(MyApplication.whichActivity)) {
                LiveEventBus.get("account_wallet",String.class).post(login_resp.code);
            }
        }

        // Every response ends here, whether or not any branch above posted an event.
        finish();
    }

    public static boolean isWeixinAvilible(Context context) {
        // The API is created with signature checking on; the result only says whether the WeChat
        // app is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", true);
        return api.isWXAppInstalled();
    }
}
