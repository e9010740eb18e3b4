/*
 * Source-only annotation that groups three rope type values, kept as strings "9", "10" and "11".
 */
package com.example.lib_ble.rope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({
        ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface RopeType {
     String STUDENT="9";
     String ADULT="10";
     String HEART_RATE="11";

}
