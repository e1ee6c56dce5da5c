/*
 * Builds the log text for a key absent from a container, listing the container's properties.
 */
package app.core

import sdk.api.models.PropertyContainer

internal class MissingPropertyMessage(private val key: String, private val container: PropertyContainer) : Function0<Any> {
    override fun invoke(): Any {
        return "Key $key does not exist in properties ${container.properties}."
    }
}
