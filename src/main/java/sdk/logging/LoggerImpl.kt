/*
 * Holds the mutable logging state and writes messages to Android's Log. Each method also returns a
 * summary string such as "debug, Private, text". Debug, info and verbose output only when
 * DebugConfig reports debug enabled and the level is Verbose. Error and warning output for any
 * level except Off. When output is suppressed the method returns an empty string, except verbose,
 * which returns a looked-up resource string.
 */
package sdk.logging

import android.util.Log
import checkout.LoggingLevel
import app.sdk.core.io.access.AccessLevel
import app.strings.ResourceStrings
import config.DebugConfig

class LoggerImpl {
  /**
   * The access level name appears only in the returned summary, never in what is sent to Log.
   */
  private var accessLevel: AccessLevel = AccessLevel.Private
  var level: LoggingLevel = LoggingLevel.Companion.defaultLevel()
  /**
   * Updated by setLogLevel together with level, recording the modifier that made the last change.
   */
  var modifier: LogModifier = LogModifier.Default

  fun debug(
    from: Any,
    message: String,
    throwable: Throwable?,
  ): String {
    val string: String
    // Example: with debug enabled and level Verbose, "msg" is logged and "debug, Private, msg" is
    // returned. Any other level writes nothing and returns an empty string.
    if (DebugConfig.isDebugEnabled() && (this.level == LoggingLevel.Verbose)) {
      string =
        buildString {
          append("debug, ")
          append(this@LoggerImpl.accessLevel.name)
          append(", ")
          append(message)
        }
      if (throwable != null) {
        Log.d("PaymentSDK", from.formatMessage(message), throwable)
      } else {
        Log.d("PaymentSDK", from.formatMessage(message))
      }
    } else {
      string = ""
    }

    return string
  }

  fun setLogLevel(
    loggingLevel: LoggingLevel,
    modifier: LogModifier,
  ) {
    // A modifier ranked below the current one cannot change the level.
    if (modifier.ordinal >= this.modifier.ordinal) {
      this.modifier = modifier
      this.level = loggingLevel
    }
  }

  fun setAccessLevel(accessLevel: AccessLevel) {
    this.accessLevel = accessLevel
  }

  fun error(
    from: Any,
    message: String,
    throwable: Throwable?,
  ): String {
    val string: String
    // Error output ignores DebugConfig, so it appears even when debug is disabled, unless the
    // level is Off.
    if (this.level != LoggingLevel.Off) {
      string =
        buildString {
          append ("error, ")
          append(this@LoggerImpl.accessLevel.name)
          append(", ")
          append(message)
        }
      // The tag is looked up from ResourceStrings, whereas the other methods use the fixed
      // "PaymentSDK" tag.
      val tag = ResourceStrings.lookupStringFlagged("14786")
      if (throwable != null) {
        Log.e(tag, from.formatMessage(message), throwable)
      } else {
        Log.e(tag, from.formatMessage(message))
      }
    } else {
      string = ""
    }

    return string
  }

  fun info(
    from: Any,
    message: String,
    throwable: Throwable?,
  ): String {
    val string: String
    if (DebugConfig.isDebugEnabled() && (this.level == LoggingLevel.Verbose)) {
      string =
        buildString {
          append("info, ")
          append(this@LoggerImpl.accessLevel.name)
          append(", ")
          append(message)
        }
      if (throwable != null) {
        Log.i("PaymentSDK", from.formatMessage(message), throwable)
      } else {
        Log.i("PaymentSDK", from.formatMessage(message))
      }
    } else {
      string = ""
    }

    return string
  }

  fun verbose(
    from: Any,
    message: String,
    throwable: Throwable?,
  ): String {
    val string: String
    if (DebugConfig.isDebugEnabled() && (this.level == LoggingLevel.Verbose)) {
      string =
        buildString {
          append("verbose, ")
          append(this@LoggerImpl.accessLevel.name)
          append(", ")
          append(message)
        }
      if (throwable != null) {
        Log.v("PaymentSDK", from.formatMessage(message), throwable)
      } else {
        Log.v("PaymentSDK", from.formatMessage(message))
      }
    } else {
      string = ResourceStrings.lookupStringFlagged("14789")
    }

    return string
  }

  fun warning(
    from: Any,
    message: String,
    throwable: Throwable?,
  ): String {
    val string: String
    if (this.level != LoggingLevel.Off) {
      string =
        buildString {
          append("warning, ")
          append(this@LoggerImpl.accessLevel.name)
          // The separator here is a looked-up string instead of the ", " used by the other
          // methods.
          append(ResourceStrings.lookupStringFlagged("14790"))
          append(message)
        }
      if (throwable != null) {
        Log.w("PaymentSDK", from.formatMessage(message), throwable)
      } else {
        Log.w("PaymentSDK", from.formatMessage(message))
      }
    } else {
      string = ""
    }

    return string
  }
}
