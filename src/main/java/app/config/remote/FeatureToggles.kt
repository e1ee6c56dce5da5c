package app.config.remote

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Settings for Feature that we can turn on or off
 */
internal data class FeatureToggles(
    @SerializedName("cardScanning")
    val cardScanning: FeatureToggle,
    @SerializedName("osm")
    val osm: FeatureToggle,
    @SerializedName("analytics")
    val analytics: AnalyticsFeature,
    @SerializedName("blacklistUrls")
    val blacklistUrls: ArrayList<String>,
)
