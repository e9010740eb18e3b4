/*
 * Checks each edit by rebuilding the text it would produce, which is dest with input placed over
 * dstart..dend, and then parsing that text.
 */
package com.telbelia.rope.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Lets only digits into the field, and no input that would make its number larger than maxValue.
 */
public class CashierInputFilter implements InputFilter {

    private final int maxValue;

    public CashierInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (!TextUtils.isDigitsOnly(input)) {
            return "";
        }
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        // A deletion has empty input, which isDigitsOnly passes; returning null keeps the edit as
        // typed.
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            // With dest "12" and maxValue 100, typing "3" gives 123 and is refused; a number too
            // long for long throws and is refused too.
            if (Long.parseLong(result) > maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
