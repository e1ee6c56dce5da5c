/*
 * Builds the log text for a debugger config update event, including the event's config.
 */
package app.core

internal class SdkDebuggerConfigUpdateMessage(private val event: SdkDebuggerConfigUpdateEvent) : Function0<Any> {
    override fun invoke(): Any {
        return "Received SdkDebuggerConfigUpdateEvent. Updating SDK Debugger config with ${event.config}"
    }
}
