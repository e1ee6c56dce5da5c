/*
 * Starts one child coroutine per checkout screen concern in the given scope, so each collector
 * runs on its own and a slow or suspended one does not hold up the rest. Fifteen of the launches
 * call package functions. The other two work on the fragment directly: one merges the selected
 * payment method with the subscription legal detail to fill the terms text, and the other swaps a
 * passport add-on child fragment into its container on each state. The only thing the coroutines
 * share is the fragment passed in, and all of them end when the scope is cancelled.
 */
package app.ui.checkout

import app.resources.R
import app.cart.model.PaymentMethod as PaymentMethod2
import app.support.setMarkdownWithoutHtml
import passport.ui.addon.PassportAddOnFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.strings.StringLookup

fun CoroutineScope.CheckoutLaunchCoroutine(fragment: CheckoutScreenFragment) {
    launch {
        app.ui.checkout.ErrorMessageCoroutine()
    }
    launch {
        app.ui.checkout.ObserveErrorDialogMessage()
    }
    launch {
        app.ui.checkout.ObserveNoGiftDialog()
    }
    launch {
        app.ui.checkout.CollectLoadingState()
    }
    launch {
        app.ui.checkout.CollectPassportIncluded()
    }
    launch {
        app.ui.checkout.CollectLoadingForward()
    }
    launch {
        app.ui.checkout.CollectPaymentMethodSelected()
    }
    launch {
        // combine emits only after both flows have produced a value, then again whenever either
        // one changes; the latest pair is taken apart in collect.
        combine(
            fragment.paymentInfoViewModel.paymentMethodSelected,
            fragment.subscriptionViewModel.subscriptionCheckoutLegalDetail
        ) { first, second ->
            first to second
        }.collect { (paymentMethod, subscriptionDetail) ->
            val checkoutState = fragment.checkoutViewModel.isShowSubscriptionDetail.value

            // This flag's current value is read at each emission, so a change to the flag alone
            // does not refresh the terms text.
            if (checkoutState) {
                // The terms are shown only for a non-blank copy and a chosen payment method
                subscriptionDetail?.subscriptionConfirmationCopy?.let { copy ->
                    if (copy.isNotBlank() && paymentMethod != PaymentMethod2.NONE) {
                        // Every occurrence of the looked-up placeholder is replaced with the
                        // payment method's display text; copy without it is shown unchanged.
                        fragment.binding.textPaymentSubscriptionTermsAndConditions.setMarkdownWithoutHtml(
                            copy.replace(
                                StringLookup.lookupStringFlagged("11176"),
                                fragment.checkoutDelegate.getPaymentMethodText(paymentMethod)
                            )
                        )
                    }
                }
            }
        }
    }
    launch {
        // Each emitted state builds a new fragment that replaces whatever the container held;
        // commitAllowingStateLoss lets this commit run after state is saved, at the risk of losing
        // the change on restore.
        fragment.checkoutViewModel.passportAddOnState.collect { state ->
            fragment.childFragmentManager
                .beginTransaction().apply {
                    replace(
                        R.id.container_passport_add_on,
                        PassportAddOnFragment.newInstance(
                            state,
                            isFromCart = false,
                            isFromCheckout = true,
                            checkOutModule = fragment
                        )
                    )
                }.commitAllowingStateLoss()
        }
    }
    launch {
        app.ui.checkout.HasCartItemsCoroutine()
    }
    launch {
        app.ui.checkout.PaypalOptionObserver()
    }
    launch {
        app.ui.checkout.VenmoOptionObserver()
    }
    launch {
        app.ui.checkout.KlarnaOptionObserver()
    }
    launch {
        app.ui.checkout.PaymentStateObserver()
    }
    launch {
        app.ui.checkout.SubscriptionDetailObserver()
    }
    launch {
        app.ui.checkout.NavigationObserver()
    }
}
