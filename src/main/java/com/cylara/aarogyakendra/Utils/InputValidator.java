/*
 * Each check returns a boolean rather than throwing for malformed text, because dates go through
 * one strict parser that turns unparseable text into null. Every check still needs a non-null
 * argument, since each calls trim or matches on it.
 */
package com.cylara.aarogyakendra.Utils;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Field checks of the profile form.
 */
public class InputValidator {

    public InputValidator() {
    }

    /** Birth date "d-M-yyyy": not in the future, at least 18 and at most 60 years before today. */
    public boolean isValidDob(String dob) {
        Date date = parse(dob);
        if (date == null) {
            return false;
        }
        Calendar youngest = Calendar.getInstance();
        // Parsed dates fall at midnight while these cutoffs keep the current time of day. So an
        // 18th birthday today passes, but a 60th birthday today fails, because its midnight lies
        // before the 60-year cutoff.
        youngest.add(Calendar.YEAR, -18);
        Calendar oldest = Calendar.getInstance();
        oldest.add(Calendar.YEAR, -60);
        return !date.after(youngest.getTime()) && !date.before(oldest.getTime());
    }

    /** Joining date "d-M-yyyy": not in the future and not before the birth date when one is given. */
    public boolean isValidDoj(String dob, String doj) {
        Date joining = parse(doj);
        // Today's date passes, since it parses to midnight, which is not after now.
        if (joining == null || joining.after(new Date())) {
            return false;
        }
        Date birth = parse(dob);
        // The comparison is strict, so a joining date equal to the birth date fails. A missing or
        // unparseable birth date lets any past joining date pass.
        return birth == null || joining.after(birth);
    }

    /** 3 to 50 characters. */
    public boolean isValidName(String name) {
        // Counts the trimmed length, so "ab " with a trailing space fails at 2.
        int length = name.trim().length();
        return length >= 3 && length <= 50;
    }

    /** 10 digits starting with 6, 7, 8 or 9. */
    public boolean isValidMobile(String mobile) {
        // matches needs the whole string to fit, so a leading country code or spaces fail.
        return mobile.matches("[6-9][0-9]{9}");
    }

    public boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    private static Date parse(String text) {
        SimpleDateFormat format = new SimpleDateFormat("d-M-yyyy");
        // Because parsing is non-lenient, a day 31 in a 30-day month is rejected instead of
        // rolling into the next month. One- and two-digit days and months both parse.
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
