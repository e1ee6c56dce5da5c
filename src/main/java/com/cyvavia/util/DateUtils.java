package com.cyvavia.util;

import com.cyvavia.session.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Dates of the older program. Delivery dates travel as "dd-MMM-yy" (16-Dec-26); the device's contacts give
 * birthdays and anniversaries as "yyyy-MM-dd" or, without a year, "--MM-dd"; cut-off times are "HH:mm".
 */
public class DateUtils {

    private static final String DELIVERY = "dd-MMM-yy";
    private static final String[] SERVER_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd",
            DELIVERY, "MM/dd/yyyy"};

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        return format;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The date in the pattern, null when it does not match. */
    public static Date parseDate(String date, String pattern) {
        try {
            return format(pattern).parse(date.trim());
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    public static String format(Calendar calendar, String pattern) {
        SimpleDateFormat format = format(pattern);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    public static String getCurrentDate(String pattern) {
        return format(pattern).format(new Date());
    }

    /** The date from one pattern in another; the text as it is when it does not match the first. */
    public static String convertDateFormat(String date, String from, String to) {
        Date parsed = date == null ? null : parseDate(date, from);
        return parsed == null ? date : format(to).format(parsed);
    }

    public static String reformatDate(String date, String from, String to) {
        return convertDateFormat(date, from, to);
    }

    /** The same instant on the calendar of the time zone (an id such as "America/New_York"). */
    public static Calendar convertTimeZone(Calendar calendar, String timeZone) {
        Calendar converted = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        converted.setTimeInMillis(calendar.getTimeInMillis());
        return converted;
    }

    /** A delivery date as the delivery calendar lists it, "16-DEC-26", from a date in either of its forms. */
    public static String toDeliveryDate(String date) {
        Date parsed = parseDate(date, DELIVERY);
        if (parsed == null) {
            parsed = parseDate(date, "yyyy-MM-dd");
        }
        return parsed == null ? date : format(DELIVERY).format(parsed).toUpperCase(Locale.US);
    }

    /** The first day of a delivery calendar page as the calendar service takes it, "MM/dd/yyyy"; "" for none. */
    public static String formatStartDate(String startDate) {
        if (startDate == null || startDate.isEmpty()) {
            return "";
        }
        return convertDateFormat(startDate, DELIVERY, "MM/dd/yyyy");
    }

    /** A delivery date, in whichever form the cart or an order gives it, as the customer reads it: "Wed, Dec 16". */
    public static String formatDeliveryDate(String date) {
        if (date == null) {
            return "";
        }
        for (String pattern : SERVER_FORMATS) {
            Date parsed = parseDate(date, pattern);
            if (parsed != null) {
                return format("EEE, MMM d").format(parsed);
            }
        }
        return date;
    }

    /** A date of the contacts ("yyyy-MM-dd" or "--MM-dd") as a list shows it: "Dec 16". */
    public static String getDisplayDate(String date) {
        Calendar next = nextOccurrence(date);
        return next == null ? "" : format("MMM d").format(next.getTime());
    }

    public static String formatEventDate(String date) {
        return getDisplayDate(date);
    }

    /**
     * A date of the contacts as a list shows it; other text (the passport's expiry, "yyyy-MM-dd") in full,
     * "Dec 16, 2026"; null when it is no date.
     */
    public static String formatDate(String date) {
        if (date == null) {
            return null;
        }
        Date parsed = parseDate(date, "yyyy-MM-dd");
        if (parsed != null && !date.startsWith("--")) {
            return format("MMM d, yyyy").format(parsed);
        }
        Calendar next = nextOccurrence(date);
        return next == null ? null : format("MMM d").format(next.getTime());
    }

    /** Days from today to the next yearly return of a contact's date (0 on the day itself), as text. */
    public static String getDaysUntil(String date) {
        Calendar next = nextOccurrence(date);
        if (next == null) {
            return String.valueOf(Integer.MAX_VALUE);
        }
        return String.valueOf(daysBetween(startOfDay(Calendar.getInstance()).getTimeInMillis(), next.getTimeInMillis()));
    }

    /** Days from today to a "d-M-yyyy" date (negative once it has passed), as text. */
    public static String getDateDifference(String date) {
        Date parsed = parseDate(date, "d-M-yyyy");
        if (parsed == null) {
            return "";
        }
        return String.valueOf(daysBetween(startOfDay(Calendar.getInstance()).getTimeInMillis(), parsed.getTime()));
    }

    /** Whole days from the first instant to the second. */
    public static long daysBetween(long from, long to) {
        return Math.round((to - from) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** Whether today lies within the two dates, both days included. */
    public static boolean isCurrentDateBetween(String from, String to, String pattern) {
        Date start = parseDate(from, pattern);
        Date end = parseDate(to, pattern);
        if (start == null || end == null) {
            return false;
        }
        long today = startOfDay(Calendar.getInstance()).getTimeInMillis();
        return today >= start.getTime() && today <= end.getTime();
    }

    /** Whether the date comes after today. */
    public static boolean isAfterToday(String date, String pattern) {
        Date parsed = parseDate(date, pattern);
        return parsed != null && parsed.getTime() > startOfDay(Calendar.getInstance()).getTimeInMillis();
    }

    /** Whether the moment (milliseconds) at which something expires has come. */
    public static boolean isExpired(long expiresAt) {
        return System.currentTimeMillis() >= expiresAt;
    }

    /** The day of the calendar at the cut-off time ("HH:mm"); the day unchanged when the time is none. */
    public static Calendar getCutOffCalendar(Calendar day, String cutOffTime) {
        Calendar cutOff = (Calendar) day.clone();
        try {
            String[] parts = cutOffTime.trim().split(":");
            cutOff.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            cutOff.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1].replaceAll("\\D", "")) : 0);
            cutOff.set(Calendar.SECOND, 0);
            cutOff.set(Calendar.MILLISECOND, 0);
        } catch (RuntimeException e) {
            Logger.logException(e);
        }
        return cutOff;
    }

    public static Calendar applyCutoffTime(Calendar day, String cutOffTime) {
        return getCutOffCalendar(day, cutOffTime);
    }

    /** Keeps the date ("yyyy-MM-dd") on which the customer joined the rewards, which the menu shows. */
    public static void saveEnrolledDate(String date) {
        AppPreferences.getInstance().putString("key_user_enroll_date", date);
    }

    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** The next day (today or later) with the month and day of a contact's date; null when it is no date. */
    private static Calendar nextOccurrence(String date) {
        if (date == null) {
            return null;
        }
        String monthDay = date.startsWith("--") ? date.substring(2) : date.length() >= 10 ? date.substring(5, 10) : null;
        Date parsed = monthDay == null ? null : parseDate("2000-" + monthDay, "yyyy-MM-dd");
        if (parsed == null) {
            return null;
        }
        Calendar source = Calendar.getInstance();
        source.setTime(parsed);
        Calendar today = startOfDay(Calendar.getInstance());
        Calendar next = startOfDay(Calendar.getInstance());
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.set(Calendar.MONTH, source.get(Calendar.MONTH));
        next.set(Calendar.DAY_OF_MONTH, Math.min(source.get(Calendar.DAY_OF_MONTH), next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (next.before(today)) {
            next.add(Calendar.YEAR, 1);
        }
        return next;
    }
}
