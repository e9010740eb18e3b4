/*
 * Read-only holder for the access and refresh token strings, with no setters and no constructor.
 */
package com.example.lib_network.model;

/**
 * 刷新token返回的新token
 */
public class RefreshBean {

    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
