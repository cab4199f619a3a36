/*
 * Compares DateDifference.formatElapsed with java.time's Period for birth dates every third day
 * across about four years back. Field 2 of the colon-separated result is read as years and field 1
 * as months.
 */
package com.cylara.aarogyakendra.Utils;

import org.junit.Test;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** The age shown for a person and stored by quick registration: whole years and months since birth. */
public class DateDifferenceTest {

    @Test
    public void countsOnlyCompletedMonthsAndYears() {
        LocalDate today = LocalDate.now();
        for (int days = 0; days < 1500; days += 3) {
            LocalDate born = today.minusDays(days);
            String[] elapsed = DateDifference.formatElapsed(
                    Date.from(born.atStartOfDay(ZoneId.systemDefault()).toInstant())).split(":");
            Period age = Period.between(born, today);
            assertEquals("born " + born, age.getYears() + ":" + age.getMonths(), elapsed[2] + ":" + elapsed[1]);
        }
    }
}
