/*
 * Holds one eagerly created instance whose getUserId reads the client user's id from
 * UserInfoManage's shared instance.
 */
package com.cj.common.utils;

import com.cj.base.bean.user.UserInfoManage;

/**
 * 取当前登录用户的信息
 */
public class SpUtils {

    private static final SpUtils INSTANCE = new SpUtils();

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 当前用户ID，取自 UserInfoManage 中的登录用户
     */
    public long getUserId() {
        return UserInfoManage.getInstance().getUserClient().getId();
    }
}
