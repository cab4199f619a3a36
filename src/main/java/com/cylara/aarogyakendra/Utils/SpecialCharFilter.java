/*
 * Appends one more InputFilter to an EditText and keeps the filters already set, such as a length
 * limit. The filter sees each inserted or replaced span of text and keeps only the allowed
 * characters.
 */
package com.cylara.aarogyakendra.Utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Blocks special characters in a field; letters, digits, spaces and the characters of e-mail
 * addresses, dates and addresses (@ . _ - , /) pass.
 */
public class SpecialCharFilter {

    private static final String ALLOWED = "@._-,/";

    public static void applyFilter(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                // Only the new span source[start, end) is checked; text already in the field is
                // left untouched.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c) || Character.isWhitespace(c) || ALLOWED.indexOf(c) >= 0) {
                        kept.append(c);
                    }
                }
                // Returning null accepts the input unchanged. For example, typing "a#b" keeps 2 of
                // 3 characters, so the shorter "ab" replaces it.
                return kept.length() == end - start ? null : kept;
            }
        };
        InputFilter[] filters = editText.getFilters();
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = filter;
        editText.setFilters(all);
    }
}
