package app.config.remote

import xe.c_2

/**
 * All three fields are required Strings; level and privacy stay unparsed here.
 */
data class Console(
    @c_2("level") val level: String,
    @c_2("privacy") val privacy: String,
    @c_2("logEndpointUrl") val logEndpointUrl: String
)
