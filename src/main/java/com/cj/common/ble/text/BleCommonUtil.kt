/*
 * Formats and derives Bluetooth MAC address strings. One method inserts a colon after every two
 * characters of a bare address. The other computes the address one greater in value and returns it
 * as uppercase, colon-separated hex pairs. The two methods are independent and keep no state.
 */
package com.cj.common.ble.text

import android.text.TextUtils
import java.util.Locale

object BleCommonUtil {

    /**
     * 给Mac地址添加冒号分隔.
     */
    fun addColonToMacAddress(mac: String): String {
        // Input that already contains any colon comes back unchanged, and an empty string comes
        // back empty because the loop never runs. Example: "AABBCCDDEEFF" becomes
        // "AA:BB:CC:DD:EE:FF".
        var macAddress = mac
        if (!macAddress.contains(":")) {
            val result = StringBuilder()
            val chars = mac.toCharArray()
            for (i in chars.indices step 2) {
                // The last pair gets no trailing colon.
                if (i == chars.size - 2) {
                    result.append(chars[i]).append(chars[i + 1])
                } else {
                    result.append(chars[i]).append(chars[i + 1]).append(":")
                }
            }
            macAddress = result.toString()
        }
        return macAddress
    }

    /**
     * Strips colons and surrounding blanks, adds one to the hex value and regroups it into pairs.
     * For example, "AA:BB:CC:DD:EE:FF" gives "AA:BB:CC:DD:EF:00".
     */
    fun getMacDfuAddress(macAddress: String): String {
        if (TextUtils.isEmpty(macAddress)) {
            return ""
        }

        // 先将":"去掉，再改公式 mac 末位字节 + 1，当然考虑到末尾多个空格的情况;
        val onlyMacAddr = macAddress.replace(":", "");

        var startIndex = 0;
        var endIndex = onlyMacAddr.length - 1;
        var isStartFound = false;

        // 去掉首尾的空白字符（编码 <= 0x20）
        while (startIndex <= endIndex) {
            // The loop first moves startIndex past leading characters with code <= 0x20. Once a
            // non-blank is found, it moves endIndex back past trailing ones, so blanks inside the
            // string are kept.
            val isBlank = onlyMacAddr[if (isStartFound) endIndex else startIndex].code <= 0x20; // 32

            if (!isStartFound) {
                if (isBlank) {
                    startIndex++;
                } else {
                    isStartFound = true;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                endIndex--;
            }
        }

        val trimmedMac = onlyMacAddr.subSequence(startIndex, endIndex + 1).toString()
        // 补回被省略的前导 0，保证按两位一组切分
        val hexValue = java.lang.Long.toHexString(trimmedMac.toLong(radix = 16) + 1)
            .padStart(trimmedMac.length, '0');

        val result = StringBuilder(18)

        var i = 0;
        while (i < hexValue.length) {
            result
                .append(hexValue.substring(i, i + 2)
                    .uppercase(Locale.getDefault()))
                .append(":");
            i += 2;
        }
        // Drops the colon appended after the final pair.
        return result.substring(0, result.length - 1);

    }

}
