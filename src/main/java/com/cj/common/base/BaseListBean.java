/*
 * Gson envelope for list responses: a message, a numeric code and a RESULTBean page of T records.
 */
package com.cj.common.base;

import com.google.gson.annotations.SerializedName;

public class BaseListBean<T> {

    /**
     * value is the key Gson writes; alternate lets it also read the uppercase key, so both
     * response styles parse.
     */
    @SerializedName(value = "message", alternate = "MESSAGE")
    public String MESSAGE;
    @SerializedName(value = "code", alternate = "CODE")
    public int CODE;
    /**
     * Read from "data" or "RESULT". T is erased at runtime, so parse with a full generic Type or
     * the records come back as maps.
     */
    @SerializedName(value = "data", alternate = "RESULT")
    public RESULTBean<T> RESULT;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public RESULTBean<T> getRESULT() {
        return RESULT;
    }

    public void setRESULT(RESULTBean<T> rESULT) {
        this.RESULT = rESULT;
    }

    @Override
    public String toString() {
        return "BaseListBean{" +
                "MESSAGE='" + MESSAGE + '\'' +
                ", CODE='" + CODE + '\'' +
                ", RESULT=" + RESULT +
                '}';
    }
}
