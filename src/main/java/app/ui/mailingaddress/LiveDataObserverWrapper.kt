/*
 * Lets a string callback serve as a LiveData Observer whose identity is the wrapped function.
 */
package app.ui.mailingaddress

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a plain function to a LiveData Observer, comparing by the wrapped function.
internal class LiveDataObserverWrapper(
    private val function: (String) -> Unit
) : Observer<String>, FunctionAdapter {

    override fun onChanged(value: String) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality holds against any Observer that is also a FunctionAdapter with the same
        // delegate, not only against this class, and hashCode matches by using that same delegate.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
