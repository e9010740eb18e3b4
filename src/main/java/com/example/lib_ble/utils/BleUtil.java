/*
 * Implements IBleInter; both bind and unbind do nothing.
 */
package com.example.lib_ble.utils;

public class BleUtil implements IBleInter {
	@Override
	public void bind(){

	}
	@Override
	public void unbind() {

	}
}
