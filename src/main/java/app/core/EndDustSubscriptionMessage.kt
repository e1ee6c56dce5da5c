/*
 * Supplies the fixed log text for ending the DUST subscription, produced when invoked.
 */
package app.core

internal object EndDustSubscriptionMessage : Function0<Any> {
    override fun invoke(): Any {
        return "Ending DUST subscription"
    }
}
