/*
 * Holds one log record whose message is already turned into text. create converts any object
 * through stringify, print writes the record to the Android log, and toString renders a one-line
 * form with the short level name from DefaultLogService.
 */
package app.log;

import android.util.Log;

import app.json.CounterBag;
import app.json.Dictionary;
import app.strings.StringLookup;
import app.util2.ValueConverter;

public final class LogEntry {
    public final int level;
    public final String tag;
    public final String subTag;
    public final String label;
    public final String message;

    public LogEntry(
            int level,
            String tag,
            String subTag,
            String label,
            String message
    ) {
        this.level = level;
        this.tag = tag;
        this.subTag = subTag;
        this.label = label;
        this.message = message;
    }

    /**
     * A string is tried as a JSON object first, then as a JSON array, and pretty-printed if either
     * conversion yields a non-null value; otherwise it is returned unchanged.
     */
    public static String stringify(Object message) {
        try {
            if (message instanceof String) {
                final Dictionary asJson = ValueConverter.toJsonObject(message);
                if (asJson != null) {
                    return asJson.toPrettyString();
                }

                final CounterBag asJsonList = ValueConverter.toJsonArray(message);
                if (asJsonList != null) {
                    return asJsonList.toPrettyString();
                }

                return (String) message;
            }

            if (message instanceof Dictionary) {
                return ((Dictionary) message).toPrettyString();
            }

            if (message instanceof CounterBag) {
                return ((CounterBag) message).toPrettyString();
            }

            // Throwables become their full stack trace text.
            if (message instanceof Throwable) {
                return Log.getStackTraceString((Throwable) message);
            }

            if (message == null) {
                return "null";
            }

            return message.toString();
        } catch (final Throwable ignored) {
            // Do nothing.
        }
        // Reached only when conversion throws, so a failing toString or parse logs an empty
        // message rather than raising an exception.
        return "";
    }

    public static LogEntry create(
            int level,
            String tag,
            String subTag,
            String label,
            Object message
    ) {
        final String messageString = stringify(message);
        return new LogEntry(level, tag, subTag, label, messageString);
    }

    public void print() {
        final String fullTag = tag + StringLookup.lookupStringFlagged("15311") + subTag;
        // The label is joined before splitting, so it prefixes only the first line: label "init"
        // with message "a\nb" prints "init: a" and then "b".
        final String fullMessage = label + ": " + message;

        // Each line is printed as its own log entry.
        final String[] messages = fullMessage.split("\n");
        for (final String messageChunk : messages) {
            Log.println(level, fullTag, messageChunk);
        }
    }

    @Override
    public String toString() {
        return DefaultLogService.levelName(level, false)
                + "/" + tag
                + "/" + subTag
                + ": " + label
                + ": " + message;
    }
}
