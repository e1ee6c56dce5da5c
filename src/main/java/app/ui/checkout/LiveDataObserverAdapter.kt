/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each change to it.
 */
package app.ui.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(item: T) {
        function(item)
    }
    /**
     * Equality and hash follow the wrapped lambda, so two wrappers around one lambda count as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as? FunctionAdapter)?.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
