package app.config.remote

import java.util.ArrayList
import xe.c_2

/**
 * Settings for Feature that we can turn on or off
 */
data class FeatureToggles(
    @c_2("cardScanning")
    val cardScanning: FeatureToggle,
    @c_2("osm")
    val osm: FeatureToggle,
    @c_2("analytics")
    val analytics: AnalyticsFeature,
    @c_2("blacklistUrls")
    val blacklistUrls: ArrayList<String>,
)
