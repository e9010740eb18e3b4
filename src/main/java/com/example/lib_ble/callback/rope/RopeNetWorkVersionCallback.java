/*
 * One callback that passes a network version string.
 */
package com.example.lib_ble.callback.rope;

public interface RopeNetWorkVersionCallback {
     void netWorkVersionListener(String netWorkVersion);
}
