/*
 * Builds nine-character reference codes: the letter P, then seven random digits or capital letters
 * with no two equal characters side by side, then a check character computed over the first eight.
 */
package com.cylara.aarogyakendra.Utils;

import java.util.Random;

public class ReferenceCodeGenerator {

    private static final char[] ALPHABET = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
            'U', 'V', 'W', 'X', 'Y', 'Z'};

    public static String generateCode() {
        StringBuilder sb = new StringBuilder();
        String segment;
        // A segment is drawn again until no two neighbouring characters match; equal characters
        // elsewhere in it are allowed.
        do {
            segment = randomSegment();
        } while (hasRepeatedChars(segment));
        sb.append("P");
        sb.append(segment);

        sb.append(computeCheckChar(sb.toString()));
        return sb.toString();
    }

    public static String randomSegment() {
        StringBuilder sb = new StringBuilder(4);
        // A new Random is made on every call.
        Random rnd = new Random();
        Character ch;
        for (int i = 0; i < 7; i++) {
            ch = ALPHABET[rnd.nextInt(ALPHABET.length)];
            sb.append(ch);
        }
        return sb.toString();
    }

    public static Boolean hasRepeatedChars(String code) {
        int dups = 0;
        for (int i = 0; i < code.length() - 1; i++) {
            if (code.charAt(i) == code.charAt(i + 1))
                dups++;
        }
        if (dups > 0)
            return true;
        return false;
    }

    /**
     * Computes a check character in the manner of Luhn mod N over a 33-character set. Walking back
     * from the last character, indexes are doubled and kept in turn, each value is folded into
     * floor(value/33) plus value mod 33, and the check index makes the total a multiple of 33. For
     * "P1", '1' is index 24, doubled to 48 and folded to 1 + 15 = 16; 'P' is index 12 and kept, so
     * the sum is 28 and the position (33 - 28) % 33 = 5 gives 'F'.
     */
    public static char computeCheckChar(String code) {
        //Allowed chars in this naming convention. Length is 33 (0-32)
        String chars = "ABCDEFGHJKMNPQRSTUVWXYZ0123456789";
        int count = chars.length();
        int position = 0, mod = 2;
        int sum = 0;
        double val = 0;

        for (int i = code.length() - 1; i >= 0; i--) {
            val = chars.indexOf(code.charAt(i)) * mod;
            mod = mod == 2 ? 1 : 2;
            val = Math.floor(val / count) + (val % count);
            sum += val;
        }
        position = (count - (sum % count)) % count;

        return chars.charAt(position);
    }
}
