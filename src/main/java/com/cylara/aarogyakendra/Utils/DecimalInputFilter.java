/*
 * Limits an edit field to an unsigned decimal number with at most maxIntegerDigits before the
 * point and maxDecimalDigits after it. Each edit is judged on the text it would produce, and if
 * the limits hold, DigitsKeyListener's own digit and point checks still apply.
 */
package com.cylara.aarogyakendra.Utils;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalInputFilter extends DigitsKeyListener {

    private final int maxIntegerDigits;
    private final int maxDecimalDigits;

    public DecimalInputFilter(final int maxIntegerDigits, final int maxDecimalDigits) {
        // The first flag turns off the minus sign and the second allows a decimal point.
        super(Boolean.FALSE, Boolean.TRUE);
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
    }

    @Override
    public CharSequence filter(final CharSequence source, final int start,
                               final int end, final Spanned dest, final int dstart, final int dend) {

        // Builds the would-be text by replacing dest's dstart..dend range with source's
        // start..end range.
        final StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        final String resultDest = builder.toString();

        // A point typed alone into an empty field is inserted as "0." instead.
        if (resultDest.equals(".")) {
            return "0.";
        }

        if (resultDest.indexOf('.') == -1) {
            // no decimal point placed yet
            if (resultDest.length() > maxIntegerDigits) {
                // Returning an empty string drops the typed characters and leaves the field
                // unchanged.
                return "";
            }
        } else {
            // With limits 3 and 2, typing 5 after "123.45" gives "123.455", whose three decimals
            // are refused.
            if (resultDest.substring(0, resultDest.indexOf('.')).length() > maxIntegerDigits || resultDest.substring(resultDest.indexOf('.') + 1, resultDest.length()).length() > maxDecimalDigits) {
                return "";
            }
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
