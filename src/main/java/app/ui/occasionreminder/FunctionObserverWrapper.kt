/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around the same lambda compare equal.
 */
package app.ui.occasionreminder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverWrapper (private val function: (Any?) -> Unit) : Observer<Any?> ,
	FunctionAdapter
{
	override val functionDelegate: Function<*>
		get() = function

	override fun onChanged(value: Any?) {
		function(value)
	}

	override fun equals(other: Any?): Boolean {
		if (
			other is Observer<*> &&
			other is FunctionAdapter
		) {
			return this.functionDelegate == other.functionDelegate
		}
		return false
	}

	override fun hashCode(): Int {
		return functionDelegate.hashCode()
	}
}
