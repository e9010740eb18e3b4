/*
 * Callback interface with one no-argument confirm call and one call taking a rope type string.
 */
package com.cj.common.ui.dialog;

public interface IUpdateOTA {
    public void sureToOta();

    public void updateOTA(String ropeType);
}
