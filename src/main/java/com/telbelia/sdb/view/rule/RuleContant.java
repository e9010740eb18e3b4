/*
 * Distinct int codes, one through seven, that pick a unit conversion for height, weight, pace or
 * energy per distance.
 */
package com.telbelia.sdb.view.rule;

public class RuleContant {

    // 身高cm转换
    public static final int CM = 1;
    // 身高ft转换
    public static final int FT = 2;
    // 体重kg转换
    public static final int KG = 3;
    // 体重lb转换
    public static final int LB = 4;
    // 体重St转换
    public static final int ST = 5;
    // min/km转换
    public static final int MIN = 6;
    // Kcal/km转换
    public static final int KCAL = 7;
}
