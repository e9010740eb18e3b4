/*
 * Empty class with no fields or methods.
 */
package com.example.lib_ble.ble;

public class BleConnect {
}
