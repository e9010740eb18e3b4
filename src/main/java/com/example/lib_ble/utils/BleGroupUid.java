/*
 * Formats a group number as four colon-terminated hex bytes, high byte first;
 * HexUtil.reverseToBytes turns that string back into bytes, low byte first.
 */
package com.example.lib_ble.utils;

import java.util.Locale;

/**
 * 哑铃组号
 */
public class BleGroupUid {

    /**
     * 组号转成4个字节的16进制串，高字节在前，每个字节后跟":"，例如4567得到"00:00:11:d7:"
     */
    public static String getBleGroupUid(int groupId) {
        return String.format(Locale.ROOT, "%02x:%02x:%02x:%02x:",
                (groupId >> 24) & 0xff, (groupId >> 16) & 0xff, (groupId >> 8) & 0xff, groupId & 0xff);
    }
}
