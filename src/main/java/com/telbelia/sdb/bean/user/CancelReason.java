/*
 * An absent code reads as 0, the success value, and absent data reads as null rather than an empty
 * list.
 */
package com.telbelia.sdb.bean.user;

import java.util.List;

/**
 * 注销账号原因列表的返回：code 为 0 时 data 为可选的原因
 */
public class CancelReason {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
