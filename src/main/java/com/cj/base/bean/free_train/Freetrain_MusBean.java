package com.cj.base.bean.free_train;

/**
 * A muscle group in free training: its name and the path of its picture.
 */
public class Freetrain_MusBean {
    private String str;
    private String path;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
