/*
 * Registers an account by posting the email, password and disclaimer flag as JSON from a new
 * background thread, then tells the listener how it went. A null reply or one of three sentinel
 * strings from HttpUtil goes to onConnectfail. A JSON reply with result true stores the returned
 * user id on the shared UserClient and passes the token to onSuccess. A reply with result false,
 * or one that cannot be parsed, goes to onFailure.
 */
package com.telbelia.sdb.useR.regist_login;

import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.activitys.base.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PostEmailPwdModle {
	public OnRegisterListenter registListenter;
	String url;
	String json;
	public PostEmailPwdModle(OnRegisterListenter listener) {
		registListenter =listener;
	}
	public void RegistQuest(String email, String password,boolean disclaimer){
		//将post上传的数据封装成json格式
		JSONObject mJsonObject = new JSONObject();
		try {
			mJsonObject.put("email", email);
			mJsonObject.put("password", password);
			mJsonObject.put("disclaimer", disclaimer);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final String reqJson = mJsonObject.toString();
		final String reqUrl = "https://app-server.example/user/regist.do";
		json = reqJson;
		url = reqUrl;
		// Every listener callback runs on this worker thread, not the caller's, so UI code must
		// post back to the main thread itself.
		new Thread() {
			String response = null;
			public void run() {
				try {
					response = HttpUtil.executeHttpClient(reqUrl, reqJson);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (response == null || response.equals("responsecode no 200")) {
					registListenter.onConnectfail();
				} else if (response.equals("response is null")){
					registListenter.onConnectfail();
				}else if (response.equals("connection is failed")) {
					registListenter.onConnectfail();
				} else {
					try {
						//Json的解析类对象
						JSONObject jsonObject = new JSONObject(response);
						boolean result = jsonObject.getBoolean("result");
						if(result){
							UserInfoManage.getInstance().getUserClient().setId(jsonObject.getInt("userId"));
							String token = jsonObject.getString("token");
							registListenter.onSuccess(token);
						}else {
							String errorMemo = jsonObject.getString("errorMemo");
							registListenter.onFailure(errorMemo);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// An empty message marks a reply without the expected JSON shape, as
						// opposed to a server-supplied errorMemo.
						registListenter.onFailure("");
					}
				}
			}
		}.start();
	}

	public interface OnRegisterListenter{
		void onSuccess(String result);
		void onFailure(String resulement);
		void onConnectfail();
	}
}
