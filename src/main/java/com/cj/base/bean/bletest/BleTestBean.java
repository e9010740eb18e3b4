/*
 * Holds one displayed entry of text, a time value and an integer kind for a list that has several
 * item layouts. getItemType hands the kind to the adapter library's multi-item support, so the
 * adapter picks each row's layout from type.
 */
package com.cj.base.bean.bletest;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BleTestBean implements MultiItemEntity, Cloneable {
    private String info;
    private long time;
    private int type;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Values for type; fields declared in an annotation type are implicitly public static final.
     */
    public @interface BleTextType {
        int SCAN = 0;
        int CONNECTED = 1;
        int DATA = 2;
    }

    @Override
    public String toString() {
        return "BleTestBean{" +
                "info='" + info + '\'' +
                '}';
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields shallowly; if it throws, the stack trace is printed and
        // null is returned.
        BleTestBean bean = null;
        try
        {
            bean = (BleTestBean) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
        }
        return bean;
    }
}
