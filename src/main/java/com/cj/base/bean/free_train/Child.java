/*
 * Binds one child row of a two-level list to its CheckBox and ImageView and records its parent and
 * child positions, so a handler can tell which item a widget belongs to; it only stores these four
 * values.
 */
package com.cj.base.bean.free_train;

import android.widget.CheckBox;
import android.widget.ImageView;

public class Child {
    private CheckBox cbChild;
    private ImageView ivChild;

    public int getPosParent() {
        return posParent;
    }

    public void setPosParent(int posParent) {
        this.posParent = posParent;
    }

    public int getPosChild() {
        return posChild;
    }

    public void setPosChild(int posChild) {
        this.posChild = posChild;
    }

    private int posParent;
    private int posChild;

    public ImageView getIvChild() {
        return ivChild;
    }

    public void setIvChild(ImageView ivChild) {
        this.ivChild = ivChild;
    }

    public CheckBox getCbChild() {
        return cbChild;
    }

    public void setCbChild(CheckBox cbChild) {
        this.cbChild = cbChild;
    }
}
