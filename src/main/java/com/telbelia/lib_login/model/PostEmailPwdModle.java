/*
 * Sends an email, password and disclaimer flag as JSON to a registration endpoint on a new
 * background thread and reports the outcome through the OnRegisterListenter given to the
 * constructor. The worker thread checks the reply against three literal failure strings and then
 * parses it as JSON. On a true result it writes the returned userId into the shared UserClient
 * from UserInfoManage and passes the token to onSuccess. Listener callbacks run on the worker
 * thread, not on the caller's thread.
 */
package com.telbelia.lib_login.model;

import com.cj.base.bean.user.UserClient;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.common.activitys.base.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PostEmailPwdModle {

    /**
     * Each RegistQuest call overwrites these fields, and the worker thread reads url from the
     * field when it runs.
     */
    String json;
    String url;
    public OnRegisterListenter registListenter;

    public PostEmailPwdModle(OnRegisterListenter listenter) {
        this.registListenter = listenter;
    }


    public void RegistQuest(String usermail, String userpw, boolean Disclaimer) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("email", usermail);
            jsonObject.put("password", userpw);
            jsonObject.put("disclaimer", Disclaimer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        json = jsonObject.toString();
        // Copied into a final local so the anonymous thread captures this call's body rather than
        // whatever json holds later.
        final String requestJson = json;
        url = "https://api.service.example/user/regist.do";

        new Thread() {
            String response = null;

            @Override
            public void run() {
                try {
                    response = HttpUtil.executeHttpClient(url, requestJson);

                } catch (Exception e) {
                    e.printStackTrace();
                    // The return after onConnectfail ends the thread, so no reply parsing is
                    // attempted after a thrown exception.
                    registListenter.onConnectfail();
                    return;
                }
                if (response.equals("responsecode no 200")) {
                    registListenter.onConnectfail();
                } else if (response.equals("response is null")) {
                    registListenter.onConnectfail();
                } else if (response.equals("connection is failed")) {
                    registListenter.onConnectfail();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getBoolean throws JSONException when result is missing or not a boolean,
                        // which lands in the catch below and reports onFailure with an empty memo.
                        if (jsonObject.getBoolean("result")) {
                            // 保存对象使用
                            UserClient userClient = UserInfoManage.getInstance().getUserClient();
                            int userId = jsonObject.getInt("userId");
                            // Only the id is stored on the shared UserClient here; the token is
                            // handed to the listener and not saved by this code.
                            userClient.setId(userId);
                            String token = jsonObject.getString("token");

                            registListenter.onSuccess(token);


                        } else {
                            String errorMemo = jsonObject.getString("errorMemo");

                            registListenter.onFailure(errorMemo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        registListenter.onFailure("");
                    }
                }
            }
        }.start();
    }


    public interface OnRegisterListenter {
        void onSuccess(String token);

        void onFailure(String memo);

        void onConnectfail();
    }
}
