/*
 * Extension functions that let any object log by forwarding to the Logger companion, passing
 * itself as the source by default. formatMessage prefixes a message with the caller's simple class
 * name, as in "Foo: text".
 */
package sdk.logging

fun Any.formatMessage(message: String): String {
  return this::class.java.getSimpleName() + ": " + message
}

fun Any.debug(
  message: String,
  throwable: Throwable? = null,
  from: Any = this,
) {
  Logger.debug(from, message, throwable)
}

fun Any.error(
  message: String,
  throwable: Throwable? = null,
  from: Any = this,
) {
  Logger.error(from, message, throwable)
}

fun Any.info(
  message: String,
  throwable: Throwable? = null,
  from: Any = this,
) {
  Logger.info(from, message, throwable)
}

fun Any.verbose(
  message: String,
  throwable: Throwable? = null,
  from: Any = this,
) {
  Logger.verbose(from, message, throwable)
}

fun Any.warning(
  message: String,
  throwable: Throwable? = null,
  from: Any = this,
) {
  Logger.warning(from, message, throwable)
}
