// Stand-in for AndroidPicker's (com.github.gzuliyujiang) DialogColor: the colours of the picker dialogs' header.
package com.github.gzuliyujiang.dialog;

public class DialogColor {

    private int topLineColor = 0xFFDDDDDD;
    private int okTextColor = 0xFF0081FF;

    public DialogColor topLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
        return this;
    }

    public int topLineColor() {
        return topLineColor;
    }

    public DialogColor okTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
        return this;
    }

    public int okTextColor() {
        return okTextColor;
    }
}
