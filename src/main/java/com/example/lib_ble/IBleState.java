/*
 * Reports how a connection went: an error message, or success.
 */
package com.example.lib_ble;

public interface IBleState {
    void connectError(String error);

    void connectSuccess();
}
