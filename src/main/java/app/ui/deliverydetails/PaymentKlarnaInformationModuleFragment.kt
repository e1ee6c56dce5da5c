/*
 * Hosts the Klarna payment view in a checkout screen and keeps it in step with a payment view
 * model owned two fragment levels up. Once the view exists, a listener is built around the payment
 * view and the view's lifecycle. Two coroutines then run while the view is at least started. One
 * turns the listener's authorization states into checkout events and auth-token updates on the
 * view model. The other turns the view model's checkout events into calls on the payment view,
 * using the selected method and session data kept in the view model.
 */
package app.ui.deliverydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.cart.model.PaymentMethod
import app.resources.R
import app.ui.binding.PaymentInformationBinding
import payment.state.AuthorizationState
import payment.state.CheckoutEvent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PaymentKlarnaInformationModuleFragment :
    BindingFragment<PaymentInformationBinding>() {
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PaymentInformationBinding = PaymentInformationBinding.inflate(inflater, container, false)

    /**
     * Null until onViewCreated. Each new view gets its own listener bound to that view's
     * lifecycle.
     */
    private var klarnaPaymentViewListener: KlarnaPaymentViewListener? = null

    // Shared with the grandparent fragment.
    private val paymentInformationViewModel: PaymentViewModel by lazy {
        // Resolved on first access, so that access must come after the fragment is nested two
        // levels deep; requireParentFragment throws otherwise.
        requireParentFragment().requireParentFragment().getViewModel()
    }

    private fun registerListener() {
        // Reads binding, so it can only run once the view has been created.
        klarnaPaymentViewListener = KlarnaPaymentViewListener(viewLifecycleOwner.lifecycle, binding.klarnaPaymentView)
    }

    private fun collectFlowsOnLifecycle() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns, so each branch may see the same state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The ?. chain skips collection entirely if the listener is absent, which is
                    // why onViewCreated registers it first.
                    klarnaPaymentViewListener?.klarnaPaymentViewState?.collect { authorizationState ->
                        if (authorizationState == AuthorizationState.Idle) {
                            // Idle counts only when Klarna is the chosen method. A TokenReceived
                            // flagged as a checkout start is then advanced to
                            // PaymentMethodAuthorized, which the second collector handles.
                            if (paymentInformationViewModel.paymentMethodSelected.value == PaymentMethod.KLARNA) {
                                paymentInformationViewModel.isKlarnaPaymentViewLoaded.value = true
                                when (val event = paymentInformationViewModel.paymentState.value) {
                                    is CheckoutEvent.TokenReceived -> {
                                        if (event.isStartCheckout) {
                                            paymentInformationViewModel.updatePaymentCheckoutViewState(CheckoutEvent.PaymentMethodAuthorized(paymentMethod = PaymentMethod.KLARNA))
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                        } else if (authorizationState is AuthorizationState.Authorized) {
                            val token = authorizationState.authToken
                            // Authorization completes only when it is approved and the token is
                            // non-blank. For example, an approved state with an empty token falls
                            // through to the finalize check.
                            if (authorizationState.approved && token != null && !token.isBlank()) {
                                paymentInformationViewModel.updatePaymentCheckoutViewState(CheckoutEvent.TokenAuthorizationCompleted(PaymentMethod.KLARNA))
                                paymentInformationViewModel.setKlarnaAuthToken(authorizationState.authToken)
                            } else if (authorizationState.finalizedRequired == true) {
                                binding.klarnaPaymentView.l(paymentInformationViewModel.klarnaSessionData)
                            } else {
                                // Any other authorized outcome sends CheckoutStarted.
                                paymentInformationViewModel.updatePaymentCheckoutViewState(CheckoutEvent.CheckoutStarted)
                            }
                        } else if (authorizationState is AuthorizationState.ReAuthorized) {
                            // Not approved, or approved without a usable token, both lead to
                            // CheckoutStarted.
                            if (authorizationState.approved) {
                                if (!authorizationState.authToken.isNullOrBlank()) {
                                    paymentInformationViewModel.updatePaymentCheckoutViewState(CheckoutEvent.TokenAuthorizationCompleted(PaymentMethod.KLARNA))
                                    paymentInformationViewModel.setKlarnaAuthToken(authorizationState.authToken)
                                } else {
                                    paymentInformationViewModel.updatePaymentCheckoutViewState(CheckoutEvent.CheckoutStarted)
                                }
                            } else {
                                paymentInformationViewModel.updatePaymentCheckoutViewState(CheckoutEvent.CheckoutStarted)
                            }
                        } else if (authorizationState is AuthorizationState.ErrorOccurred) {
                            // Errors are passed to the view model unchanged.
                            paymentInformationViewModel.handleKlarnaError(authorizationState.error)
                        } else if (authorizationState is AuthorizationState.Finalized) {
                            // A Finalized state lacking approval or a token is ignored.
                            if (authorizationState.approved && !authorizationState.authToken.isNullOrBlank()) {
                                paymentInformationViewModel.updatePaymentCheckoutViewState(CheckoutEvent.TokenAuthorizationCompleted(PaymentMethod.KLARNA))
                                paymentInformationViewModel.setKlarnaAuthToken(authorizationState.authToken)
                            }
                        }
                    }
                }

                launch {
                    // Reacts to the shared payment state. Events for methods other than Klarna do
                    // nothing.
                    paymentInformationViewModel.paymentState.collect { event ->
                        when (event) {
                            is CheckoutEvent.TokenReceived -> {
                                if (paymentInformationViewModel.paymentMethodSelected.value == PaymentMethod.KLARNA) {
                                    // Passes the received token together with the return URL
                                    // string resource.
                                    binding.klarnaPaymentView.n(
                                        event.token,
                                        getString(R.string.klarna_return_url),
                                    )
                                }
                            }

                            is CheckoutEvent.PaymentMethodAuthorized -> {
                                if (event.paymentMethod == PaymentMethod.KLARNA) {
                                    binding.klarnaPaymentView.k(true, paymentInformationViewModel.klarnaSessionData)
                                }
                            }

                            is CheckoutEvent.PaymentMethodSelected -> {
                                if (event.paymentMethod == PaymentMethod.KLARNA) {
                                    binding.klarnaPaymentView.q(paymentInformationViewModel.klarnaSessionData)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The listener must exist before collection starts, or the first collector has nothing to
        // read.
        registerListener()
        collectFlowsOnLifecycle()
    }
}
