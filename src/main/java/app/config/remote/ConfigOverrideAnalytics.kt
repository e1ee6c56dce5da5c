package app.config.remote

import xe.c_2

/**
 * Every field is nullable, so a missing level or event list stays null.
 */
internal data class ConfigOverrideAnalytics(@field:c_2("level") val level: AnalyticsLogLevel?, @field:c_2("forceLogEvents") val forceLogEvents: ArrayList<String>?, @field:c_2("blockEvents") val blockEvents: ArrayList<String>?)
