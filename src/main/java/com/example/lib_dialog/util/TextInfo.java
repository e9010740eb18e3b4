package com.example.lib_dialog.util;

import android.graphics.Color;

/**
 * Text look of a menu row or button.
 */
public class TextInfo {
    private int fontColor = Color.BLACK;

    public int getFontColor() {
        return fontColor;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }
}
