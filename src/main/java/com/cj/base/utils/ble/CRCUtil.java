/*
 * Computes a 16-bit CRC over a string of hex digits. Each pair of digits becomes one byte, and the
 * bits are fed most significant first into a register that starts at 0xFFFF with polynomial
 * 0x1021. The result comes back with its two bytes swapped, as four lowercase hex digits.
 */
package com.cj.base.utils.ble;

public class CRCUtil {

    public static String crc_16_CCITT_False(String str) {
        int length1 = str.length();
        int length = length1 / 2;
        byte[] bytess = new byte[length];
        for (int i = 0, len = 0; i < length; i++, len += 2) {
            bytess[i] = (byte) (
                    (byte) (Character.digit(str.charAt(len), 16) & 0xFF) << 4
                            | (byte) Character.digit(str.charAt(len + 1), 16) & 0xFF);//转为16进制的Byte数组
        }

        int crc = 0xFFFF;
        for (int i = 0; i < length1 / 2; i++) {
            for (int j = 0; j < 8; j++) {
                int t1 = ((bytess[i] >> (7 - j) & 0x01) == 1) ? 1 : 0;
                int t2 = ((crc >> 15 & 0x01) == 1) ? 1 : 0;
                crc <<= 1;
                if ((t1 ^ t2) != 0) crc ^= 0x1021;
            }
        }
        crc &= 0xFFFF;

        // The low byte goes first, so a CRC of 0x1234 gives "3412". A CRC of 0x0A00 gives "a",
        // which the branches below pad to "000a".
        String resStr = Integer.toHexString((crc & 0xFF) << 8 | ((crc & 0xFF00) >> 8 & 0xFF));
        if (resStr.length() == 3) {
            resStr = "0" + resStr;
        } else if (resStr.length() < 3) {
            resStr = "0000".substring(resStr.length()) + resStr;
        }
        return resStr;

    }
}
