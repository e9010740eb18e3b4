/*
 * Process-wide holder for the current BLE operation string and an integer mode, reached through a
 * lazily created singleton. Both setOperation overloads log the new value before storing it.
 */
package com.cj.common.ropeble;

import com.blankj.utilcode.util.LogUtils;

import java.util.Arrays;

public class BleOperation {
    private static BleOperation instance;

    /**
     * 判定操作 连接、断开
     */
    private String operation="";

    private BleOperation() {
    }

    /**
     * The instance is created on the first call and the same one is returned on every later call.
     */
    public static BleOperation getInstance() {
        if (instance == null) {
            instance = new BleOperation();
        }
        return instance;
    }


    public String getOperation() {
        return operation;
    }

    /**
     * The varargs tags only go into the log line; they do not change what is stored.
     */
    public void setOperation(String operation, String... tag) {
        LogUtils.iTag("RopeInfoService", "operation=" + operation+"tag="+Arrays.toString(tag));
        this.operation = operation;
    }
    public void setOperation(String operation) {
        com.cj.base.log.LogUtils.showCoutomMessage("RopeInfoService", "operation=" + operation);
        this.operation = operation;
    }

    /**
     * Defaults to 0 until setMode is called.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public String toString() {
        // Only the operation is shown; mode is left out.
        return "operation='" + operation ;
    }


}
