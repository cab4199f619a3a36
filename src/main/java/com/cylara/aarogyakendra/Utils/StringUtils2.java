package com.cylara.aarogyakendra.Utils;

public class StringUtils2 {

    /**
     * Centres the text in a field of the given width, padded with spaces on both sides; text
     * longer than the width is returned as it is.
     */
    public static String padCenter(String text, int width) {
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

    public static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }
}
