/*
 * One callback that reports a command outcome as an int state.
 */
package com.example.lib_ble.callback.rope;

public interface RopeCommandListener {
     void commandCallback(int state);
}
