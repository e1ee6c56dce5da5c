package app.config.remote

import checkout.LoggingLevel
import app.vendor.mobile.sdk.core.io.config.AccessLevel
import app.vendor.mobile.sdk.core.log.error
import app.util.CaseConverter

/**
 * Safely convert a enum string from JSON to an enum value.
 * If the string is not a valid enum member to parse, revert to default
 */
internal fun String.parseAccessLevel(): AccessLevel = try {
    // valueOf throws on an unknown name; the catch turns that into Private.
    AccessLevel.valueOf(CaseConverter.toEnumName(this))
} catch (e: Throwable) {
    error(this, "Invalid access level: $this. Setting it to Private.")
    AccessLevel.Private
}

/**
 * Safely convert a enum string from JSON to an enum value.
 * If the string is not a valid enum member to parse, revert to default
 */
internal fun String.parseLoggingLevel(): LoggingLevel = try {
    // Any failure, including from CaseConverter, yields Off instead of propagating.
    LoggingLevel.valueOf(CaseConverter.toEnumName(this))
} catch (e: Throwable) {
    error(this, "Invalid logging level: $this. Setting it to Off.")
    LoggingLevel.Off
}
