/*
 * Requests a password reset for one email address by posting it as JSON on a new thread and
 * reports through the OnForgetListenter given to the constructor. An exception from the HTTP call,
 * any of three literal failure strings or an unparseable reply leads to onConnectfail. A true
 * result calls onSuccess with an empty string, and a false one passes errorMemo to onFailure.
 * Callbacks run on the worker thread.
 */
package com.telbelia.lib_login.model;

import com.cj.base.log.LogUtils;
import com.cj.common.activitys.base.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdRetrieveModle {

    /**
     * The worker thread reads these fields when it runs, not when it is created, so a later
     * UpdataPWQuest call on the same instance can change the body an earlier thread sends.
     */
    String json = null;
    String url = null;
    private OnForgetListenter forgetListenter;

    public PwdRetrieveModle(OnForgetListenter listenter) {
        this.forgetListenter = listenter;
    }


    public void UpdataPWQuest(String usermail) {
        JSONObject jsonObject = new JSONObject();
        try {
            url = "https://api.service.example/user/updatePW.do";
            jsonObject.put("email", usermail);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        json = jsonObject.toString();

        new Thread(new Runnable() {
            String response;

            @Override
            public void run() {
                try {
                    // The raw reply is logged before any checks, including when it is one of the
                    // failure strings.
                    response = HttpUtil.executeHttpClient(url, json);

                    LogUtils.showCoutomMessage("PwdRetrieveActivity", "发送邮件response=" + response);
                } catch (Exception e) {
                    e.printStackTrace();
                    forgetListenter.onConnectfail();
                    // The return keeps the string checks below from running on an unset response.
                    return;
                }

                if (response.equals("responsecode no 200")) {
                    forgetListenter.onConnectfail();
                } else if (response.equals("response is null")) {
                    forgetListenter.onConnectfail();
                } else if (response.equals("connection is failed")) {
                    forgetListenter.onConnectfail();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("result")) {

                            forgetListenter.onSuccess("");
                        } else {
                            // A missing errorMemo throws JSONException, so a false result without
                            // it ends in onConnectfail rather than onFailure.
                            String errorMemo = jsonObject.getString("errorMemo");

                            forgetListenter.onFailure(errorMemo);
                        }
                    } catch (JSONException e) {
                        // An unparseable reply is printed and reported as a connection failure.
                        e.printStackTrace();
                        forgetListenter.onConnectfail();
                    }

                }

            }
        }).start();
    }

    public interface OnForgetListenter {
        void onSuccess(String token);

        void onFailure(String memo);

        void onConnectfail();
    }
}
