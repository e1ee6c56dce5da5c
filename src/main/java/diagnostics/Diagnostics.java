/*
 * Provides static logging helpers: a lazily created shared LogService, and formatters that build
 * failure, exception and parameter messages and send them to a caller-supplied Logger. Debug and
 * info messages get a fixed prefix, and the failure and parameter messages go out at warn or error
 * level. Some message fragments are fetched from StringLookup by numeric key.
 */
package diagnostics;

import app.strings.StringLookup;
import app.log.DefaultLogService;
import app.log.LogService;
import app.log.Logger;

public final class Diagnostics {
    /**
     * The field is volatile so that the double-checked creation in getInstance publishes a fully
     * constructed service to other threads.
     */
    public static volatile LogService instance;
    public static final java.lang.Object lock = new java.lang.Object();

    /**
     * The first null check skips the lock once the service exists. The second check inside the
     * lock ensures that only the first thread to acquire it calls DefaultLogService.create.
     */
    public static LogService getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = DefaultLogService.create();
                }
            }
        }
        return instance;
    }

    public static void logDebug(final Logger logger, final String message) {
        logger.debug("Acme Diagnostic - " + message);
    }

    public static void logInfo(final Logger logger, final String message) {
        logger.info("Acme Diagnostic - " + message);
    }

    public static void logFailure(final Logger logger, final String methodName, final String message) {
        logger.warn(methodName + " failure, " + message);
    }

    /**
     * Builds the same message as logException but logs it at warn level, and the throwable is
     * logged afterwards as a separate entry.
     */
    public static void logUnknownException(final Logger logger, final String methodName, final Throwable throwable) {
        logFailure(logger, methodName, "unknown exception occurred");
        logger.warn(throwable);
    }

    public static void logException(final Logger logger, final String methodName, final Throwable throwable) {
        logError(logger, methodName, "unknown exception occurred");
        logger.error(throwable);
    }

    public static void logInvalidParameter(final Logger logger, final String methodName, final String parameterName, final String message) {
        // The middle fragment comes from StringLookup, and a non-null message is appended after a
        // space. For example, method "load", parameter "id" and message "empty" give load, the
        // looked-up text, then id' is invalid empty.
        String buffer = methodName + StringLookup.lookupStringFlagged("4702") + parameterName + "' is invalid";
        if (message != null) {
            buffer += " " + message;
        }
        logger.warn(buffer);
    }

    /**
     * The limit comes first in the parameter list and is concatenated into the message as a
     * decimal number.
     */
    public static void logTruncatedParameter(final int limit, final Logger logger, final String methodName, final String parameterName) {
        final String message = methodName + " parameter '" + parameterName + StringLookup.lookupStringFlagged("4703") + limit + " and will be truncated";
        logger.warn(message);
    }

    public static void logParameterError(final Logger logger, final String methodName, final String parameterName, final String message) {
        String buffer = methodName + " failure, parameter '" + parameterName + StringLookup.lookupStringFlagged("4701");
        if (message != null) {
            buffer += " " + message;
        }

        logger.error(buffer);
    }

    public static void logError(final Logger logger, final String methodName, final String message) {
        logger.error(methodName + " failure, " + message);
    }
}
