package app.config.remote

import xe.c_2

/**
 * Both fields are nullable, so either may be absent.
 */
data class OsOverride(
    @c_2("name") val name: String?,
    @c_2("version") val version: VersionRange?
)
