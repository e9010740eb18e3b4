/*
 * Converts a degree value from double to float for the pie view code.
 */
package com.cj.common.views.pie.utils;

public class DegreeUtil {


    public static float limitDegreeInTo360(double degree) {
        return (float) degree;
    }


}
