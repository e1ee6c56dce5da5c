/*
 * Builds the log text for a content card payload that failed to deserialize, embedding its JSON.
 */
package app.core

import org.json.JSONObject

internal class ContentCardDeserializeFailedMessage(private val payload: JSONObject) : Function0<Any> {
    override fun invoke(): Any {
        return "Failed to deserialize content card json. Payload: $payload"
    }
}
