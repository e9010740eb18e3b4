/*
 * Treats null and whitespace-only text, such as "  ", as empty.
 */
package com.cj.common.finalbase.preference;

class Utils {

    static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
