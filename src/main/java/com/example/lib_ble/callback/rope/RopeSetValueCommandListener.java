/*
 * Adds no methods; it differs from RopeCommandListener only by type.
 */
package com.example.lib_ble.callback.rope;

public interface RopeSetValueCommandListener extends RopeCommandListener{

}
