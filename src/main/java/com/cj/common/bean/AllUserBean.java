/*
 * Outer class only scopes the nested DataBean; neither declares any members.
 */
package com.cj.common.bean;

/**
 * 体脂秤的用户信息。DataBean 为本地保存的当前称重用户。
 */
public class AllUserBean {

    public static class DataBean {
    }
}
