package app.config.remote

import xe.c_2

/**
 * Only default is nullable; locale and value are required Strings.
 */
data class Localization(
    @c_2("default") val default: Boolean?,
    @c_2("locale") val locale: String,
    @c_2("value") val value: String
)
