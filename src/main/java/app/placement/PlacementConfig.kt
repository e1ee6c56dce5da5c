package app.placement

import xe.c_2

/**
 * Either field may be null and callers must allow for both.
 */
data class PlacementConfig(
    @c_2("content") val content: PlacementContent?,
    @c_2("impression_url") val impressionUrl: String?
)
