/*
 * Builds a new REMOVE_FROM_CUSTOM_ATTRIBUTE_ARRAY Event on each invoke, with the key and value in
 * its JSON data.
 */
package app.core

import org.json.JSONObject

internal class RemoveFromCustomAttributeArray(
    private val key: String,
    private val value: String
) : Function0<Event> {
    override fun invoke(): Event {
        val eventData = JSONObject().put("key", key).put("value", value)
        return Event(EventType.REMOVE_FROM_CUSTOM_ATTRIBUTE_ARRAY, eventData)
    }
}
