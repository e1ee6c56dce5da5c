/*
 * Launches three clickstream collectors as sibling coroutines in the caller's scope, so cancelling
 * that scope stops all of them.
 */
package ui.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClickstreamCollectionScope(private val fragment: CartScreenFragment) {

  suspend fun CoroutineScope.collect() {
    launch { ClickstreamFirstCollector(fragment).collect() }
    launch { ClickstreamSecondCollector(fragment).collect() }
    launch { ClickstreamEventCollector(fragment).collect() }
  }
}
