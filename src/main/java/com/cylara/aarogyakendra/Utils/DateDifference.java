/*
 * Splits the time from a past date to now into days, months and years, counting the way an age is
 * counted, and returns them as "days:months:years". Both dates are read with the device's default
 * calendar and time zone.
 */
package com.cylara.aarogyakendra.Utils;

import java.util.Calendar;
import java.util.Date;

public class DateDifference {
    public static String formatElapsed(Date diff) {

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(diff.getTime());
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // The raw field differences are then adjusted so that an unfinished month or year is not
        // counted. For example, 15 March 2020 to 10 May 2023 gives 3 years, and 2 months cut to 1
        // because day 10 is before day 15, so the result is "25:1:3".
        int year_diff = now.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        int month_diff = now.get(Calendar.MONTH) + 1 - (start.get(Calendar.MONTH) + 1);

        if (month_diff < 0) {
            year_diff--;
            month_diff = 12 - (start.get(Calendar.MONTH) + 1) + (now.get(Calendar.MONTH) + 1);
            if (now.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) {
                month_diff = month_diff - 1;
            }
        } else if (month_diff == 0) {
            if (now.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) {
                year_diff--;
                month_diff = 11;
            }
        } else if (now.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) {
            // A later month whose day is not yet reached: its last month is not complete.
            month_diff = month_diff - 1;
        }
        int date_diff = 0;

        if (now.get(Calendar.DAY_OF_MONTH) > start.get(Calendar.DAY_OF_MONTH)) {
            date_diff = now.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
        } else if (now.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) {
            // When today's day of the month is before the start day, the days run from the start
            // day to the end of the previous month, plus today's day. In the example, April has 30
            // days, so 30 - 15 + 10 = 25.
            int today = now.get(Calendar.DAY_OF_MONTH);

            now.add(Calendar.MONTH, -1);
            date_diff = now.getActualMaximum(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH) + today;
        } else if (month_diff == 12) {
            year_diff++;
            month_diff = 0;
        }
        // Days come first in the string and years last.
        return date_diff +":"+ month_diff +":"+ year_diff;
    }
}
