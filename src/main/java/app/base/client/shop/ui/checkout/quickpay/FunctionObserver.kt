package app.base.client.shop.ui.checkout.quickpay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observador LiveData que entrega cada valor a la función configurada. */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Exposing the function lets equals match any FunctionAdapter observer wrapping it, not just
     * this class.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Dos observadores son iguales si envuelven la misma función.
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashed by the function to stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
