/*
 * Contract through which a Weibo sign-in reports its token and uid, or its failure message.
 */
package com.example.coutom.lib_share.weibo;

public interface WeiboLoginCallback {
    void loginSuccess(String access_token, String uid);
    void loginFail(String errorMessage);
}
