/*
 * Runs a two-step checkout screen: a review step, then a payment step that shows one action button
 * for the selected payment method. Flows from CheckoutViewModel and PaymentViewModel are collected
 * in the view's lifecycle scope and drive child fragment transactions, button visibility, the
 * terms text and a gift-message dialog. Button taps go through PaymentViewModel validation, which
 * either scrolls to the failing field or starts a payment flow. PayPal needs a client token first:
 * the first tap requests one, and when the token flow emits with payNow true the Braintree and
 * PayPal clients are built and tokenization starts.
 */
package com.shop.mobile.android.ui.screens.checkout

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.resources.R
import app.core.repository.datadog.DataDogRepository as ErrorHandler
import app.ui.binding.CheckoutScreenBinding2 as CheckoutScreenBinding
import app.cart.model.CartModels.CartItem2
import app.cart.model.CurrencyCode
import app.support.getNavigationResult
import app.support.orFalse
import app.cart.model.DiscountType
import app.cart.model.PaymentMethod
import app.base.ui.BindingFragment as BaseFragment
import androidx.databinding.ViewDataBinding
import app.ui.subscriptionsettings.SubscriptionViewModel
import app.ui.deliverydetails.DeliveryDetailsFragment
import app.ui.deliverydetails.PaymentViewModel
import app.ui.deliverydetails.PaymentInformationFragment
import com.store.client.app.ui.passport.cart.PassportCartModuleFragment as RemovePassportFragment
import passport.ui.addon.PassportAddOnFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions.PromotionsSavingsModuleFragment
import app.ui.ordersummary.OrderSummaryModuleFragment
import app.base.client.shop.ui.checkout.quickpay.PaymentCheckoutPresenter
import app.base.client.shop.ui.checkout.quickpay.PaymentCheckoutView
import app.ui.login2.LoginScreenViewModel
import app.ui.checkout.CheckoutViewModel
import app.strings.jbf6758ac
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts the checkout modules and receives callbacks from the passport child fragments and from the
 * PayPal client once setListener(this) has run.
 */
