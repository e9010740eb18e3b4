/*
 * Receives the outcome of a QQ login: the raw result text, an error, or a cancellation.
 */
package com.example.coutom.lib_share.qq;

public interface QQLoginCallback {
    public void loginSuccess(String result);
    public void loginError();
    public void loginCancel();
}
