/*
 * Converts between byte arrays and lowercase hex text, and builds unsigned little-endian integers
 * from bytes. The group string from BleGroupUid survives a round trip: "00:00:11:d7:" goes through
 * reverseToBytes to d7 11 00 00, and unsignedBytesToInt of those four bytes gives 0xd7 + 0x11 *
 * 256 = 4567.
 */
package com.example.lib_ble.utils;

import java.util.List;

/**
 * 16进制工具，输出均为小写
 */
public class HexUtil {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encodeHexStr(byte[] data) {
        return formatHexString(data, false);
    }

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * @param addSpace 字节之间是否用空格隔开，例如"f0 01 00 f5"
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) sb.append(' ');
            // The high nibble is shifted down and masked, so a negative byte still indexes 0 to
            // 15; 0xf5 gives 'f' then '5'.
            sb.append(DIGITS[(data[i] >> 4) & 0x0f]).append(DIGITS[data[i] & 0x0f]);
        }
        return sb.toString();
    }

    public static String formatHexString(List<Byte> data, boolean addSpace) {
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        return formatHexString(bytes, addSpace);
    }

    /**
     * 一个字节的16进制，不补0，例如0x05得到"5"，0xe5得到"e5"
     */
    public static String byte2String(byte b) {
        return Integer.toHexString(b & 0xff);
    }

    public static byte[] hexStr2bytes(String hex) {
        // Two characters make one byte, so a trailing odd character is left out.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (Character.digit(hex.charAt(2 * i), 16) << 4 | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    public static byte[] hexStringToBytes(String hex) {
        return hexStr2bytes(hex);
    }

    /**
     * 去掉":"后转成字节，再倒序，例如"00:00:11:d7:"得到d7 11 00 00
     */
    public static byte[] reverseToBytes(String hex) {
        return bytesReverseOrder(hexStr2bytes(hex.replace(":", "")));
    }

    public static byte[] bytesReverseOrder(byte[] bytes) {
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return reversed;
    }

    /**
     * 无符号，低字节在前
     */
    public static int unsignedBytesToInt(byte b0, byte b1) {
        return (b0 & 0xff) | (b1 & 0xff) << 8;
    }

    public static int unsignedBytesToInt(byte b0, byte b1, byte b2, byte b3) {
        // When b3 is 0x80 or above the result is negative, because the high byte lands in the
        // int's sign bit.
        return (b0 & 0xff) | (b1 & 0xff) << 8 | (b2 & 0xff) << 16 | (b3 & 0xff) << 24;
    }
}
