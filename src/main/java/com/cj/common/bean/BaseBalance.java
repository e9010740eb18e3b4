/*
 * Generic wrapper that pairs a message string and a code string with one payload of type T. The
 * fields start null, and no method checks or interprets them.
 */
package com.cj.common.bean;

public class BaseBalance<T> {
    private String MESSAGE;
    private String CODE;
    private T t;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
