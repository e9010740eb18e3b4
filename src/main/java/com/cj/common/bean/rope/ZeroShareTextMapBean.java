/*
 * Holds two string lists, grouped under SPORTS and MOMENTS, that supply text for a share item.
 */
package com.cj.common.bean.rope;

import java.util.List;

public class ZeroShareTextMapBean implements Cloneable{
    private List<String> SPORTS;
    private List<String> MOMENTS;

    public List<String> getMOMENTS() {
        return MOMENTS;
    }

    public List<String> getSPORTS() {
        return SPORTS;
    }

    public void setMOMENTS(List<String> MOMENTS) {
        this.MOMENTS = MOMENTS;
    }

    public void setSPORTS(List<String> SPORTS) {
        this.SPORTS = SPORTS;
    }

    @Override
    public String toString() {
        return "ZeroShareTextMapBean{" +
                "SPORTS=" + SPORTS +
                ", MOMENTS=" + MOMENTS +
                '}';
    }
    @Override
    public ZeroShareTextMapBean clone() throws CloneNotSupportedException {
        try {
            // Shallow copy: both lists are the same objects in the original and the clone, so
            // changing one list's contents shows up in both.
            return (ZeroShareTextMapBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable.
            throw new AssertionError();
        }
    }
}
