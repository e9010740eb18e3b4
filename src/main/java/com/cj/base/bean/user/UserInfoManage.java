/*
 * Process-wide holder of the current UserClient, kept in a field and persisted in the default MMKV
 * store under the key "userInfo". setUserClient writes through to MMKV. getUserClient loads lazily
 * from MMKV and falls back to an empty UserClient. clearUserClient removes both copies.
 */
package com.cj.base.bean.user;

import android.text.TextUtils;

import com.cj.base.log.LogUtils;
import com.tencent.mmkv.MMKV;

/**
 * description: 用户信息管理
 */
public class UserInfoManage {


    /**
     * Holder idiom: the JVM initializes this nested class, and so INSTANCE, only when getInstance
     * first touches it, which is thread-safe without locking.
     */
    private static class UserInfoManageInstance {
        private static final UserInfoManage INSTANCE = new UserInfoManage();
    }

    private UserInfoManage() {
    }

    public static UserInfoManage getInstance() {
        return UserInfoManageInstance.INSTANCE;
    }

    private UserClient userClient;

    //设置用户
    public void setUserClient(UserClient userClient) {
        String accessToken = userClient.getAccessToken();
        String refreshToken = userClient.getRefreshToken();
        // Empty tokens on the incoming client are filled from the client already held. For
        // example, a new client with accessToken "" and a stored "abc" is saved with "abc".
        if (TextUtils.isEmpty(accessToken)){
            if (this.userClient!=null && !TextUtils.isEmpty(this.userClient.getAccessToken())){
                userClient.setAccessToken(this.userClient.getAccessToken());
            }
        }
        if (TextUtils.isEmpty(refreshToken)){
            if (this.userClient!=null && !TextUtils.isEmpty(this.userClient.getRefreshToken())){
                userClient.setRefreshToken(this.userClient.getRefreshToken());
            }
        }

        MMKV kv = MMKV.defaultMMKV();
        kv.encode("userInfo", userClient);
        LogUtils.showCoutomMessage("LogInterceptor","用户token=" + (TextUtils.isEmpty(userClient.getAccessToken()) ? "" : "***"));

        this.userClient = userClient;
    }

    //获取用户
    public UserClient getUserClient() {
        if (null == userClient) {
            LogUtils.showCoutomMessage("mmkv","MMKV.getRootDir()="+MMKV.getRootDir());
            // MMKV is read only when its root dir is non-empty. Otherwise the empty UserClient
            // created below is cached in the field, so later calls won't consult MMKV until
            // setUserClient or clearUserClient runs.
            if (!android.text.TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV kv = MMKV.defaultMMKV();
                userClient = kv.decodeParcelable("userInfo", UserClient.class);
            }
        }
        if (null == userClient) {
            userClient = new UserClient();
        }
        return userClient;
    }

    //清除用户
    public void clearUserClient() {
        MMKV kv = MMKV.defaultMMKV();
        kv.remove("userInfo");
        userClient = null;
    }
}
