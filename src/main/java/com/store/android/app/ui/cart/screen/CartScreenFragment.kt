/*
 * Drives the cart screen: it reads launch arguments to route to login or checkout, then binds the
 * product list, app bar, passport panels and recommendation carousel to flows exposed by
 * CartViewModel. Each onStart reloads the cart and restarts a single job of collectors, whose
 * values swap child fragments into fixed containers or show dialogs and a loading dialog. User
 * actions from the adapter, the passport fragments and the dialogs go back into the view model,
 * with quantity edits debounced per item on a main-thread Handler. A Mutex serialises the
 * pre-checkout sign-in flag between a background check and the sign-in result listener.
 */
package com.store.android.app.ui.cart.screen

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.MainActivityViewModel
import app.resources.R
import app.cart.model.Addon
import app.cart.model.AddonCategory
import app.cart.model.CartModels.CartItem2 as CartItem
import app.cart.model.ContentSection
import app.cart.model.ContentVariation
import app.cart.model.PassportAddOnState
import app.cart.model.ProductContent
import app.analytics.tracking.FeatureFlags
import app.ui.binding.CartScreenBinding
import app.base.ui.BindingFragment
import app.ui.content.appbar.AppBarFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleFragment
import passport.ui.addon.PassportAddOnFragment
import com.store.client.app.ui.passport.cart.PassportCartModuleFragment as PassportCartFragment
import ui.cart.CartViewModel
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.support.isFlowersApp
import app.support.mapState
import app.support.observeConnection
import app.support.onChildVisible
import app.support.showToast
import guard.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartScreenFragment :
    BindingFragment<CartScreenBinding>(),
    ProductCartAdapter.ProductCartListener,
    PassportAddOnFragment.PassportAddOnListener,
    PassportCartFragment.RemovePassportListener,
    org.koin.core.component.KoinComponent {

    companion object {
        @JvmField
        val ARG_IS_NAVIGATE_TO_LOGIN_SCREEN: String = StringDecoder.decode("11202")
        const val ARG_IS_NAVIGATE_TO_CHECKOUT_SCREEN = "isNavigateToCheckoutScreen"
        const val ARG_ADD_PASSPORT_TO_CART = "addPassportToCart"
        const val RECOMMENDED_PRODUCT_LIST_SIZE = 7
        /**
         * Key under which the navigation library stores the deep-link Intent in the fragment
         * arguments; read in onCreate.
         */
        const val ARG_DEEP_LINK_INTENT = "android-support-nav:controller:deepLinkIntent"
    }

    override val firebaseScreenName: String by lazy {
        resources.getString(R.string.screen_cart)
    }
    /**
     * Created in onCreateBinding; nullable so the recipients collector does nothing until the list
     * is set up.
     */
    private var productCartAdapter: ProductCartAdapter? = null
    /**
     * Created on the first quantity change and reused afterwards, so pending per-item updates stay
     * on one queue.
     */
    private var handler: Handler? = null
    /**
     * Assigned in onCreate, so setLoadingVisible must not run before onCreate.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Kept so observeCartFlows can cancel the previous collectors before starting new ones on each
     * onStart.
     */
    private var cartFlowsJob: Job? = null
    /**
     * Guards reads and writes of isShowPreCheckoutSignInScreen from checkPreCheckoutSignIn and the
     * fragment result listener.
     */
    private val mutex = Mutex()
    private var removeProductDialog: AlertDialog? = null
    private var invalidProductQuantityDialog: AlertDialog? = null

    private val activitySharedViewModel: MainActivityViewModel by activityViewModel()
    private val viewModel: CartViewModel by viewModel()
    private val apptimizeRepository: FeatureFlags by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        // Starts the background sign-in check before the arguments are read; it does not wait for
        // the check to finish.
        checkPreCheckoutSignIn()
        arguments?.let {
            val isNavigateToLoginScreen = it.getBoolean("isNavigateToLoginScreen")
            val deepLinkIntent: Intent? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        ARG_DEEP_LINK_INTENT,
                        Intent::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_DEEP_LINK_INTENT) as? Intent
                }
            // A deep link counts as a checkout redirect only when its URI host matches exactly; a
            // missing intent or URI yields false.
            val isNavigateToCheckoutScreenFromPush =
                deepLinkIntent?.data?.host == "notificationCheckoutPage"
            viewModel.userRedirectFromPushNotificationOrDeepLink =
                isNavigateToCheckoutScreenFromPush
            val isNavigateToCheckoutScreen =
                it.getBoolean(ARG_IS_NAVIGATE_TO_CHECKOUT_SCREEN) ||
                    isNavigateToCheckoutScreenFromPush

            // Login takes precedence: when both flags are set, only navigateToLoginScreen runs and
            // the checkout flag is never set.
            if (isNavigateToLoginScreen) {
                viewModel.navigateToLoginScreen()
            } else if (isNavigateToCheckoutScreen) {
                viewModel.setDirectNavigateToCheckoutScreen(true)
            }
        }
    }
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): CartScreenBinding {
        val cartBinding = CartScreenBinding.inflate(inflater, container, false)
        cartBinding.viewModel = viewModel
        arguments?.let {
            val addPassportToCart =
                it.getBoolean(ARG_ADD_PASSPORT_TO_CART, false)
            // Defaults to false, so a missing argument leaves the passport membership unchanged.
            if (addPassportToCart) {
                viewModel.setPassportMembership(true)
            }
        }
        setupProductList(cartBinding)
        return cartBinding
    }

    private fun checkPreCheckoutSignIn() {
        // Runs on the IO dispatcher because the account and variant lookups are suspend calls on
        // the shared activity view model.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!activitySharedViewModel.isAccountLoggedIn()) {
                // Fetches the variant name only once; later calls reuse the stored value.
                if (activitySharedViewModel.preCheckoutSignInABTestVariantName.value == null) {
                    activitySharedViewModel.getSignInPreCheckoutABTestVariantName()
                }
                // The check and the write happen under the lock, so a false set by the sign-in
                // result cannot be overwritten by a stale lookup. If the result arrives first, the
                // check sees false and skips; if it arrives later, it overwrites the looked-up
                // value.
                mutex.withLock {
                    // Only resolved again while the pre-checkout sign-in has not been turned off
                    if (viewModel.isShowPreCheckoutSignInScreen != false) {
                        viewModel.isShowPreCheckoutSignInScreen =
                            activitySharedViewModel.isRedirectToPreCheckoutSignIn()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.networkConnection.observeConnection(
            viewLifecycleOwner,
            eventBus = this.eventBus
        )
        setupFragmentResultListener()
        // The block restarts each time the view lifecycle reaches CREATED and is cancelled when
        // the view is destroyed; collect suspends, so the tracking setup runs once per start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.CREATED
            ) {
                setupClickstreamTracking()
                viewModel.passportItem.collect { showPassportAdded(it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The cart is reloaded on every start, not only on first creation, so returning from
        // another screen shows current contents.
        viewModel.loadCart()
        observeCartFlows()
    }

    override fun onPause() {
        super.onPause()
        viewModel.updateClickstreamEvent(false)
    }

    override fun onStop() {
        super.onStop()
        // Hides the loading dialog so it is not left attached while the fragment is stopped.
        setLoadingVisible(false)
    }

    private fun observeCartFlows() {
        cartFlowsJob?.cancel()
        // launchWhenStarted pauses these collectors while the fragment is below STARTED; each
        // child launch lets one flow suspend without blocking the others.
        cartFlowsJob = lifecycleScope.launchWhenStarted {
            launch { viewModel.title.collect { showAppBar(it.orEmpty()) } }
            launch { viewModel.recipients.collect { productCartAdapter?.dataList = it } }
            launch { viewModel.isLoading.collect { setLoadingVisible(it) } }
            launch { viewModel.errorMessage.collect { showErrorMessage(it) } }
            launch { viewModel.isInvalidQuantity.collect { showInvalidQuantityDialog(it) } }
            launch { viewModel.passportAddOn.collect { showPassportAddOn(it) } }
            // The emitted value is ignored; showRecommendedProducts reads the flow's current value
            // itself.
            launch { viewModel.recommendedProducts.collect { showRecommendedProducts() } }
            launch { viewModel.addons.collect { showAddonsSection(it) } }
        }
    }

    private fun setupFragmentResultListener() {
        // The key and bundle flag must match what the sign-in screen sends; any other result
        // leaves the flag untouched.
        setFragmentResultListener("requestKeySignInPreCheckout") { _, bundle ->
            if (bundle.getBoolean("isPreCheckoutLoginScreenDisplayedCompleted")) {
                lifecycleScope.launch {
                    mutex.withLock {
                        viewModel.isShowPreCheckoutSignInScreen = false
                    }
                }
            }
        }
    }

    private fun setupClickstreamTracking() {
        // Logs the impression only when the recommended container scrolls into view and the flag
        // is still false; onPause passes false back.
        binding.nsvCartContent.onChildVisible(binding.containerRecommendedProducts) {
            if (!viewModel.isClickstreamEventLogged.value) {
                viewModel.updateClickstreamEvent(true)
            }
        }
    }

    private fun showErrorMessage(errorMessage: String) {
        // An empty message is skipped, so the view model can clear the error without showing a
        // toast.
        if (errorMessage.isNotEmpty()) requireContext().showToast(errorMessage, true)
    }

    /**
     * Runs for every emission, including null, in which case the passport fragment gets a null
     * price.
     */
    private fun showPassportAdded(passPortItem: CartItem?) {
        val passportCartDescription =
            getString(R.string.label_screen_cart_passport_added_description)
        // allowStateLoss lets collectors replace child fragments after state is saved without
        // throwing.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.container_passport_added,
                PassportCartFragment(
                    description = passportCartDescription,
                    price = passPortItem?.itemInfo?.totalProduct,
                    listener = this@CartScreenFragment
                )
            )
        }
    }

    private fun setupProductList(binding: CartScreenBinding) {
        productCartAdapter = ProductCartAdapter(
            requireContext(),
            this
        )
        binding.recyclerProductCart.adapter = productCartAdapter
        binding.recyclerProductCart.layoutManager = LinearLayoutManager(requireContext())
        // Nested scrolling is turned off because the list sits inside the screen's
        // NestedScrollView, which handles scrolling.
        binding.recyclerProductCart.isNestedScrollingEnabled = false
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) loadingDialog.show() else {
            loadingDialog.dismiss()
        }
    }

    override fun onRemoveProduct(cartItemId: String) {
        showRemoveProductDialog(cartItemId)
    }

    override fun onClickPriceBreakDownLink(cartItem: CartItem) {
        viewModel.navigateToPriceBreakdownDialog(cartItem)
    }

    override fun onUpdateQuantity(cartItemId: String, quantity: Int) {
        val updateQuantity = Runnable {
            viewModel.updateQuantity(cartItemId, quantity)
        }
        // Debounce: only the last quantity change within a second is sent for each cart item
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        } else {
            // Clears the pending update for this cart item only; updates for other items stay
            // posted.
            handler?.removeCallbacksAndMessages(cartItemId.intern())
        }
        handler?.postAtTime(updateQuantity, cartItemId.intern(), SystemClock.uptimeMillis() + 1000L)
    }

    override fun onEditPersonalization(cartItem: CartItem) {
        viewModel.getPersonalizationProductDetails(cartItem)
    }

    override fun onAddToCart() {
        viewModel.setPassportMembership(true)
    }

    override fun onCheckedPassport(isChecked: Boolean) {
        viewModel.setPassportMembership(isChecked)
    }

    override fun onRemovePassport() {
        viewModel.setPassportMembership(false)
    }

    private fun showRemoveProductDialog(cartItemId: String) {
        // Dismisses any dialog still on screen so only one removal prompt shows; the new listener
        // captures this cartItemId.
        if (removeProductDialog?.isShowing == true) {
            removeProductDialog?.dismiss()
        }
        removeProductDialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.label_screen_cart_remove_item))
            .setMessage(getString(R.string.label_screen_cart_remove_item_message))
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.label_screen_cart_remove),
                DialogInterface.OnClickListener { dialog, which ->
                    removeCartItem(cartItemId, dialog, which)
                }
            )
            .setNegativeButton(
                getString(R.string.label_screen_cart_cancel),
                DialogInterface.OnClickListener { dialog, which -> dismissQuietly(dialog, which) }
            )
            .show()
    }

    private fun showInvalidQuantityDialog(shouldShow: Boolean) {
        // A false emission shows nothing and leaves an open dialog in place.
        if (shouldShow) {
            if (invalidProductQuantityDialog?.isShowing == true) {
                invalidProductQuantityDialog?.dismiss()
            }
            invalidProductQuantityDialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.label_screen_cart_invalid_qty))
                .setMessage(getString(R.string.error_invalid_quantity))
                .setCancelable(false)
                .setPositiveButton(
                    getString(R.string.label_ok),
                    DialogInterface.OnClickListener { dialog, which -> dismissDialog(dialog, which) }
                )
                .show()
        }
    }

    private fun showAddonsSection(addons: List<Addon>?) {
        // When the cart has no items nothing is shown; otherwise every addon's suggestions are
        // attached to the first item.
        val parentItemId = viewModel.recipients
            .mapState { recipients -> recipients.flatMap { it.cartItems } }
            .value.firstOrNull()?.cartItemId ?: return
        val cartItems =
            viewModel.recipients.value.flatMap { recipient ->
                recipient.cartItems
            }
        // Holds the last cart item whose product code equals an addon's first SKU id; each addon
        // is expected to have at least one SKU, since first() throws on an empty list.
        var compatibleProductDialog: CartItem? = null
        cartItems.forEach { cartItem ->
            addons?.forEach { addon ->
                if (cartItem.getProduct().productCode == addon.addonSkus.first().id) {
                    compatibleProductDialog = cartItem
                }
            }
        }
        // Example: items with codes A and B and addons whose first SKUs are B and C; the stored
        // item is B, so only the B addon is flagged. If two items each matched a different addon,
        // only the later item's addon would be flagged.
        val addOnProducts =
            addons?.map { addOn ->
                addOn.toContent(
                    parentItemId,
                    compatibleProductDialog?.getProduct()?.productCode == addOn.addonSkus.first().id
                )
            }
        val addonSection =
            ProductContent(
                title =
                resources.getString(
                    R.string.label_you_may_also_like
                ),
                subContents = addOnProducts.orEmpty(),
                experimentData = viewModel
                    .recommendedProductsResponse
                    .value?.campaign?.campaignDetails?.firstOrNull()
            )
        // Both this method and showRecommendedProducts overwrite the same blocks and container, so
        // whichever collector fires last decides what the carousel shows.
        viewModel.otherPageBlocks.value =
            listOf(
                ContentSection.VariantColorBlock(
                    content = addonSection,
                    variation = ContentVariation.WRAP_UP,
                    color = R.color.white
                )
            )

        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.container_recommended_products,
                CarouselModuleFragment(
                    addonSection.title,
                    "cart"
                )
            )
        }
    }

    private fun showRecommendedProducts() {
        val recommendedProducts =
            viewModel.recommendedProducts.value?.map { product ->
                product.copy(categoryName = AddonCategory.RECOMMENDED_PRODUCTS_CART.categoryName)
            }.orEmpty()
        val reviewedProduct = ProductContent(
            title = resources.getString(
                R.string.label_you_may_also_like
            ),
            subtitle = if (isFlowersApp()) {
                resources.getString(R.string.label_subtitle_for_recommendations)
            } else {
                null
            },
            subContents = recommendedProducts,
            experimentData = viewModel
                .recommendedProductsResponse
                .value?.campaign?.campaignDetails?.firstOrNull()
        )
        viewModel.otherPageBlocks.value =
            listOf(
                ContentSection.VariantColorBlock(
                    content = reviewedProduct,
                    variation = ContentVariation.PRODUCT,
                    color = R.color.white
                )
            )

        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.container_recommended_products,
                CarouselModuleFragment(
                    reviewedProduct.title,
                    "cart"
                )
            )
        }
    }

    private fun showAppBar(title: CharSequence) {
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.container_app_bar,
                AppBarFragment().apply {
                    arguments =
                        bundleOf(
                            "title" to title,
                            "hideBackButton" to true
                        )
                }
            )
        }
    }

    private fun showPassportAddOn(passportAddOn: PassportAddOnState?) {
        // A null state leaves any previously shown add-on fragment in place.
        passportAddOn ?: return
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.container_passport_add_on_bottom,
                PassportAddOnFragment(
                    state = passportAddOn,
                    ctaBgColor = R.color.button_primary_tint,
                    ctaTextColor = R.color.button_primary_text,
                    listener = this@CartScreenFragment
                )
            )
        }
    }

    private fun removeCartItem(id: String, dialog: DialogInterface, which: Int) {
        // Dismisses before removing, so the dialog is gone before the view model's update reaches
        // the list.
        dialog.dismiss()
        viewModel.removeItem(id)
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissQuietly(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Scrolls past the passport, product and recommendation sections; for example, heights of 120,
     * 800 and 400 px give a scroll y of 1320 px. Heights are zero before layout, so a call made
     * then scrolls to the top.
     */
    fun scrollToWrapUp() {
        binding.nsvCartContent.scrollTo(
            0,
            binding.containerPassportAdded.height +
                binding.constraintProducts.height +
                binding.containerRecommendedProducts.height
        )
    }
}
