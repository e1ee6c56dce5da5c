/*
 * Pins down the StringUtils2 and DateUtils rules with worked examples. These cover zip formatting,
 * card type from leading digits, phone, email and password checks, ordinal day endings and sorting
 * with a fallback kept last. They also cover price and name formatting, date format changes, days
 * until a yearly date, cut-off times and date ranges. The date tests build their inputs from
 * Calendar.getInstance, so they hold on whatever day they run.
 */
package com.cyvavia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/** The older program's text and date rules (StringUtils2, DateUtils), which its address, card and calendar screens rest on. */
public class OlderTextRulesTest {

    @Test
    public void zipAndPostalCodesTakeTheirWrittenForm() {
        // Lower case, a missing space or padding all become "K1A 0B1". formatZipCode with false
        // returns the code in upper case with no space.
        assertEquals("K1A 0B1", StringUtils2.formatCanadaZip("k1a0b1"));
        assertEquals("K1A 0B1", StringUtils2.formatCanadaZip(" K1A 0B1 "));
        assertEquals("K1A0B1", StringUtils2.formatZipCode("k1a 0b1", false));
        // A ZIP+4 code keeps only its first five digits.
        assertEquals("10001", StringUtils2.formatZip("10001-2345"));
    }

    @Test
    public void cardTypeComesFromTheNumbersFirstDigits() {
        // Spaces inside the number are accepted. A number that matches no known prefix, such as
        // "9999", gives "invalid".
        assertEquals("VISA", StringUtils2.detectCardType("4111 1111"));
        assertEquals("MASTERCARD", StringUtils2.detectCardType("5500"));
        assertEquals("AMEX", StringUtils2.detectCardType("3782"));
        assertEquals("DISCOVER", StringUtils2.detectCardType("6011"));
        assertEquals("invalid", StringUtils2.detectCardType("9999"));
        // The name is matched regardless of case, and "invalid" maps to an empty code.
        assertEquals("AX", StringUtils2.getCardTypeCode("amex"));
        assertEquals("", StringUtils2.getCardTypeCode("invalid"));
    }

    @Test
    public void phoneEmailAndPasswordRules() {
        assertTrue(StringUtils2.isValidPhone("(212) 555-0100"));
        // An area code starting with 1 is rejected, and so are seven digits with no area code.
        assertFalse(StringUtils2.isValidPhone("112 555 0100"));
        assertFalse(StringUtils2.isValidPhone("555-0100"));
        assertTrue(StringUtils2.isValidEmail("a.b@shop.example"));
        // A domain without a dot fails. For passwords, letters alone fail and letters with digits
        // pass.
        assertFalse(StringUtils2.isValidEmail("a.b@shop"));
        assertTrue(StringUtils2.isValidPassword("flowers12"));
        assertFalse(StringUtils2.isValidPassword("flowers"));
    }

    @Test
    public void daysTakeTheirOrdinalEnding() {
        assertEquals("1st", StringUtils2.formatDay(1));
        assertEquals("2nd", StringUtils2.formatDay(2));
        assertEquals("3rd", StringUtils2.formatDay(3));
        // 11 and 13 take "th" even though they end in 1 and 3, while 22 takes "nd".
        assertEquals("11th", StringUtils2.formatDay(11));
        assertEquals("13th", StringUtils2.formatDay(13));
        assertEquals("22nd", StringUtils2.formatDay(22));
    }

    @Test
    public void theFallbackOptionStaysLastOfTheSortedList() {
        ArrayList<String> cities = new ArrayList<>(Arrays.asList("Paris", "City not shown", "Albany"));
        // The list is sorted in place, and the fallback entry is moved to the end whatever its
        // alphabetical place.
        StringUtils2.sortKeepingLast(cities, "City not shown");
        assertEquals(Arrays.asList("Albany", "Paris", "City not shown"), cities);
    }

    @Test
    public void pricesAndNamesAreFormatted() {
        // Prices get two decimals. Parsing strips the "$", and text with no number parses as 0.
        assertEquals("12.50", StringUtils2.formatPrice(12.5));
        assertEquals(12.5f, StringUtils2.parsePrice("$12.50"), 0f);
        assertEquals(0f, StringUtils2.parsePrice("free"), 0f);
        // With true, the rest of each word is lower-cased. With false, inner capitals such as the
        // D in "mcDonald" stay.
        assertEquals("New York", StringUtils2.capitalizeWords("NEW YORK", true));
        assertEquals("McDonald", StringUtils2.capitalizeWords("mcDonald", false));
        // A literal "null" word is dropped from the text.
        assertEquals("Ann", StringUtils2.formatText("Ann null"));
    }

    @Test
    public void datesChangeFormAndTextThatIsNoDateStays() {
        assertEquals("Dec 16, 2026", DateUtils.convertDateFormat("12/16/2026", "MM/dd/yyyy", "MMM dd, yyyy"));
        assertEquals("16-Dec-26", DateUtils.reformatDate("16-Dec-2026", "dd-MMM-yyyy", "dd-MMM-yy"));
        // Text that fails to parse in the source format is returned unchanged.
        assertEquals("soon", DateUtils.convertDateFormat("soon", "MM/dd/yyyy", "MMM dd, yyyy"));
        // The month of a delivery date is written in upper case.
        assertEquals("16-DEC-26", DateUtils.toDeliveryDate("2026-12-16"));
        assertEquals("12/16/2026", DateUtils.formatStartDate("16-Dec-26"));
    }

    @Test
    public void contactDatesCountTheDaysToTheirNextReturn() {
        Calendar inTen = Calendar.getInstance();
        inTen.add(Calendar.DAY_OF_MONTH, 10);
        // The year is ignored: a date ten days ahead in 1990 counts as 10 days. The "--MM-dd" form
        // without a year is read too.
        String birthday = "1990-" + new SimpleDateFormat("MM-dd", Locale.US).format(inTen.getTime());
        assertEquals("10", DateUtils.getDaysUntil(birthday));
        String today = "--" + new SimpleDateFormat("MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        assertEquals("0", DateUtils.getDaysUntil(today));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's date falls next year, 364 or 365 days on depending on a leap day in between.
        int daysUntil = Integer.parseInt(DateUtils.getDaysUntil("2000-" + new SimpleDateFormat("MM-dd", Locale.US).format(yesterday.getTime())));
        assertTrue(daysUntil >= 364 && daysUntil <= 365);
        assertEquals("0", DateUtils.getDateDifference(new SimpleDateFormat("d-M-yyyy", Locale.US).format(Calendar.getInstance().getTime())));
    }

    @Test
    public void cutOffTimeAndDateRanges() {
        Calendar day = Calendar.getInstance();
        // The cut-off keeps the day of the given calendar and takes its hour and minute from the
        // "HH:mm" text.
        Calendar cutOff = DateUtils.getCutOffCalendar(day, "14:30");
        assertEquals(14, cutOff.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, cutOff.get(Calendar.MINUTE));
        assertEquals(day.get(Calendar.DAY_OF_YEAR), cutOff.get(Calendar.DAY_OF_YEAR));
        assertEquals("2:30 PM", StringUtils2.formatTime("14:30"));
        // A past range is false, and a range from today to today counts today as inside.
        assertFalse(DateUtils.isCurrentDateBetween("11/02/2021", "16/02/2021", "dd/MM/yyyy"));
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().getTime());
        assertTrue(DateUtils.isCurrentDateBetween(today, today, "dd/MM/yyyy"));
    }
}
