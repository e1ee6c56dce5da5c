/*
 * Supplies the fixed log text for failing to read the push max fields.
 */
package app.core

internal object PushMaxFieldsErrorMessage : Function0<Any> {
    override fun invoke(): Any {
        return "Error getting required push max fields. Disabling push max."
    }
}
