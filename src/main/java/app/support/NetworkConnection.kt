package app.support

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import app.resources.R
import app.support.events.navigate
import kotlinx.coroutines.flow.MutableStateFlow

typealias NetworkConnection = NetworkConnectivityLiveData

/**
 * While [owner] lives, a lost connection opens the outage screen for a missing connection and,
 * when given, marks [isError], so that the screen loads again once it is back.
 */
fun NetworkConnection.observeConnectionErrors(
    owner: LifecycleOwner,
    isError: MutableStateFlow<Boolean>? = null,
    eventBus: EventStream,
) {
    observe(owner) { isConnected ->
        if (isConnected == false) {
            isError?.value = true
            eventBus.navigate(R.id.screen_outage, bundleOf("outageType" to OutageType.INTERNET_CONNECTION_ERROR))
        }
    }
}

@JvmName("observeConnectionErrorsOf")
fun observeConnectionErrors(
    networkConnection: NetworkConnection,
    owner: LifecycleOwner,
    isError: MutableStateFlow<Boolean>?,
    eventBus: EventStream,
) = networkConnection.observeConnectionErrors(owner, isError, eventBus)

fun NetworkConnection.observeNetworkConnection(owner: LifecycleOwner, eventBus: EventStream) =
    observeConnectionErrors(owner, null, eventBus)

fun NetworkConnection.observeConnection(owner: LifecycleOwner, eventBus: EventStream) =
    observeConnectionErrors(owner, null, eventBus)
