/*
 * Keeps one shared UserDataBean in a single instance, built once by the JVM when get() first loads
 * the holder class; the bean stays null until setUserBean is called.
 */
package com.cj.base;

public class UserDataHelper {

    private UserDataBean userBean;

    public UserDataBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserDataBean userBean) {
        this.userBean = userBean;
    }

    private UserDataHelper() {
    }

    private static class SingletonHolder {
        private static final UserDataHelper DATA_USER = new UserDataHelper();
    }

    public static UserDataHelper get() {
        return SingletonHolder.DATA_USER;
    }

}
