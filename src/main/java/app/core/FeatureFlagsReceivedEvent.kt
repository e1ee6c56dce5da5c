package app.core

import org.json.JSONArray

/**
 * Event holding the feature flags data that was received.
 */
internal data class FeatureFlagsReceivedEvent(val featureFlagsData: JSONArray)
