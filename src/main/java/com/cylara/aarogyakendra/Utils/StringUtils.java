/*
 * Static helpers for form text: email checks, blank checks, zero and space padding, and UTF-8
 * Base64 conversion.
 */
package com.cylara.aarogyakendra.Utils;

import android.util.Base64;

import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isValidEmail(String email, boolean optional) {
        // When optional is true, a blank value passes; otherwise the whole string must match the
        // pattern, not just a part of it.
        return (optional && isBlank(email)) || Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(email).matches();
    }

    public static boolean isBlank(String text) {
        // The literal text "null", in any letter case and with surrounding spaces, also counts as
        // blank.
        if (text == null || text.trim().length() == 0 || text.trim().equalsIgnoreCase("null"))
            return true;
        return false;
    }

    public static String padWithZero(String text) {
        // Pads a number under ten to two digits, so "7" becomes "07" and "12" is unchanged; text
        // that is not an integer makes parseInt throw.
        return (Integer.parseInt(text) < 10) ? "0" + text : text;
    }

    /**
     * Centres the text in a field of the given width, padded with spaces on both sides; text
     * longer than the width is returned as it is.
     */
    public static String padCenter(String text, int width) {
        // For example, "ab" in width 7 leaves 5 spaces, with 2 placed before the text and the
        // remaining 3 after it, so an odd remainder goes to the right.
        int padding = width - text.length();
        if (padding <= 0) {
            return text;
        }
        StringBuilder builder = new StringBuilder(width);
        for (int i = 0; i < padding / 2; i++) {
            builder.append(' ');
        }
        builder.append(text);
        while (builder.length() < width) {
            builder.append(' ');
        }
        return builder.toString();
    }

    public static String base64Encode(String text) {
        String encodedText = "";
        try {
            // Base64.DEFAULT wraps long output into lines and ends it with a line break, and any
            // failure returns an empty string.
            encodedText = Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (Exception e) {
            // No action,just handle exception
        }
        return encodedText;
    }

    public static String base64Decode(String encodedText) {
        String decodedText = "";
        try {
            // Malformed input makes decode throw, which gives back an empty string.
            byte[] decodedBytes = Base64.decode(encodedText, Base64.DEFAULT);
            decodedText = new String(decodedBytes, "UTF-8");
        } catch (Exception e) {
            // No action,just handle exception
        }
        return decodedText;
    }
}
