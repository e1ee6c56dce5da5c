package ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an observer; two wrappers are equal when they wrap the same function.
internal class FunctionObserver<T>(
    private val function: Function1<T?, Unit>,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter over the same function, so separate
     * wrappers compare equal; hashCode follows.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
