/*
 * Starts four concurrent collectors in the caller's scope that push checkout state into the
 * fragment: errors, dialogs, a merged loading flag and cart presence.
 */
package app.base.client.shop.ui.checkout.quickpay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** Orquesta los colectores reactivos del fragment de checkout. */
internal class CheckoutCoroutineLauncher(private val fragment: QuickPayCheckoutFragment) {

    /**
     * Each launch returns at once, so this returns once the four jobs start; they run until the
     * receiver scope is cancelled.
     */
    suspend fun CoroutineScope.launchAll() {
        launch { ObserveErrorMessage(fragment) }
        launch { ObserveErrorDialog(fragment) }
        launch {
            // combine emits nothing until both isLoading flows have produced a value.
            combine(
                fragment.getCheckoutViewModelOf.isLoading,
                fragment.getPaymentInfoViewModelOf.isLoading,
                CombineBooleanFlows(),
            ).collectLatest {
                fragment.getCheckoutDelegateOf.setLoading(it)
            }
        }
        launch { fragment.getCheckoutViewModelOf.hasCartItems.collect(fragment::updateDeliveryDetails) }
    }
}
