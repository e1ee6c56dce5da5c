/*
 * Shows one order's details: it reads the order number and zip codes from the fragment arguments,
 * asks OrderDetailsScreenViewModel to load them, and renders what its flows emit. Collectors
 * started with the view fill the product rows, with tracking and status text that can link to a
 * delivery page, and a billing section that depends on login state. They also drive the loading
 * and error dialogs. The modify and cancel buttons either open in-app screens or an external URL,
 * depending on flags in the view model. Going back always reports an order-modified result, taken
 * from the saved state handle of this back stack entry, to the previous destination.
 */
package app.ui.orderdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.CardType
import app.cart.model.LoginOrigin
import app.cart.model.OrderDetailEntry
import app.cart.model.PaymentMethod
import app.cart.model.PaymentProvider
import app.order.item.OrderItemDetails
import app.ui.binding.BillingDetailsGuestUserBinding
import app.ui.binding.ItemOrderDetailProductBinding
import app.ui.binding.ModuleBillingDetailsBinding
import app.ui.binding.ModuleViewOrderProductItemBinding
import app.ui.binding.ScreenOrderDetailsBinding
import app.support.AppConstants.KEY_IS_ORDER_MODIFIED as ORDER_MODIFIED_RESULT_KEY
import app.main.helpers.events.navigateTo
import app.main.helpers.events.navigateWithOptions
import app.support.orDefault as orDefaultString
import app.support.orDefault as orFalse
import app.support.setOrderModifiedResult
import app.support.showModifyOrderChangesInProgressDialog
import app.base.ui.BindingFragment
import com.shop.mobile.app.ui.content.billing.BillingDetailsViewModel
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.login2.LoginScreenViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import app.strings.StringLookup

/**
 * Uses three view models: the screen's own for order data, one for login state and one for the
 * billing card section.
 */
class OrderDetailsScreenFragment : BindingFragment<ScreenOrderDetailsBinding>() {

    /**
     * Lazy, so resources are read only when the name is first used, once the fragment is attached.
     */
    override val firebaseScreenName by lazy {
        resources.getString(R.string.order_details_screen)
    }

    /**
     * Hands the screen view model to the layout so its data-binding expressions can read screen
     * state.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenOrderDetailsBinding.inflate(inflater, container, false).apply {
            viewModel = this@OrderDetailsScreenFragment.viewModel
        }

    /**
     * Created through Koin with the fragment arguments as a parameter, or an empty Bundle when
     * there are none.
     */
    private val loginScreenViewModel: LoginScreenViewModel by koinViewModel {
        parametersOf(arguments ?: Bundle())
    }

    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation but not removal of
     * the fragment.
     */
    private val viewModel: OrderDetailsScreenViewModel by viewModels()

    private val billingDetailsViewModel: BillingDetailsViewModel by viewModels()

    /**
     * Set in onCreate; showLoading depends on it, so collectors must not start before onCreate has
     * run.
     */
    private lateinit var loadingDialog: androidx.appcompat.app.AlertDialog

    /**
     * Kept so that a new error dialog replaces a visible one instead of stacking on top of it.
     */
    private var apiErrorDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Stays null until the saved-state flow emits; navigateBack reads null as false.
     */
    private var isOrderModified: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, not per view, so it is reused if the view is
        // recreated.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        registerBackCallback()
        // Read later by navigateBack; a missing argument gives false.
        viewModel.isFromTrackOrderScreen =
            arguments?.getBoolean(StringLookup.lookupStringFlagged("11543"), false).orFalse()

        // The order number falls back to orDefault when absent, while the two zip codes stay
        // nullable and go to the loader as they are.
        val orderNumber = arguments?.getString(ARG_ORDER_ID).orDefaultString()
        val recipientsZipCode = arguments?.getString(ARG_RECIPIENT_ZIPCODE)
        val billingZipCode = arguments?.getString("billingZipCode")

        // Starts before the loading collectors, so a modified flag written by a later screen is
        // picked up when this view returns.
        observeNavigationResult()

