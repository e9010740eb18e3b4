/*
 * Holds three strings set by its constructor; with no getters or setters, nothing can read or
 * change them through this class.
 */
package com.cj.base.bean.user;

/**
 * 国家/地区码和它的名称
 */
public class AreaCode {
    private String countryCode;
    private String countryType;
    private String details;

    public AreaCode(String countryCode, String countryType, String details) {
        this.countryCode = countryCode;
        this.countryType = countryType;
        this.details = details;
    }
}
