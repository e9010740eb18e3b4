/*
 * Maps the device ROM checks of the utilcode RomUtils to an upper-case brand label, returning
 * "OSS" when none match.
 */
package com.cj.base.constant;

public class IRomUtils {
    public static String getRomName() {
        // The first matching check wins, so the order decides the label.
        if (com.blankj.utilcode.util.RomUtils.isXiaomi()) {
            return "XIAOMI";
        } else if (com.blankj.utilcode.util.RomUtils.isHuawei()) {
            return "HUAWEI";
        } else if (com.blankj.utilcode.util.RomUtils.isOppo()) {
            return "OPPO";
        } else if (com.blankj.utilcode.util.RomUtils.isVivo()) {
            return "VIVO";
        } else if (com.blankj.utilcode.util.RomUtils.isSamsung()) {
            return "SAMSUNG";
        } else {
            return "OSS";
        }
    }
}
