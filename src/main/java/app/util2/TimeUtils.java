package app.util2;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.strings.StringLookup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time formatting, unit conversion, sleeping, and generic time utility helpers.
 */
public final class TimeUtils {

    /**
     * Replaces the current time when non-negative
     */
    public static volatile long timeOverrideMillis = -1;
    /**
     * Replaces the elapsed realtime when non-negative
     */
    public static volatile long elapsedOverrideMillis = -1;

    /** @return the current time as a Date. */
    @NonNull
    public static Date now() {
        return new Date(currentTimeMillis());
    }

    /** @return the current time in milliseconds. */
    public static long currentTimeMillis() {
        if (timeOverrideMillis >= 0) {
            return timeOverrideMillis;
        }
        return System.currentTimeMillis();
    }

    /** @return the current time in seconds. */
    public static long currentTimeSeconds() {
        return currentTimeMillis() / 1000;
    }

    /** @return the date as an ISO timestamp string ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"). */
    @NonNull
    public static String formatIsoTimestamp(@NonNull Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII.
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    /** @return the date formatted with {@code "yyyyMMdd"}. */
    @NonNull
    public static String formatDateYyyyMmDd(@NonNull Date date) {
        final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // The time zone name comes from the string lookup, and an unknown ID makes TimeZone fall
        // back to GMT.
        dateFormat.setTimeZone(TimeZone.getTimeZone(StringLookup.lookupStringFlagged("15857")));
        return dateFormat.format(date);
    }

    /** Converts milliseconds to seconds. */
    public static long millisToSeconds(long millis) {
        // Division truncates toward zero, so 1999 gives 1 and -1999 gives -1.
        return millis / 1000L;
    }

    /** Converts milliseconds to seconds as a double. */
    public static double millisToSecondsDouble(long millis) {
        return millis / 1000.0d;
    }

    /** @return the elapsed realtime in milliseconds (honours the override). */
    public static long elapsedRealtime() {
        if (elapsedOverrideMillis >= 0) {
            return elapsedOverrideMillis;
        }
        return SystemClock.elapsedRealtime();
    }

    /** @return value rounded to four decimal places. */
    public static double roundTo4Places(final double v) {
        // 1.23456 gives 1.2346. Math.round rounds half up.
        return Math.round(v * 10000) / 10000.0;
    }

    /** Converts a seconds double to milliseconds. */
    public static long toMillis(final double seconds) {
        // 1.25 seconds gives 1250.
        return Math.round(seconds * 1000.0);
    }

    /** Sleeps the current thread for the given number of milliseconds (swallows interrupt). */
    public static void sleep(final long millis) {
        // An interrupt ends the sleep early, and Thread.sleep clears the interrupt status when it
        // throws.
        try { Thread.sleep(millis); } catch (InterruptedException ignore) {}
    }

    /** @return elapsed milliseconds since a previous currentTimeMillis() sample. */
    public static long elapsedSince(final long millis) {
        // This uses the wall clock and its override, so the result can be negative if the clock
        // moves back.
        return currentTimeMillis() - millis;
    }

    /** @return elapsed seconds (4-place rounded) since a previous currentTimeMillis() sample. */
    public static double elapsedSecondsSince(final long millis) {
        // 1234 ms gives 1.234.
        return roundTo4Places(millisToSecondsDouble(elapsedSince(millis)));
    }
}
