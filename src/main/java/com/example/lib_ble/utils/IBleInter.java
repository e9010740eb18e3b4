/*
 * Declares a contract of two calls, bind and unbind, that take no arguments and return nothing.
 */
package com.example.lib_ble.utils;

public interface IBleInter {
    void bind();
    void unbind();
}