class CheckoutScreenFragment
  : BaseFragment<ViewDataBinding>(),
    PassportAddOnFragment.PassportAddOnListener,
    RemovePassportFragment.RemovePassportListener,
    PayPalListener {
    companion object {
        @JvmField
        val ARG_GUEST_EMAIL = jbf6758ac.k304859ae("11249")
        /**
         * Read in onCreate; a missing argument or missing bundle both fall back to false.
         */
        const val ARG_IS_LOAD_CHECKOUT_AFTER_CART_MERGE = "isLoadCheckoutAfterCartMerge"
        /**
         * Same text as the navigation result key that observeNavigationResult listens for.
         */
        const val ARG_IS_DIRECT_REDIRECT_TO_LOGIN = "isDirectRedirectToLogin"
    }

    // Casts the base class's binding to the concrete type that onCreateBinding returns, so it is
    // usable only while that binding exists.
    private val screenBinding: CheckoutScreenBinding get() = binding as CheckoutScreenBinding

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CheckoutScreenBinding {
        val checkoutScreenBinding = CheckoutScreenBinding.inflate(
            inflater,
            container,
            false
        )
        // Reading these delegates here creates the view models if needed, so layout binding
        // expressions can refer to them.
        checkoutScreenBinding.viewModel = checkoutViewModel
        checkoutScreenBinding.subscriptionViewModel = subscriptionViewModel
        return checkoutScreenBinding
    }

    // Set only in initPayPalClient; startPayPalCheckout checks isInitialized to decide whether a
    // client token must be fetched first.
    private lateinit var payPalClient: PayPalClient
    private lateinit var braintreeClient: BraintreeClient
    // Kept so that a newer gift-message dialog can dismiss one that is still showing.
    private var giftMessageDialog: AlertDialog? = null

    // Created on first use; it starts the buttonVenmo and buttonKlarna flows and fills in the
    // terms text.
    private val checkoutDelegate: PaymentCheckoutView by lazy {
        PaymentCheckoutPresenter(
            this,
            false
        )
    }
    
    private val checkoutViewModel: CheckoutViewModel by viewModel(parameters = { parametersOf() })
    
    private val paymentInfoViewModel: PaymentViewModel by viewModel(parameters = { parametersOf() })
    
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    
    private val loginScreenViewModel: LoginScreenViewModel by viewModel(parameters = { parametersOf() })

    // Receives the exceptions caught in initPayPalClient and startPayPalCheckout.
    private val dataDogRepository: ErrorHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to the fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        registerBackPressCallback()

        if (arguments != null) {
            // The email is prefilled only when the key is present; a present key whose value is
            // null still writes null.
            if (arguments?.containsKey("guestEmail").orFalse()) {
                paymentInfoViewModel.contactInfoEmail.text.value = arguments?.getString("guestEmail")
            }
        }
        // Runs in onCreate, so the checkout loads once per fragment instance, not again each time
        // the view is recreated.
        checkoutViewModel.loadCheckout(
            arguments?.getBoolean(
                ARG_IS_LOAD_CHECKOUT_AFTER_CART_MERGE,
                false
            ) ?: false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenBinding.includeCheckoutSignIn.buttonCheckoutSignIn.setOnClickListener { signIn() }
        screenBinding.buttonProceedPayment.setOnClickListener { checkoutViewModel.proceedToPayment() }
        screenBinding.buttonPlaceOrder.setOnClickListener {
            // The validator reports the first invalid field's key, which scrollToFieldError maps
            // to a scroll position.
            paymentInfoViewModel.onPlaceOrder { fieldError -> scrollToFieldError(fieldError) }
        }
        screenBinding.buttonPaypal.setOnClickListener {
            // Only a successful validation starts the PayPal flow; a failure scrolls to the field
            // instead.
            paymentInfoViewModel.validateFields(
                false,
                true,
                { startPayPalCheckout() },
                { fieldError -> scrollToFieldError(fieldError) }
            )
        }
        screenBinding.buttonVenmo.setOnClickListener {
            paymentInfoViewModel.validateFieldsForVenmo(
                onValid = { checkoutDelegate.startVenmoCheckout() },
                onInvalid = { fieldError -> scrollToFieldError(fieldError) }
            )
        }
        screenBinding.buttonKlarna.setOnClickListener {
            paymentInfoViewModel.validateShippingAndBillingDataForKlarna(
                { checkoutDelegate.startKlarnaCheckout() },
                { fieldError -> scrollToFieldError(fieldError) }
            )
        }

        // Committing with state loss avoids an exception if state is already saved, at the cost of
        // the transaction possibly not being restored. Modules added before are kept when the view comes back.
        if (childFragmentManager.findFragmentById(R.id.container_module_cart_summary) == null) childFragmentManager.beginTransaction()
            .add(
                R.id.container_promotions,
                PromotionsSavingsModuleFragment(
                    discountType = DiscountType.PROMOTIONAL.value
                )
            )
            .add(
                R.id.container_savings,
                PromotionsSavingsModuleFragment(
                    discountType = DiscountType.GIFT_CARD.value
                )
            )
            .add(
                R.id.container_module_cart_summary,
                OrderSummaryModuleFragment()
            )
            .add(R.id.container_payment_information, PaymentInformationFragment())
            .commitAllowingStateLoss()

        // Collecting at CREATED keeps these flows active while the screen is stopped, until the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Each emission runs a child transaction; see showCartItems for what happens
                    // on false.
                    checkoutViewModel.hasCartItems.collect { hasItems ->
                        showCartItems(hasItems)
                    }
                }

                launch {
                    checkoutViewModel.passportItem.collect { passportItem ->
                        addPassportFragment(passportItem)
                    }
                }

                launch {
                    checkoutViewModel.showNoGiftMessageDialog.collect { show ->
                        showGiftMessageDialog(show)
                    }
                }

                launch {
                    // A null emission is skipped; otherwise the pair is split into the payNow flag
                    // and the token.
                    paymentInfoViewModel.clientToken.collect { result ->
                        result?.let { (payNow, clientToken) ->
                            initPayPalClient(payNow, clientToken)
                        }
                    }
                }
            }
        }
        // These collectors run only while the view is STARTED, so each new start collects again.
        collectViewModelState()
        observeNavigationResult()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including each return to this screen from another app or screen.
        checkoutViewModel.initialize()
    }

    override fun onStop() {
        super.onStop()

        // Clears any loading flag left true by startPayPalCheckout when the screen stops.
        paymentInfoViewModel.isLoading.value = false
    }

    private fun collectViewModelState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Because both flows expose a current value, restarting collection replays it, so
            // setCheckoutState runs again on each start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    checkoutViewModel.isPaymentReviewState.collect { isPaymentCheckout ->
                        setCheckoutState(isPaymentCheckout)
                    }
                }

                launch {
                    paymentInfoViewModel.paymentMethodSelected.collect { paymentMethod ->
                        if (checkoutViewModel.isPaymentReviewState.value) {
                            updatePaymentButtonVisibility(paymentMethod)
                            // Must follow the visibility update, because setDisclaimerText chooses
                            // its text from which button is visible.
                            setDisclaimerText()
                        }
                    }
                }
            }
        }
    }

    private fun registerBackPressCallback() {
        // The callback is created enabled, so system back goes to the view model whenever this
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkoutViewModel.onBackPressed()
            }
        })
    }

    override fun onAddToCart() {
        // No action needed on this screen.
    }

    private fun initPayPalClient(payNow: Boolean, clientToken: String) {
        try {
            // Builds new clients on every token emission, replacing any earlier ones.
            braintreeClient = BraintreeClient(requireActivity(), clientToken)
            payPalClient = PayPalClient(this, braintreeClient)
            payPalClient.setListener(this)

            // With payNow false the clients are only prepared, so a later tap tokenizes directly
            // through startPayPalCheckout.
            if (payNow) {
                payPalClient.tokenizePayPalAccount(requireActivity(), payPalRequest)
            }
        } catch (exception: Exception) {
            // Falls back to localizedMessage when message is null.
            dataDogRepository.logError(
                message = exception.message ?: exception.localizedMessage,
                throwable = exception
            )
        }
    }

    override fun onPayPalFailure(error: Exception) {
        // Clears the loading flag that startPayPalCheckout set before tokenizing.
        paymentInfoViewModel.isLoading.value = false
        error.printStackTrace()
    }

    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        paymentInfoViewModel.validateBillingAddressForPaypalUsingPayPalAccountNonce(
            payPalAccountNonce
        )
        // Posting defers the scroll until pending layout changes from validation are done;
        // FOCUS_DOWN scrolls to the bottom.
        screenBinding.scrollCheckout.post { screenBinding.scrollCheckout.fullScroll(View.FOCUS_DOWN) }
    }

    override fun onCheckedPassport(isChecked: Boolean) {
        checkoutViewModel.setPassportMembership(isChecked)
    }

    override fun onRemovePassport() {
        checkoutViewModel.setPassportMembership(false)
    }

    // These four checks decide which button shows; a null method matches none of them, and every
    // method except credit card also needs its option flag from the view model to be true.
    private fun isCreditCardVisible(paymentMethod: PaymentMethod?) =
        paymentMethod == PaymentMethod.CREDIT_CARD

    private fun isPayPalVisible(paymentMethod: PaymentMethod?) =
        paymentMethod == PaymentMethod.PAYPAL && paymentInfoViewModel.isShowPaypalPaymentOption.value

    private fun isVenmoVisible(paymentMethod: PaymentMethod?) =
        paymentMethod == PaymentMethod.VENMO && paymentInfoViewModel.isShowVenmoPaymentOption.value

    private fun isKlarnaVisible(paymentMethod: PaymentMethod?) =
        paymentMethod == PaymentMethod.KLARNA && paymentInfoViewModel.isShowKlarnaPaymentOption.value

    // top is an offset inside the delivery details container, so the container's y is added. For
    // example, top 120.7 becomes 120, and with the container at y 800 the scroll goes to 920.
    fun scrollToCartItem(top: Float) {
        screenBinding.scrollCheckout.scrollTo(
            0,
            top.toInt() + screenBinding.containerDeliveryDetails.y.toInt()
        )
    }

    // A new request is built on each read, so it carries the order total at the moment of
    // tokenization, in the US dollar code with an "authorize" intent.
    private val payPalRequest: PayPalCheckoutRequest
        get() {
            val payPalRequest = PayPalCheckoutRequest(checkoutViewModel.orderTotal.value)
            payPalRequest.setCurrencyCode(CurrencyCode.US_DOLLAR.value)
            payPalRequest.setIntent("authorize")
            return payPalRequest
        }

    private fun addPassportFragment(passportItem: CartItem2?) {
        // replace swaps out an earlier passport module instead of stacking another; a null item
        // leaves any existing one in place.
        if (passportItem != null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.container_passport_added,
                    RemovePassportFragment(
                        description = getString(R.string.label_screen_cart_passport_added_description),
                        price = passportItem.itemInfo.totalProduct,
                        listener = this
                    )
                )
                .commitAllowingStateLoss()
        }
    }

    private fun observeNavigationResult() {
        getNavigationResult(
            R.id.screen_checkout,
            "isDirectRedirectToLogin")
        { isDirectRedirectToLogin: Boolean? ->
            if (isDirectRedirectToLogin == null) return@getNavigationResult
            
            if (isDirectRedirectToLogin) signIn()
        }
    }

    private fun updateActionButtons(isPaymentCheckout: Boolean) {
        if (isPaymentCheckout) {
            // Uses the current method, because the method collector updates buttons only while the
            // payment step is already active.
            updatePaymentButtonVisibility(paymentInfoViewModel.paymentMethodSelected.value)
        } else {
            hidePaymentButtons()
        }
    }

    private fun startPayPalCheckout() {
        // Runs in the fragment's scope, not the view's. On the first tap the token is requested
        // with payNow true, and the clientToken collector then builds the clients and tokenizes.
        // Later taps reuse the existing client.
        lifecycleScope.launch {
            try {
                paymentInfoViewModel.isLoading.value = true
                if (!::payPalClient.isInitialized) {
                    paymentInfoViewModel.getClientToken(true)
                } else {
                    payPalClient.tokenizePayPalAccount(requireActivity(), payPalRequest)
                }
            } catch (exception: Exception) {
                // Only exceptions thrown synchronously inside this block get here; it clears the
                // loading flag it set.
                paymentInfoViewModel.isLoading.value = false

                dataDogRepository.logError(
                    message = exception.message ?: exception.localizedMessage,
                    throwable = exception
                )
            }
        }
    }

    private fun updatePaymentButtonVisibility(paymentMethod: PaymentMethod?) {
        // Shows at most the one button that matches the method. For example, PAYPAL with
        // isShowPaypalPaymentOption false hides all four.
        screenBinding.buttonPlaceOrder.visibility = when {
            isCreditCardVisible(paymentMethod) -> View.VISIBLE
            else -> View.GONE
        }
        screenBinding.buttonPaypal.visibility = when {
            isPayPalVisible(paymentMethod) -> View.VISIBLE
            else -> View.GONE
        }
        screenBinding.buttonVenmo.visibility = when {
            isVenmoVisible(paymentMethod) -> View.VISIBLE
            else -> View.GONE
        }
        screenBinding.buttonKlarna.visibility = when {
            isKlarnaVisible(paymentMethod) -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun showCartItems(hasItems: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        // The module is added only once; false still commits an empty transaction and does not
        // remove an existing module.
        if (hasItems && childFragmentManager.findFragmentById(R.id.container_delivery_details) == null) {
            transaction.add(
                R.id.container_delivery_details,
                DeliveryDetailsFragment.newInstance(
                    paymentInfoViewModel.contactInfoEmail.text.value ?: ""
                )
            )
        }
        transaction.commitAllowingStateLoss()
    }

    private fun hidePaymentButtons() {
        screenBinding.buttonPlaceOrder.visibility = View.GONE
        screenBinding.buttonPaypal.visibility = View.GONE
        screenBinding.buttonVenmo.visibility = View.GONE
        screenBinding.buttonKlarna.visibility = View.GONE
    }

    private fun setCheckoutState(isPaymentCheckout: Boolean) {
        // The two header flags are always opposites.
        checkoutViewModel.toggleHeader(isPaymentCheckout, !isPaymentCheckout)
        if (isPaymentCheckout) {
            // Runs each time the payment state is collected as true, including the replay when the
            // screen starts again.
            checkoutViewModel.callAttributionAPIs()
        }
        screenBinding.scrollCheckout.smoothScrollTo(0, 0)

        screenBinding.buttonProceedPayment.visibility = when {
            // INVISIBLE keeps the button's layout space, so the content below does not shift.
            isPaymentCheckout -> View.INVISIBLE
            else -> View.VISIBLE
        }

        // update action buttons
        updateActionButtons(isPaymentCheckout)
        // update disclaimer
        setDisclaimerText()

        screenBinding.textPaymentTermsAndConditions.visibility = when {
            !isPaymentCheckout -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun setDisclaimerText() {
        val binding = screenBinding
        // The first visible button wins; when none is visible, as in the review step, the credit
        // card value is used.
        val paymentOption = when {
            binding.buttonPlaceOrder.isVisible -> getString(R.string.label_credit_debit_card_payment_option)
            binding.buttonPaypal.isVisible -> getString(R.string.label_paypal_payment_option)
            binding.buttonVenmo.isVisible -> PaymentMethod.VENMO.value
            binding.buttonKlarna.isVisible -> PaymentMethod.KLARNA.value
            else -> PaymentMethod.CREDIT_CARD.value
        }!!
        checkoutDelegate.setTermsAndConditionsAccordingToPaymentMethod(
            checkoutViewModel.passportIncluded.value,
            screenBinding.textPaymentTermsAndConditions,
            paymentOption
        )
    }

    private fun showGiftMessageDialog(isShouldShow: Boolean) {
        // false does nothing, so a dialog that is already showing stays open.
        if (isShouldShow) {
            giftMessageDialog?.let {
                if (it.isShowing) it.dismiss()
            }

            // The HTML line breaks separate the two strings, and the whole text, both strings
            // included, is then parsed as HTML.
            val builder = SpannableStringBuilder(
                "${getString(R.string.copy_screen_checkout_no_gift_message)}<br/><br/>"
            ).also {
                it.append(getString(R.string.copy_screen_checkout_no_gift_message_question))
            }

            // Positive scrolls to the first item without a message; negative marks every cart item
            // as having no gift message.
            giftMessageDialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.label_screen_checkout_oops))
                .setMessage(Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY))
                .setCancelable(true)
                .setPositiveButton(
                    getString(R.string.label_screen_checkout_send_gift_message)
                ) { dialog, _ ->
                    scrollToFirstCartItemWithoutMessage()
                    dialog?.dismiss()
                }
                .setNegativeButton(
                    getString(R.string.label_screen_checkout_continue_no_message)
                ) { dialog, _ ->
                    checkoutViewModel.addNoGiftMessageToAllCartItems()
                    dialog?.dismiss()
                }
                .show()
        }
    }

    // The safe cast yields null when the delivery details module has not been added, and then
    // nothing happens.
    private fun scrollToFirstCartItemWithoutMessage() {
        (childFragmentManager.findFragmentById(R.id.container_delivery_details) as? DeliveryDetailsFragment)
            ?.scrollToFirstCartItemWithoutMessage()
    }

    private fun signIn() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let {
            loginScreenViewModel.onWebSignIn(it)
        }
    }

    private fun scrollToFieldError(fieldError: String?) {
        // With y 1000 and height 600, the position is 1000 + 600 / 3 = 1200 (height / 3 is
        // whole-number division).
        val viewContainer: View = screenBinding.containerPaymentInformation
        // A third of the payment section's height, added to its position.
        val cartItemPosition =
            (viewContainer.y + viewContainer.height / 3).toInt()

        // A null key returns early and an unknown key scrolls nowhere. In the example above, email
        // keys go to bottom 1600 − 1200 = 400, address keys to 1200 and card keys to top 1000.
        when (fieldError ?: return) {
            "email", jbf6758ac.k304859ae("11256") ->
                screenBinding.scrollCheckout.smoothScrollTo(
                    0,
                    viewContainer.bottom - cartItemPosition
                )
            "firstName", "lastName", "address1", "address2", "city", "state", "zipCode", "country",
            "invalidBillingAddress" ->
                screenBinding.scrollCheckout.smoothScrollTo(
                    0,
                    cartItemPosition
                )
            "nameOnCreditCard", "accountNumber", "expirationYear", jbf6758ac.k304859ae("11255"),
            jbf6758ac.k304859ae("11254") ->
                screenBinding.scrollCheckout.smoothScrollTo(
                    0,
                    viewContainer.top
                )
        }
    }
}
