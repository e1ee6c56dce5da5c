package app.config.remote

import xe.c_2

/**
 * Holds the version name as plain text, with no parsing here.
 */
internal data class SdkVersion(@field:c_2("versionName") val versionName: String)
