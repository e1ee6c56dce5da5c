/*
 * Supplies a fixed log line for a trigger update requested by a trigger-eligible push click.
 */
package app.core

internal object TriggerUpdateRequestMessageSupplier : Function0<String> {
    override fun invoke(): String = "Requesting trigger update due to trigger-eligible push click event"
}
