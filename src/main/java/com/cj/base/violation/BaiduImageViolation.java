/*
 * Gson fills these fields by reflection: the three snake_case keys map through SerializedName,
 * while conclusion and conclusionType match JSON keys of the same name.
 */
package com.cj.base.violation;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped image censor result. conclusionType 1 means the image passed; error_code is 0 when
 * the request itself succeeded.
 */
public class BaiduImageViolation {
    @SerializedName("log_id")
    private long logId;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private String conclusion;
    private int conclusionType;

    public int getErrorCode() {
        return errorCode;
    }

    public int getConclusionType() {
        return conclusionType;
    }

    /**
     * Only errorCode and conclusionType have getters; the other fields, log id and message
     * included, are readable only through this string.
     */
    @Override
    public String toString() {
        return "BaiduImageViolation{" +
                "logId=" + logId +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", conclusion='" + conclusion + '\'' +
                ", conclusionType=" + conclusionType +
                '}';
    }
}
