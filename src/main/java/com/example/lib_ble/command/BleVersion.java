package com.example.lib_ble.command;

/**
 * 版本
 */
public class BleVersion {
}
