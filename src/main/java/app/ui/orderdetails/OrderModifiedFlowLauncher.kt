/*
 * Launches a coroutine that forwards the saved-state order-modified flag to the fragment, and does
 * nothing when there is no handle.
 */
package app.ui.orderdetails

import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun OrderDetailsScreenFragment.launchOrderModifiedFlow(scope: CoroutineScope, savedStateHandle: SavedStateHandle?) {
    scope.launch {
        if (savedStateHandle == null) return@launch
        val flow = savedStateHandle.getStateFlow<Boolean?>("key_is_order_modified", null) ?: return@launch
        flow.collect {
            // The flow starts at null while the key is unset, so only stored true or false values
            // reach setOrderModified.
            if (it != null) setOrderModified(it)
        }
    }
}
