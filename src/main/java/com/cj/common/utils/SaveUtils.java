/*
 * Passes through the current user's id from SpUtils's single instance.
 */
package com.cj.common.utils;

/**
 * 本地保存的用户信息
 */
public class SaveUtils {

    /**
     * 当前用户ID
     */
    public static long getUserId() {
        return SpUtils.getInstance().getUserId();
    }
}
