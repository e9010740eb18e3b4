/*
 * Logs in with an email and password by posting them as JSON from a background thread and relaying
 * the result to one listener. A null result or one of HttpUtil's sentinel strings counts as a
 * connection failure. Otherwise the body is parsed and its result flag chooses the callback. On
 * true, onSuccess receives the whole raw response text. On false, onFailure receives a message
 * read from a nested memo object.
 */
package com.telbelia.sdb.useR.regist_login;

import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.HttpUtil;

import org.json.JSONObject;

public class PostLoginModle {
	OnLoginListenter loginListenter;
	String url;
	String json;
	public PostLoginModle(OnLoginListenter loginlistenter) {
		loginListenter =loginlistenter;
	}
	public void LoginRequest(String email, String password){
		//将post上传的数据封装成json格式
		JSONObject mJsonObject = new JSONObject();
		try {
			mJsonObject.put("email", email);
			mJsonObject.put("password", password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		json = mJsonObject.toString();
		final String requestJson = json;
		url = "https://app-server.example/user/login.do";
		new Thread(new Runnable() {
			String response;
			@Override
			public void run() {
				try {
					// The url field is read here when the thread runs, not captured when the
					// request was built.
					response = HttpUtil.executeHttpClient(url, requestJson);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (response == null || response.equals("responsecode no 200")) {
					loginListenter.onConnectfail();
				} else if (response.equals("response is null")){
					loginListenter.onConnectfail();
				}else if (response.equals("connection is failed")) {
					loginListenter.onConnectfail();
				} else {
					try {
						//Json的解析类对象
						JSONObject jsonObject = new JSONObject(response);
						boolean result = jsonObject.getBoolean("result");
						LogUtils.showCoutomMessage("登录", response,"i");
						if (result){
							loginListenter.onSuccess(response);
						}else{
							JSONObject memo=jsonObject.getJSONObject("memo");
							String string = memo.getString("memo");
							loginListenter.onFailure(string);
						}
					} catch (Exception e) {
						e.printStackTrace();
						loginListenter.onConnectfail();
					}
				}
			}
		}).start();
	}
	public interface OnLoginListenter{
		void onSuccess(String result);
		void onFailure(String resulement);
		void onConnectfail();
	}
}
