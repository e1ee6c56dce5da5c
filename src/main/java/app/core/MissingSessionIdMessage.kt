/*
 * Supplies the fixed log text for a missing session ID when invoked.
 */
package app.core

internal object MissingSessionIdMessage : Function0<Any> {
    override fun invoke(): Any {
        return "There should be a session ID here"
    }
}
