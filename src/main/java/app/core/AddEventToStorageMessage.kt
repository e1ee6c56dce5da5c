/*
 * Builds the log text for adding an event to storage, naming its uid.
 */
package app.core

internal class AddEventToStorageMessage(private val event: BaseEvent) : Function0<Any> {
    override fun invoke(): Any {
        return "Adding event to storage with uid ${event.uid}"
    }
}
