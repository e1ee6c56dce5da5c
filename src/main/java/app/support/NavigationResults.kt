package app.support

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands [onResult] each value that a screen opened from [destinationId] leaves under [key] in that
 * destination's saved state, each once, while this fragment's view lives. Nothing happens when the
 * destination is not on the back stack.
 */
fun <T> Fragment.getNavigationResult(@IdRes destinationId: Int, key: String, onResult: (T) -> Unit) {
    val entry = runCatching { findNavController().getBackStackEntry(destinationId) }.getOrNull() ?: return
    val savedState = entry.savedStateHandle
    savedState.getLiveData<T>(key).observe(viewLifecycleOwner) { result ->
        if (savedState.contains(key)) {
            savedState.remove<T>(key)
            // remove() detaches the LiveData observed here, so the next result is observed on a fresh one.
            getNavigationResult(destinationId, key, onResult)
            onResult(result)
        }
    }
}

object NavigationResults {
    @JvmStatic
    fun <T> getNavigationResult(fragment: Fragment, @IdRes destinationId: Int, key: String, onResult: (T) -> Unit) =
        fragment.getNavigationResult(destinationId, key, onResult)
}
