/*
 * Starts five sibling coroutines in the receiver scope, one for each observer or collector, so a
 * suspended collection never blocks the ones started after it.
 */
package app.ui.billingaddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.BillingAddressLaunchCoroutine(
    Billingaddressscreenfragment: BillingAddressScreenFragment
) {
    launch {
        BillingZipValidationObserver(Billingaddressscreenfragment).observe()
    }

    launch {
        BillingErrorStateObserver(Billingaddressscreenfragment).observe()
    }

    launch {
        BillingLoadingStateObserver(Billingaddressscreenfragment).observe()
    }

    // This call only registers an observer and returns, so its coroutine finishes right away.
    launch {
        BillingAddressErrorObserver(Billingaddressscreenfragment)
    }

    launch {
        ZipCodeTextCollector(Billingaddressscreenfragment)
    }
}
