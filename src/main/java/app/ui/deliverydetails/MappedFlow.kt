package app.ui.deliverydetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream value passes through CartCountCollector before reaching collector.
 */
class MappedFlow(private val upstream: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CartCountCollector(collector))
    }
}