        // Every child runs only once the view reaches STARTED, and all are cancelled together with
        // the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch { viewModel.isLoading.collect { showLoading(it) } }
            launch { viewModel.orders.collect { populateOrders(it) } }
            launch { viewModel.billingDetails.collect { populateBillingDetails(it) } }
            launch { viewModel.isShowApiErrorDialog.asFlow().collect { showApiErrorDialog(it) } }
            // Runs in its own child coroutine so the collectors above keep running; the results
            // reach the UI only through those flows.
            launch { viewModel.loadOrderDetails(orderNumber, recipientsZipCode, billingZipCode) }
            launch {
                // A login change re-renders billing with the latest loaded value, which switches
                // between the full billing card and the guest sign-in layout.
                loginScreenViewModel.isLoggedIn.collect {
                    populateBillingDetails(viewModel.billingDetails.value)
                }
            }
        }

        binding.buttonCancel.setOnClickListener {
            cancelOrder()
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) loadingDialog.show() else loadingDialog.dismiss()
    }

    /**
     * An open dialog is dismissed first so at most one is shown; the dialog cannot be cancelled,
     * so tapping OK and leaving the screen is the only way out.
     */
    private fun showApiErrorDialog(isShowApiErrorDialog: Boolean) {
        if (isShowApiErrorDialog) {
            if (apiErrorDialog?.isShowing.orFalse()) apiErrorDialog?.dismiss()
            apiErrorDialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.copy_screen_order_details_error_loading)
                .setCancelable(false)
                .setPositiveButton(R.string.label_ok) { _, _ -> navigateBack() }
                .show()
        } else {
            if (apiErrorDialog?.isShowing.orFalse()) apiErrorDialog?.dismiss()
        }
    }

    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    /**
     * The result is set before navigating so the previous destination can read it. Coming from
     * track order while logged in pops back to the home graph, keeping it, and then opens the
     * account screen; any other case just navigates up.
     */
    private fun navigateBack() {
        setOrderModifiedResult(findNavController(), isOrderModified.orFalse())
        if (viewModel.isFromTrackOrderScreen && loginScreenViewModel.isAccountLoggedIn()) {
            val navOptions = androidx.navigation.NavOptions.Builder()
                .setPopUpTo(R.id.home_nav_graph, false)
                .build()
            eventBus.navigateWithOptions(R.id.screen_account, null, navOptions)
        } else {
            findNavController().navigateUp()
        }
    }

    private fun observeNavigationResult() {
        // The handle belongs to this screen's own back stack entry, which a screen pushed on top
        // writes its result into.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view is started again, and getStateFlow gives
            // false until a value is stored under the key.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                savedStateHandle?.getStateFlow(ORDER_MODIFIED_RESULT_KEY, false)?.collect { modified ->
                    isOrderModified = modified
                }
            }
        }
    }

    /**
     * Clears the container first, so each emission replaces the rows instead of adding to them.
     */
    private fun populateOrders(orders: List<OrderDetailEntry.Order>?) {
        binding.viewProductDetails.clearItems()
        orders?.forEach { orderProductItemDetail ->
            val orderViewBinding =
                ModuleViewOrderProductItemBinding
                    .inflate(LayoutInflater.from(requireContext()))

            orderViewBinding.order = orderProductItemDetail
            orderViewBinding.orderItemDetails = orderProductItemDetail.primaryOrderItemDetails
            orderViewBinding.isModifyOrder = orderProductItemDetail.isOrderCanBeModified()

            // Reused for each product row to bind the item and a click that opens its product
            // page.
            val openOrderLayout: (ItemOrderDetailProductBinding, OrderItemDetails) -> Unit =
                { binding, product ->
                    binding.orderItemDetails = product
                    binding.onGoToPdp = View.OnClickListener { handleGoToPdpClick(product, it) }
                }

            orderProductItemDetail.orderItemDetails?.forEach {
                ItemOrderDetailProductBinding
                    .inflate(LayoutInflater.from(requireContext())).also { layoutBinding ->
                        openOrderLayout(layoutBinding, it)
                        // With no tracking number, the fallback text is shown instead.
                        val trackingString =
                            orderProductItemDetail.trackingNumber ?: getString(R.string.text_module_view_order_product_item_no_tracking_number)
                        val trackingSpannableString = SpannableString(trackingString)
                        var trackingSpannableText: CharSequence? = trackingSpannableString
                        val statusDescription = orderProductItemDetail.statusDescription ?: ""
                        val statusSpannableString = SpannableString(statusDescription)

                        // Spans are added only for a non-blank delivery link. For tracking "1Z9"
                        // and status "Shipped", the link spans cover 0 to 3 and 0 to 7. With no
                        // tracking number the end is 0, so the fallback text gets an empty span
                        // and stays plain.
                        orderProductItemDetail.deliveryLink?.let { link ->
                            if (link.isNotBlank()) {
                                // Opens the delivery link when the tracking number or status is tapped
                                val linkSpan = object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                                    }
                                }

                                // The same ClickableSpan is set on both strings, so a tap on
                                // either one opens the same link.
                                trackingSpannableString.setSpan(
                                    linkSpan,
                                    0,
                                    orderProductItemDetail.trackingNumber?.length ?: 0,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                val blueColor =
                                    ContextCompat.getColor(requireContext(), R.color.blue)
                                trackingSpannableString.setSpan(
                                    ForegroundColorSpan(blueColor),
                                    0,
                                    orderProductItemDetail.trackingNumber?.length ?: 0,
                                    0
                                )

                                statusSpannableString.setSpan(
                                    linkSpan,
                                    0,
                                    orderProductItemDetail.statusDescription?.length ?: 0,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                val blueStatusColor =
                                    ContextCompat.getColor(requireContext(), R.color.blue)
                                statusSpannableString.setSpan(
                                    ForegroundColorSpan(blueStatusColor),
                                    0,
                                    orderProductItemDetail.statusDescription?.length ?: 0,
                                    0
                                )

                                // ClickableSpan receives taps only when the TextView uses
                                // LinkMovementMethod.
                                layoutBinding.textTracking.movementMethod =
                                    LinkMovementMethod.getInstance()
                                layoutBinding.textStatusDescription.movementMethod =
                                    LinkMovementMethod.getInstance()
                            }
                        }

                        // A blank tracking string, such as an empty tracking number, is replaced
                        // by the plain no-tracking text.
                        layoutBinding
                            .textTracking
                            .text =
                            trackingSpannableText?.takeIf { it.isNotBlank() }
                                ?: getString(R.string.text_module_view_order_product_item_no_tracking_number)

                        layoutBinding
                            .textStatusDescription
                            .text = statusSpannableString

                        orderViewBinding
                            .containerOrderItem
                            .addView(layoutBinding.root)
                    }
            }

            // The order rides on the button's tag, so the shared click handler can recover which
            // order was tapped.
            with(orderViewBinding.buttonModify) {
                tag = orderProductItemDetail
                setOnClickListener { handleModifyButtonClick(it) }
            }
            binding.viewProductDetails.addItem(orderViewBinding.root)
        }
    }

    private fun handleGoToPdpClick(item: OrderItemDetails, view: View) {
        viewModel.goToPdp(item)
    }

    private fun handleModifyButtonClick(view: View) {
        // Returns quietly when the tag holds no order.
        val order = (view.tag as? OrderDetailEntry.Order) ?: return
        // An order with a pending update cannot be modified again; a dialog is shown instead.
        if (order.isPendingUpdate) {
            requireContext().showModifyOrderChangesInProgressDialog()
            return
        }
        // The native flow logs a tracking event and passes the order to the modify screen;
        // otherwise the orders page URL opens in an external viewer.
        if (viewModel.isNativeModifyOrder) {
            viewModel.trackModifyOrderClickEvent()
            eventBus.navigateTo(
                R.id.screen_order_modify,
                bundleOf("orderProductItemDetail" to order)
            )
        } else {
            val url = resources.getString(R.string.links_my_orders)
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            )
        }
    }

    private fun handleLoginButtonClick(view: View?) {
        // Sets the origin to REAUTH before web sign-in begins.
        loginScreenViewModel.loginOrigin.value = LoginOrigin.REAUTH
        loginScreenViewModel.onWebSignIn(requireActivity())
    }

    /**
     * Rebuilds the whole section on each call. Both the billing flow and login changes call it, so
     * it must be safe to run repeatedly with the same or a null value.
     */
    private fun populateBillingDetails(billingDetails: OrderDetailEntry.BillingDetails?) {
        binding.viewBillingDetails.clearItems()
        if (loginScreenViewModel.isAccountLoggedIn()) {
            val billingDetailsLayout =
                ModuleBillingDetailsBinding.inflate(LayoutInflater.from(requireContext()))
            billingDetailsLayout.lifecycleOwner = viewLifecycleOwner
            billingDetailsLayout.viewModel = billingDetailsViewModel

            // Klarna is matched against the provider value without regard to case, and it takes
            // priority over the payment method.
            if (billingDetails?.thirdPartyType != null &&
                billingDetails.thirdPartyType.equals(PaymentProvider.KLARNA_K4.value, ignoreCase = true)
            ) {
                billingDetailsLayout.icCardType.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_klarna
                    )
                )
            } else {
                // The card type is the first brand whose name equals the payment method, or NONE
                // when none match.
                val cardTypeLocal = CardType.values().firstOrNull {
                    it.toBrandName() == billingDetails?.paymentMethod
                } ?: CardType.NONE
                // Wallet methods are checked before the card brand, so PayPal, Apple Pay and
                // Google Pay get their own icons.
                val iconRes = when (billingDetails?.paymentMethod) {
                    PaymentMethod.PAYPAL.value -> R.drawable.ic_paypal
                    PaymentMethod.APPLE_PAY.value -> R.drawable.ic_apple_pay
                    PaymentMethod.GOOGLE_PAY.value -> R.drawable.ic_google_pay
                    else -> cardTypeLocal.brandDrawableId
                }
                // A resource id of 0 means no icon, and the image is left unset.
                if (iconRes != 0) {
                    billingDetailsLayout.icCardType.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            iconRes,
                        )
                    )
                }
            }

            binding.viewBillingDetails.addItem(billingDetailsLayout.root)
            // Loaded after the view is added; billingDetails may be null here and is passed on as
            // it is.
            billingDetailsViewModel.loadDetails(billingDetails)
        } else {
            // A logged-out user gets a sign-in prompt instead of billing data.
            val billingDetailsLayout =
                BillingDetailsGuestUserBinding.inflate(LayoutInflater.from(requireContext()))

            billingDetailsLayout.buttonSignIn.setOnClickListener {
                handleLoginButtonClick(it)
            }
            binding.viewBillingDetails.addItem(billingDetailsLayout.root)
        }
    }

    private fun cancelOrder() {
        // The cancel click is tracked before either path is taken.
        viewModel.trackModifyOrderCancelClick()
        if (viewModel.isNativeCancelOrder) {
            openCancelOrderScreen()
        } else {
            val url = resources.getString(R.string.links_my_orders)
            // The intent action comes from StringLookup and is opened with the orders page URL.
            val cancelOrderAction = StringLookup.lookupStringFlagged("11538")

            startActivity(
                Intent(
                    cancelOrderAction,
                    Uri.parse(url),
                )
            )
        }
    }
    /**
     * Does nothing while orders are null. More than one order opens the multiple-cancel screen, so
     * a size of 2 goes there, while 1 or an empty list opens the single cancel screen.
     */
    private fun openCancelOrderScreen() {
        val orderProductItemDetails =
            viewModel.orders.value
        orderProductItemDetails?.let {
            val name = if (it.size > 1)
                R.id.screen_multiple_order_cancel
            else
                R.id.screen_order_cancel
            // The bundle carries the whole order list, its size, the email and the root-level
            // cancel flag, all read from the view model at tap time.
            eventBus.navigateTo(
                name,
                bundleOf(
                    "email" to viewModel.orderEmailAddress.value,
                    "orderProductItemDetail" to viewModel.orders.value,
                    "orderItemsCount" to viewModel.orders.value?.size,
                    "rootLevelCancelFlag" to viewModel.isCancelFlagEnabledAtRootLevel.value
                ),
            )
        }
    }

    /**
     * Argument keys used when reading this screen's arguments.
     */
    companion object {
        const val ARG_ORDER_ID = "orderId"
        val ARG_BILLING_ZIPCODE = StringLookup.lookupStringFlagged("11536")
        const val ARG_RECIPIENT_ZIPCODE = "recipientZipCode"
        const val ARG_FROM_TRACK_ORDER_SCREEN = "fromTrackOrderScreen"
    }
}
