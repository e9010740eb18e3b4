/*
 * Formats numbers for display. Values at or above a limit are divided by 10,000 and suffixed "w",
 * or by 1,000 and suffixed "k". Values below the limit are rounded half-up to a given number of
 * decimals. The private round helper does the rounding for most methods and strips trailing zeros.
 * kcalRound keeps them below its limit. bmiRadio maps a BMI onto a four-segment 0–1 scale. The
 * class also tests for integer text and builds random alphanumeric strings.
 */
package com.cj.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 数字的显示规则：大数换算成以万(w)或千(k)为单位，小数按位数四舍五入
 */
public class UnitUtil {

    /**
     * numberRoundRule 从这个值起换算成万
     */
    private static final int RULE_LIMIT = 100000;
    private static final Pattern NUMERIC = Pattern.compile("-?\\d+");
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * 保留 scale 位小数（四舍五入），去掉末尾的 0，例如 (12.30, 2) 为 "12.3"，(5.0, 1) 为 "5"
     */
    private static String round(double value, int scale) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 2.675 rounds to
        // 2.68 rather than following the binary value.
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros can leave a negative scale. For example, 100.0 becomes 1E+2, and
        // setScale(0) turns it back into "100" instead of exponent text.
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }

    /**
     * 小于 limit 原样显示，否则换算成万并保留 scale 位小数，例如 (123456, 10000, 1) 为 "12.3w"
     */
    public static String numberRound(int value, int limit, int scale) {
        return numberRound((double) value, limit, scale);
    }

    public static String numberRound(long value, int limit, int scale) {
        return numberRound((double) value, limit, scale);
    }

    /**
     * 小于 limit 时保留 scale 位小数显示，否则换算成万
     */
    public static String numberRound(double value, int limit, int scale) {
        // The divisor is always 10,000, whatever limit is. With limit 100000, 99999 prints as
        // "99999" and 100000 as "10w".
        return value < limit ? round(value, scale) : round(value / 10000, scale) + "w";
    }

    /**
     * 小于 limit 原样显示，否则换算成千，例如 (1500, 1000, 1) 为 "1.5k"
     */
    public static String numberRoundK(int value, int limit, int scale) {
        return value < limit ? String.valueOf(value) : round(value / 1000.0, scale) + "k";
    }

    /**
     * 热量、金额、距离：小于 limit 时固定保留 scale 位小数，例如 (123.4, 9999, 2) 为 "123.40"；
     * 否则换算成万
     */
    public static String kcalRound(float value, int limit, int scale) {
        return kcalRound((double) value, limit, scale);
    }

    public static String kcalRound(double value, int limit, int scale) {
        if (value < limit) {
            // Below the limit, trailing zeros are kept, so every value shows exactly scale
            // decimals.
            return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        }
        return round(value / 10000.0, scale) + "w";
    }

    /**
     * 小于 100000 原样显示，否则换算成万并保留一位小数，例如 123456 为 "12.3w"
     */
    public static String numberRoundRule(int value) {
        // 100000 / 10000 = 10.0, which strips to "10", so the result is "10w". 99999 stays
        // "99999".
        return value < RULE_LIMIT ? String.valueOf(value) : round(value / 10000.0, 1) + "w";
    }

    public static String numberRoundRule(long value) {
        return value < RULE_LIMIT ? String.valueOf(value) : round(value / 10000.0, 1) + "w";
    }

    /**
     * 保留一位小数，整数不带小数点；100000 起换算成万
     */
    public static String numberRoundRule(float value) {
        // The float is widened to double before rounding. For example, 2.3f becomes 2.2999999523…
        // and rounds back to "2.3".
        return value < RULE_LIMIT ? round(value, 1) : round(value / 10000.0, 1) + "w";
    }

    /**
     * 四舍五入保留一位小数，用于上传的热量
     */
    public static float numberRoundFloat(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 超过 99999 显示为 "99999+"
     */
    public static String moreThen99999(int value) {
        return value > 99999 ? "99999+" : String.valueOf(value);
    }

    /**
     * 保留一位小数（四舍五入）
     */
    public static double keepOneDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 重量显示，整数不带小数点，例如 5.0 为 "5"，2.5 为 "2.5"
     */
    public static String getValue(float value) {
        return round(value, 1);
    }

    /**
     * BMI 在刻度条上的位置(0~1)。刻度条分四等份：偏瘦(18.5以下，从10起)、正常(18.5~24)、
     * 偏胖(24~28)、肥胖(28以上，到40止)，每段内按比例取值。
     */
    public static double bmiRadio(double bmi) {
        double[] bounds = {10, 18.5, 24, 28, 40};
        // The negated comparison also sends NaN to 0, along with any BMI at or below 10.
        if (!(bmi > bounds[0])) {
            return 0;
        }
        for (int i = 1; i < bounds.length; i++) {
            if (bmi < bounds[i]) {
                // Each segment is a quarter of the scale. For a BMI of 21, the value falls in the
                // second segment: (1 + (21 - 18.5) / 5.5) / 4 ≈ 0.364. Exactly 18.5 gives 0.25.
                return (i - 1 + (bmi - bounds[i - 1]) / (bounds[i] - bounds[i - 1])) / 4;
            }
        }
        // A BMI of 40 or more is placed at the end of the scale.
        return 1;
    }

    /**
     * 整数文字（可带负号），null 为 false
     */
    public static boolean isNumeric(String str) {
        // matches() needs the whole string to fit. So "-12" is true, while "+5", "1.0" and "" are
        // false.
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * 由字母和数字组成的随机字符串
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked with equal chance from the 62 letters and digits. A length
            // of 0 gives an empty string.
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
