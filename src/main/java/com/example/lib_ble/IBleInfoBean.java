/*
 * Three callbacks that each hand over one value: a version string, a group id or a power reading.
 */
package com.example.lib_ble;

public interface IBleInfoBean {
    void version(String s);
    void groupID(int groupId);
    void power(int power);
}
