package app.config.remote

import xe.c_2

/**
 * Holds only the Android entry, and that field is non-nullable.
 */
data class SdkVersions(
    @c_2("android") val android: SdkVersion,
)
