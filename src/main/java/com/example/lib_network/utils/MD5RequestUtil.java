/*
 * Returns the MD5 digest of a string as hex text in upper case, using EncryptUtils.
 */
package com.example.lib_network.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class MD5RequestUtil {

    /**
     * 大写的MD5
     */
    public static String getUpperMD5Str(String str) {
        return EncryptUtils.encryptMD5ToString(str).toUpperCase();
    }
}
