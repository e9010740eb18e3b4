/*
 * Posts an email and password as JSON to a login endpoint on a new thread and reports the result
 * through the OnLoginListenter passed in. A null reply, three literal failure strings and any
 * parse error all map to onConnectfail. A true result passes the whole raw reply text to
 * onSuccess, leaving its parsing to the listener. A false result reads the message from a nested
 * memo object. Callbacks run on the worker thread.
 */
package com.telbelia.lib_login.model;

import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.HttpUtil;

import org.json.JSONObject;

public class PostLoginModle {

    OnLoginListenter loginListenter;
    String json;
    String url;

    public PostLoginModle(OnLoginListenter listenter) {
        this.loginListenter = listenter;
    }

    public void LoginRequest(String usermail, String userpw) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("email", usermail);
            jsonObject.put("password", userpw);

        } catch (Exception e) {
            e.printStackTrace();
        }

        json = jsonObject.toString();
        final String requestJson = json;
        url = "https://api.service.example/user/login.do";

        new Thread(new Runnable() {
            String response;

            @Override
            public void run() {

                try {
                    // If this throws, response stays null and execution goes on; the null test
                    // below then turns that case into onConnectfail.
                    response = HttpUtil.executeHttpClient(url, requestJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The null test must come first so equals is never called on a null reply.
                if (response == null || response.equals("responsecode no 200")) {
                    loginListenter.onConnectfail();
                } else if (response.equals("response is null")) {
                    loginListenter.onConnectfail();
                } else if (response.equals("connection is failed")) {
                    loginListenter.onConnectfail();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean result = jsonObject.getBoolean("result");
                        LogUtils.showCoutomMessage("登录", response, "i");
                        if (result) {
                            // 保存对象使用
                            loginListenter.onSuccess(response);

                        } else {
                            // A failed login reply must carry memo as an object whose own memo
                            // field holds the text, for example
                            // {"result":false,"memo":{"memo":"text"}}; a missing key throws into
                            // the catch below.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("memo");
                            String memo = jsonObject1.getString("memo");

                            loginListenter.onFailure(memo);

                        }
                    } catch (Exception e) {
                        // Parse errors are printed and reported to the caller as a connection
                        // failure.
                        e.printStackTrace();
                        loginListenter.onConnectfail();
                    }

                }
            }
        }).start();
    }


    public interface OnLoginListenter {
        void onSuccess(String response);

        void onFailure(String memo);

        void onConnectfail();
    }
}
