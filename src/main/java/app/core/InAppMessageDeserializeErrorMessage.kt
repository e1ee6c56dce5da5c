/*
 * Builds an error message that embeds the full raw payload, only when the logger invokes it.
 */
package app.core

import kotlin.jvm.functions.Function0

class InAppMessageDeserializeErrorMessage(
    private val payload: String,
) : Function0<String> {
    override fun invoke(): String = "Failed to deserialize in-app message json. Payload: $payload"
}
