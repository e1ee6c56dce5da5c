package app.resources

import app.cart.model.FindUrl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a deep link type collector
 */
internal class DeepLinkTypeCollector(private val mainActivity: MainActivity) : FlowCollector<FindUrl?> {
    /**
     * Emits deep link type
     *
     * @param value Deep link type
     */
    override suspend fun emit(value: FindUrl?) {
        // Every emitted value is forwarded unchanged, including repeats of the previous value.
        mainActivity.handleFindUrl(value)
    }
}
