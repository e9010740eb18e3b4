package com.cj.base;

/**
 * The user data that UserDataHelper holds; nothing reads members of it yet.
 */
public class UserDataBean {
}
