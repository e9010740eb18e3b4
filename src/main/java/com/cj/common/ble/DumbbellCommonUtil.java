/*
 * Rounds a manually entered weight to the nearest multiple of 2.5, clamped to 2.5–25.
 */
package com.cj.common.ble;

public class DumbbellCommonUtil {

    /**
     * 根据手动输入的重量获取到一个近似值
     */
    public static Float getNearbyWeight(float weight) {
        // E.g. 6.2 / 2.5 = 2.48 rounds to 2, giving 5.0.
        long l = Math.round(weight / 2.5f);
        float result = l * 2.5f;
        if (result < 2.5f) {
            return 2.5f;
        }
        if (result > 25f) {
            return 25f;
        }
        return result;
    }

}
