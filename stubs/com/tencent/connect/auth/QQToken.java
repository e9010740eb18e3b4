// Stand-in for the QQ open SDK's token holder (com.tencent.connect, not served): the app id, open id
// and access token that Tencent is given.
package com.tencent.connect.auth;

public class QQToken {
    public final String appId;
    public String openId;
    public String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
