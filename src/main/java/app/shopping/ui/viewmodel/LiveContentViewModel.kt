/*
 * Fetches the active live-content banner from the injected repository only when
 * getActiveLiveContent is called, and publishes it in a state flow. The flow starts at null until
 * the first fetch completes.
 */
package app.shopping.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import app.content.raw.RawEventBanner
import app.cyromex.CyroMexRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveContentViewModel : ViewModel(), KoinComponent {

    companion object {
        const val TAG = "LiveContentViewModel"
    }

    private val repository: CyroMexRepository by inject()

    private val _activeCyroMex = MutableStateFlow<RawEventBanner?>(null)

    val activeCyroMex = _activeCyroMex

    suspend fun getActiveLiveContent() {
        try {
            val result = repository.getActiveCyroMex()
            _activeCyroMex.value = result.getOrNull()
        } catch (e: Exception) {
            // If the repository call throws, the error is only logged and the flow keeps whatever
            // value it held before.
            Log.e(TAG, "There's an error in getting active live shopping.", e)
        }
    }
}
