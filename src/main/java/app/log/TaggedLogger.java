/*
 * Binds a LogService to a fixed tag and subTag so callers log with one argument. Each method only
 * forwards to service.log with its Android level, leaving filtering and printing to the service.
 */
package app.log;

import android.util.Log;

public final class TaggedLogger implements Logger {
    public final LogService service;
    public final String tag;
    public final String subTag;

    public TaggedLogger(
            final LogService service,
            final String tag,
            final String subTag
    ) {
        this.service = service;
        this.tag = tag;
        this.subTag = subTag;
    }

    public static Logger create(
            final LogService service,
            final String tag,
            final String subTag
    ) {
        return new TaggedLogger(service, tag, subTag);
    }

    @Override
    public void debug(final Object message) {
        service.log(Log.DEBUG, tag, subTag, message);
    }

    @Override
    public void info(final Object message) {
        service.log(Log.INFO, tag, subTag, message);
    }

    @Override
    public void error(final Object message) {
        service.log(Log.ERROR, tag, subTag, message);
    }

    @Override
    public void warn(final Object message) {
        service.log(Log.WARN, tag, subTag, message);
    }

    @Override
    public void trace(final Object message) {
        // Trace maps to VERBOSE, the lowest Android level, so with DefaultLogService it passes
        // only when the minimum level allows VERBOSE or forcing is on.
        service.log(Log.VERBOSE, tag, subTag, message);
    }

}
