/*
 * Receives the user profile JSON text fetched by QQLoginManager.getQQToken.
 */
package com.example.coutom.lib_share.qq;

public interface QQUserInfoLoginCallback {
    public void loginSuccess(String result);
}
