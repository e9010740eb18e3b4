/*
 * Hands WeChat payment results back to the app as a LiveEventBus message. The activity builds its
 * own IWXAPI and passes both the launch intent and later intents to it. For a type 5 response it
 * posts 1 for success, 0 for a cancel or -1 otherwise on "WXPayResult", then closes.
 */
package com.telbelia.sdb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// onNewIntent relies on this field, which is set only here.
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
		try{
			api.handleIntent(getIntent(),this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the newest payment intent.
		setIntent(intent);
		api.handleIntent(intent, this);


	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		LogUtils.dTag("html_activity_log", "wxpcode=" + resp.errCode);
		// Responses of any other type post nothing and leave the activity open.
		if(resp.getType() == 5) {// 微信支付回调
			if (resp.errCode == 0){ // 0 成功，-2 用户取消，其他为失败
				LiveEventBus.get("WXPayResult").post(1);
			} else if (resp.errCode == -2) {
				LiveEventBus.get("WXPayResult").post(0);
			} else {
				LiveEventBus.get("WXPayResult").post(-1);
			}
			this.finish();
		}
	}
}
