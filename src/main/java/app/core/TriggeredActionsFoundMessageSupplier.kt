/*
 * Builds a log line with the number of triggered actions in the server response, counted at invoke
 * time.
 */
package app.core

internal class TriggeredActionsFoundMessageSupplier(private val serverResponse: TriggerResponse) : Function0<String> {
    override fun invoke(): String =
        "Found ${serverResponse.triggeredActions.size} triggered actions in server response."
}
