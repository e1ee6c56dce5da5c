/*
 * Each reified helper defaults its tag to the receiver's simple class name. tagError forwards to
 * logTagWithException without an exception, and logWithLabel takes only a label.
 */
package app.support

// Logging helpers; all of them are currently no-ops.

inline fun <reified T> T.logVerbose(
    tag: String = T::class.java.simpleName,
    message: String,
) {
}



fun logTagWithException(
    tag: String,
    message: String,
    e: Exception? = null,
) {
}

fun <T> T.logWithLabel(
    label: String = "Debug log value",
) {
}

inline fun <reified T> T.logMessage(
    tag: String = T::class.java.simpleName,
    message: String,
) {
}

inline fun <reified T> T.logWarning(
    tag: String = T::class.java.simpleName,
    message: String,
) {
}

inline fun <reified T> T.logMessageWithThrowable(
    tag: String = T::class.java.simpleName,
    message: String,
    throwable: Throwable,
) {
}

inline fun <reified T> T.logError(
    tag: String = T::class.java.simpleName,
    message: String,
) {
}

fun tagError(tag: String, message: String) = logTagWithException(tag, message)
