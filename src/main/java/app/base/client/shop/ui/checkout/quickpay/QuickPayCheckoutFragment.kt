/*
 * Connects the quick-pay checkout fragment to its view model. launchObservers starts five
 * coroutines in the caller's scope: three hand off to collector job classes, and two collect view
 * model flows directly. The observe extensions forward error LiveData to the fragment's
 * checkoutDelegate. combineFlags merges a flag with a nullable one.
 */
package app.base.client.shop.ui.checkout.quickpay

import app.support.orDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Подписки фрагмента быстрой оплаты на данные модели экрана.
 */
internal object QuickPayCheckoutBindings {

    // Начальное состояние: true
    fun TrueStateSupplier(): () -> org.koin.core.parameter.ParametersHolder = { org.koin.core.parameter.parametersOf(true) }

    /**
     * Each launch is a separate child of the receiver scope, so one suspended collect does not
     * block the others, and cancelling the scope stops all of them.
     */
    fun CoroutineScope.launchObservers(fragment: QuickPayCheckoutFragment) {
        launch { app.base.client.shop.ui.checkout.quickpay.ClientTokenCollectorJob(fragment).collectClientToken() }
        launch { app.base.client.shop.ui.checkout.quickpay.PayPalNonceCollectorJob(fragment).collectPayPalNonce() }
        launch { app.base.client.shop.ui.checkout.quickpay.BillingAddressValidCollectorJob(fragment).collectBillingAddressValid() }
        launch {
            // Each order-placeability value goes to NavigateOnValidCollector, which is built with
            // the fragment.
            fragment.checkoutViewModel.isOrderCanBePlaced.collect(app.base.client.shop.ui.checkout.quickpay.NavigateOnValidCollector(fragment))
        }
        launch {
            // Every emitted passport is pushed to the fragment through updatePassport.
            fragment.checkoutViewModel.passportItem.collect { passport ->
                fragment.updatePassport(passport)
            }
        }
    }

    // Начальное состояние: true
    fun TrueStateProvider(): () -> org.koin.core.parameter.ParametersHolder = { org.koin.core.parameter.parametersOf(true) }

    fun QuickPayCheckoutFragment.observeErrorMessage() {
        // Observing with viewLifecycleOwner ties delivery to the fragment's view, so messages stop
        // when the view is destroyed.
        checkoutViewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            checkoutDelegate.showErrorMessage(msg)
        }
    }

    fun QuickPayCheckoutFragment.observeErrorDialog() {
        checkoutViewModel.errorDialogMessage.observe(viewLifecycleOwner) { msg ->
            checkoutDelegate.showDialogMessage(msg)
        }
    }

    /**
     * Истинно, если истинен первый флаг или второй (для null берётся значение по умолчанию).
     */
    fun combineFlags(first: Boolean, second: Boolean?) =
        first || second.orDefault()
}
