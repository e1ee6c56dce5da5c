/*
 * Decides whether each log call is printed, using a minimum level and a force switch read once
 * from a system log property, then builds a LogEntry and prints it. Loggers it creates hold a tag
 * pair and send every call back into log.
 */
package app.log;

import android.util.Log;

import app.strings.StringLookup;

public final class DefaultLogService implements LogService {
    /**
     * Calls below this level are dropped unless forcing is on; INFO by default, and volatile so a
     * change made from another thread is seen.
     */
    public volatile int minLevel = Log.INFO;

    public volatile boolean forceChecked = false;
    public volatile boolean forceLogging = false;

    public DefaultLogService() {
    }

    public static LogService create() {
        return new DefaultLogService();
    }

    public static String levelName(final int level, final boolean longName) {
        // Shared by the INFO case and the fallback for unrecognised levels.
        final String defaultShortName = StringLookup.lookupStringFlagged("15324");
        switch (level) {
            case Log.DEBUG:
                return longName ? "Debug" : "D";
            case Log.ERROR:
                return longName ? "Error" : StringLookup.lookupStringFlagged("15325");
            case Log.INFO:
                return longName ? "Info" : defaultShortName;
            case Log.VERBOSE:
                return longName ? StringLookup.lookupStringFlagged("15326") : "T";
            case Log.WARN:
                return longName ? "Warn" : "W";
            case Log.ASSERT:
                return longName ? "None" : "N";
        }
        return longName ? "Info" : defaultShortName;
    }

    @Override
    public void log(
            final int level,
            final String identifier,
            final String subTag,
            final Object message
    ) {
        // Read once so the check below uses a single value even if another thread changes the
        // level meanwhile.
        final int level1 = minLevel;
        if (!forceChecked) {
            // The force-logging switch is read once and then cached.
            forceLogging = Log.isLoggable("kochava.forcelogging", Log.VERBOSE);
            forceChecked = true;
        }

        // ASSERT calls are always dropped unless forced; e.g. with minLevel INFO (4), DEBUG (3) is
        // dropped since 4 > 3, while WARN (5) passes.
        if (!forceLogging && (
                level == Log.ASSERT
                        || level1 > level
        )) {
            return;
        }

        final LogEntry logEntry = LogEntry.create(level, "KVA", identifier, subTag, message);
        logEntry.print();
    }

    @Override
    public int getLevel() {
        return minLevel;
    }

    @Override
    public Logger createLogger(
            final String identifier,
            final String subTag
    ) {
        return TaggedLogger.create(this, identifier, subTag);
    }
}
