/*
 * Builds the log text for a feature flag JSON that failed to deserialize.
 */
package app.core

import org.json.JSONObject

internal class FeatureFlagDeserializeFailedMessage(private val json: JSONObject) : Function0<Any> {
    override fun invoke(): Any {
        return "Failed to deserialize feature flag Json: $json"
    }
}
