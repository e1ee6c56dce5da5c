/*
 * Stores one custom attribute and announces the change. A blank name only logs a warning.
 * Otherwise the value is set under a ConfigStore key, and the rebuilt attributes are published as
 * an AttributeChangeEvent.
 */
package app.core

import sdk.api.SdkComponentHolder
import sdk.api.events.AttributeChangeEvent
import sdk.api.support.Logger

internal class CustomAttributeUpdate(
    private val context: SdkComponentHolder,
    private val attributeName: String,
    private val value: String
) : Function0<Unit> {
    override fun invoke() {
        // isBlank is true for empty and whitespace-only names, so neither is stored.
        if (attributeName.isBlank()) {
            Logger.log(context, Logger.Priority.W,
                message = CustomAttributeBlankMessage(value, attributeName))
        } else {
            val config = ConfigStore(attributeName)
            context.udm.attributes.set(config, value)
            // Runs after the set, so the build reads the updated attributes.
            context.externalIEventMessenger.publish(AttributeChangeEvent::class.java,
                context.udm.attributes.build(true))
        }
    }
}
