/*
 * Static entry point that forwards every logging and configuration call to one LoggerImpl held in
 * the companion. Level, modifier and access level set here therefore apply to all callers in the
 * process.
 */
package sdk.logging

import app.sdk.core.io.access.AccessLevel
import checkout.LoggingLevel
import annotations.DeviceInfo

class Logger {
  companion object {
    private val logger = LoggerImpl()

    fun getLogger(): LoggerImpl {
      return logger
    }

    /**
     * Read-only here; change it through setLevel so that the modifier ranking is applied.
     */
    val level: LoggingLevel
      get() {
        return getLogger().level
      }

    /**
     * Only debug and error default throwable to null; the other methods require it explicitly.
     */
    fun debug(from: Any, message: String, throwable: Throwable? = null): String {
      return getLogger().debug(from, message, throwable)
    }

    fun setLevel(loggingLevel: LoggingLevel, modifier: LogModifier) {
      getLogger().setLogLevel(loggingLevel, modifier)
    }

    fun setAccessLevel(accessLevel: AccessLevel) {
      getLogger().setAccessLevel(accessLevel)
    }

    @DeviceInfo
    fun error(from: Any, message: String, throwable: Throwable? = null): String {
      return getLogger().error(from, message, throwable)
    }

    fun info(from: Any, message: String, throwable: Throwable?): String {
      return getLogger().info(from, message, throwable)
    }

    fun verbose(from: Any, message: String, throwable: Throwable?): String {
      return getLogger().verbose(from, message, throwable)
    }

    fun warning(from: Any, message: String, throwable: Throwable?): String {
      return getLogger().warning(from, message, throwable)
    }
  }
}
