/*
 * Calls the wrapped owner producer afresh on every invocation, without caching the result.
 */
package app.ui.search.results

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerSource(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
