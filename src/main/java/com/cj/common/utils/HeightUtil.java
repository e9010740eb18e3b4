/*
 * Converts heights between whole centimetres and feet-and-inches text, rounding to the nearest
 * inch or centimetre. It also lists the picker values for both units across 30–300 cm.
 */
package com.cj.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 身高 cm 与 ft 的换算。ft 写作 英尺'英寸"，例如 170cm 为 5'7"。
 * 列表范围为 30cm 到 300cm，ft 列表覆盖同一范围。
 */
public class HeightUtil {

    private static final int MIN_CM = 30;
    private static final int MAX_CM = 300;
    private static final double CM_PER_INCH = 2.54;

    /**
     * 厘米换算成英尺英寸文字，按最接近的整英寸取值
     */
    public static String cm2ft(int cm) {
        // Example: 170 / 2.54 = 66.93, which rounds to 67 inches, giving 5'7".
        return inch2ft((int) Math.round(cm / CM_PER_INCH));
    }

    /**
     * 英尺英寸文字（如 5'7"）换算成整厘米文字
     */
    public static String ft2cm(String ft) {
        // Example: 5'7" loses the double quote and splits into 5 and 7. That is 67 inches × 2.54 =
        // 170.18, which gives "170". "6'" has no inch part, so inch is 0 and the result is "183".
        // Text without a leading integer makes parseInt throw.
        String[] parts = ft.replace("\"", "").split("'");
        int feet = Integer.parseInt(parts[0].trim());
        int inch = parts.length > 1 && !parts[1].trim().isEmpty() ? Integer.parseInt(parts[1].trim()) : 0;
        return String.valueOf(Math.round((feet * 12 + inch) * CM_PER_INCH));
    }

    /**
     * "30" 到 "300"
     */
    public static List<String> getCmList() {
        List<String> list = new ArrayList<>();
        for (int cm = MIN_CM; cm <= MAX_CM; cm++) {
            list.add(String.valueOf(cm));
        }
        return list;
    }

    /**
     * cm2ft(30) 到 cm2ft(300) 之间的每一英寸，与 cm2ft 的写法一致
     */
    public static List<String> getFtList() {
        List<String> list = new ArrayList<>();
        // 30 cm rounds to 12 inches and 300 cm to 118, so the list runs from 1'0" to 9'10".
        int from = (int) Math.round(MIN_CM / CM_PER_INCH);
        int to = (int) Math.round(MAX_CM / CM_PER_INCH);
        for (int inch = from; inch <= to; inch++) {
            list.add(inch2ft(inch));
        }
        return list;
    }

    private static String inch2ft(int inches) {
        return inches / 12 + "'" + inches % 12 + "\"";
    }
}
