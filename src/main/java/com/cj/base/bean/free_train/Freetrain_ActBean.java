package com.cj.base.bean.free_train;

/**
 * An action under a muscle group in free training, and whether it is checked.
 */
public class Freetrain_ActBean {
    private String str;
    private boolean ischecked;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
