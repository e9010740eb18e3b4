/*
 * Keeps the views of one parent row, an ImageView and a TextView, together with that row's parent
 * position; the holder only stores these three values and has no logic.
 */
package com.cj.base.bean.free_train;

import android.widget.ImageView;
import android.widget.TextView;

public class Parent {
    private ImageView ivParent;//用来标记是否选择
    private int posParent;
    private TextView tvParent;

    public ImageView getIvParent() {
        return ivParent;
    }

    public void setIvParent(ImageView ivParent) {
        this.ivParent = ivParent;
    }

    public int getPosParent() {
        return posParent;
    }

    public void setPosParent(int posParent) {
        this.posParent = posParent;
    }

    public TextView getTvParent() {
        return tvParent;
    }

    public void setTvParent(TextView tvParent) {
        this.tvParent = tvParent;
    }
}
