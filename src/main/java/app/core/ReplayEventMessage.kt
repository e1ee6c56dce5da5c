/*
 * Builds the log text for an event that goes to the replay cache instead of being published,
 * naming its class and message.
 */
package app.core

internal class ReplayEventMessage(
    private val eventClass: Class<*>,
    private val message: Any?
) : Function0<Any> {
    override fun invoke(): Any {
        return "Not publishing event class: ${eventClass.name} " +
            "and message: $message because events are not allowed " +
            "to send yet. Adding to replay cache."
    }
}
