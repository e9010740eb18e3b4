/*
 * Callbacks a view implements: showError takes a message, and dumbbelPounds takes a value string.
 */
package com.telbelia.lib_login.callback;

/**
 * 健身问卷提交
 */
public interface IUserFitnessView {
    void showError(String msg);

    void dumbbelPounds(String pounds);
}
