/*
 * Reports a login outcome; error has an empty default, so implementing it is optional.
 */
package com.telbelia.lib_login.callback;

import com.cj.base.bean.user.UserClient;

/**
 * 验证码登录结果 【绑定三方账号前先完成手机号登录】
 */
public interface INormalLoginInter {
    void successed(UserClient client);

    default void error(String msg) {
    }
}
