package ui.cart

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer, comparing wrappers by the wrapped function.
class LiveDataObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two wrappers around the same function are equal, so a new wrapper can match an observer
     * already registered with LiveData.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashes by the wrapped function alone, matching equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
