package app.config.remote

import xe.c_2

/**
 * logLevel is required and typed as AnalyticsLogLevel, not a raw string.
 */
data class AnalyticsFeature(
    @c_2("logLevel") val logLevel: AnalyticsLogLevel
)
