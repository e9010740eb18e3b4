/*
 * Callback interface that hands back a single text string.
 */
package com.cj.common.ui.dialog;

public interface EdittxtClickListener {
    public void click(String text);
}
