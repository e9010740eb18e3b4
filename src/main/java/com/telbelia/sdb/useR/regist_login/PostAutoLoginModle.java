/*
 * Sends a token-based auto-login request through the shared Retrofit manager's LoginApi and
 * reports the outcome to the one listener given at construction. The response code decides the
 * callback. A code of 0 delivers the contained UserClient to onSuccess. Any other code passes the
 * code and message to onFailure. A transport error also reaches onFailure, with code -1.
 */
package com.telbelia.sdb.useR.regist_login;

import com.cj.base.bean.BaseData;
import com.cj.base.bean.user.UserClient;
import com.cj.base.log.LogUtils;
import com.example.lib_network.CommonRetrofitManager;
import com.telbelia.lib_login.newimpl.net.CommonNetListener;
import com.telbelia.lib_login.newimpl.net.CommonOberver;
import com.telbelia.lib_login.newimpl.net.LoginApi;

public class PostAutoLoginModle {
	public onAutoLoginListenter autoLoginListenter;
	public PostAutoLoginModle(onAutoLoginListenter listener) {
		autoLoginListenter =listener;
	}
	public void autoLoginQuest(String token){
		CommonRetrofitManager.getInstance().createRetrofitService(LoginApi.class).loginByToken()
				.compose(CommonRetrofitManager.getInstance().applySchedulers(new CommonOberver<>(new CommonNetListener<BaseData<UserClient>>() {
			@Override
			public void errorCallback(String s) {
				autoLoginListenter.onFailure(-1,s);
			}

			@Override
			public void successCallback(BaseData<UserClient> userClientBaseData) {
				LogUtils.showCoutomMessage("LogInterceptor","自动登录=" + userClientBaseData);
				com.blankj.utilcode.util.LogUtils.iTag("用户操作","自动登录,返回实体类="+userClientBaseData);
				if (userClientBaseData.getCode() == 0) {
					autoLoginListenter.onSuccess(userClientBaseData.getData());
				}else {
					autoLoginListenter.onFailure(userClientBaseData.getCode(), userClientBaseData.getMessage());
				}
			}
		})));
	}
	/**
	 * onConnectfail is part of this contract, but autoLoginQuest reports network errors through
	 * onFailure(-1, ...) instead.
	 */
	public interface onAutoLoginListenter{
		void onSuccess(UserClient userClientBaseData);
		void onFailure(int code, String msg);
		void onConnectfail();
	}
}
