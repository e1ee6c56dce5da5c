/*
 * Shows a subscription's product details screen, using its own view model and also handing it the
 * parent fragment's SubscriptionViewModel through initSubscriptionViewModel. Boolean navigation
 * results, all registered for the product-details destination, drive the refreshes: one reloads
 * details, one refreshes state with the gift message, and one reloads details and flags the
 * previous back stack entry to refresh the listing. onStart clears and re-registers the
 * cancellation result, then reloads only when the view model asks for it and the cancellation flag
 * is still null. View-scoped coroutines turn loading and error state into a dialog and toasts.
 */
package app.subscription.cancel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.base.ui.BindingFragment
import app.strings.StringLookup
import app.support.AccessibilityHelper
import app.support.DialogHelper
import app.support.NavigationResults
import app.support.showToast
import app.support.valueOrDefault
import app.ui.binding.SubscriptionProductDetailsBinding2 as SubscriptionProductDetailsBinding
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.subscriptionsettings.SubscriptionViewModel
import kotlinx.coroutines.launch

class SubscriptionProductDetailsFragment :
    BindingFragment<SubscriptionProductDetailsBinding>() {
    /**
     * Scoped to this fragment and set as the binding's variable in onCreateBinding, so the layout
     * reads from the same instance.
     */
    private val viewModel: SubscriptionProductDetailsViewModel by viewModels()
    /**
     * Owned by the parent fragment, so any fragment asking the same parent gets the same instance;
     * requireParentFragment throws when there is no parent.
     */
    private val subscriptionViewModel: SubscriptionViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Built on first use, which must come after attach because it calls requireContext.
     */
    private val loadingDialog by lazy {
        LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): SubscriptionProductDetailsBinding {
        return SubscriptionProductDetailsBinding.inflate(inflater, container, false).apply {
            // The qualified this is needed because inside apply a bare viewModel would name the
            // binding's own property.
            viewModel = this@SubscriptionProductDetailsFragment.viewModel
        }
    }

    companion object {
        const val REFRESH_SUBSCRIPTION_DETAILS = "refreshSubscriptionDetails"
        const val CANCELLED_SUBSCRIPTION_NOTIFY = "cancelSubscriptionNotify"
        const val REFRESH_GIFT_MESSAGE = "refreshGiftMessage"
        @JvmField
        val REFRESH_SUBSCRIPTION_LISTING: String = StringLookup.lookup("11370")
        const val REFRESH_SUBSCRIPTION_DETAILS_AFTER_UPDATING_STATUS =
            "refreshSubscriptionDetailsAfterUpdatingStatus"
        const val RULE_ID = "ruleId"
    }

    override fun onStart() {
        super.onStart()
        // Runs first on every start, so a cancellation flag left from an earlier start is reset to
        // null before the check below.
        observeSubscriptionCancelResult()
        // Reload details when requested and no cancellation result has arrived
        if (viewModel.needToCallSubscriptionDetailsAndGiftMessageAPI.value.valueOrDefault()) {
            if (viewModel.hasSubscriptionOfCurrentProductBeenCancelled == null) {
                // True only when the current destination is this screen, false when another
                // destination sits on top.
                viewModel.navigateToOutageScreen =
                    findNavController().currentDestination?.id == R.id.screen_subscription_product_details
                viewModel.loadSubscriptionDetails()
                viewModel.refreshSubscriptionState()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the fragment was recreated, so the edit-click flag is cleared
        // and the interval collector does not replay the edit action.
        if (savedInstanceState != null) {
            viewModel.isClickedOnReoccurrenceEditIcon = false
        }
        // Each registration listens for one key on this destination; a false result is ignored.
        NavigationResults.getNavigationResult<Boolean>(
            this,
            R.id.screen_subscription_product_details,
            REFRESH_SUBSCRIPTION_DETAILS
        ) { onResult ->
            if (onResult) {
                viewModel.loadSubscriptionDetails()
            }
        }
        NavigationResults.getNavigationResult<Boolean>(
            this,
            R.id.screen_subscription_product_details,
            REFRESH_GIFT_MESSAGE
        ) { onResult ->
            if (onResult) {
                viewModel.refreshSubscriptionState(refreshGiftMessage = true)
            }
        }
        NavigationResults.getNavigationResult<Boolean>(
            this,
            R.id.screen_subscription_product_details,
            REFRESH_SUBSCRIPTION_DETAILS_AFTER_UPDATING_STATUS
        ) { onResult ->
            if (onResult) {
                viewModel.loadSubscriptionDetails()
                // After a status change, the listing behind this screen is also out of date.
                requestSubscriptionListingRefresh()
            }
        }
        collectViewModelFlows()
        setAccessibilityDelegates()
        setPaymentInfoClickListener()
        // Called after the collectors are launched.
        viewModel.initSubscriptionViewModel(subscriptionViewModel)
    }

    /**
     * Shows the payment info message when the info icon is clicked.
     **/
    private fun setPaymentInfoClickListener() {
        binding.imgPaymentInfo.setOnClickListener {
            DialogHelper.showMessageDialog(
                requireContext(),
                message = resources.getString(R.string.subscription_payment_info)
            )
        }
    }

    /**
     * Collects and observes ViewModel flows.
     */
    private fun collectViewModelFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps these collectors alive while the view exists, even when stopped, and
            // cancels them when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.errorMessage.observe(viewLifecycleOwner) { response ->
                        showErrorMessage(response)
                    }
                }
                launch {
                    viewModel.isLoading.collect { isLoading ->
                        showLoadingDialog(isLoading)
                    }
                }
                launch {
                    viewModel.intervalDurationData.collect {
                        // An interval emission only acts when the edit icon was clicked before, so
                        // the edit waits for the data.
                        if (viewModel.isClickedOnReoccurrenceEditIcon) {
                            viewModel.handleReoccurrenceEditIconClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the message as a toast unless it is null or blank.
     **/
    private fun showErrorMessage(message: String?) {
        // Null, empty and whitespace-only messages show nothing.
        if (!message.isNullOrBlank()) {
            showToast(requireContext(), message, true)
        }
    }

    private fun showLoadingDialog(isLoading: Boolean) {
        // Even a first false value builds the lazy dialog, because dismiss touches it.
        if (isLoading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Sets the subscription listing refresh flag on the previous back stack entry.
     **/
    private fun requestSubscriptionListingRefresh() {
        // Does nothing when there is no previous back stack entry.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "refreshSubscriptionListing", true
        )
    }

    /**
     * Sets accessibility roles.
     **/
    private fun setAccessibilityDelegates() {
        // The terms text gets the "Link" role.
        AccessibilityHelper.setAccessibilityRole(
            binding.textSubscriptionTermsConditionDetails,
            "Link"
        )
    }

    /**
     * Observes the cancellation result of the product details screen.
     **/
    private fun observeSubscriptionCancelResult() {
        viewModel.hasSubscriptionOfCurrentProductBeenCancelled = null
        NavigationResults.getNavigationResult<Boolean?>(
            this,
            R.id.screen_subscription_product_details,
            StringLookup.lookup("11371")
        ) { onResult ->
            var updateSubscriptionListing = false
            // The result has three states: true marks the product cancelled and refreshes the
            // listing, false stores false, and null stores null.
            if (onResult == true) {
                viewModel.hasSubscriptionOfCurrentProductBeenCancelled = true
                updateSubscriptionListing = true
            } else {
                viewModel.hasSubscriptionOfCurrentProductBeenCancelled =
                    if (onResult == false) false else null
            }
            // Only the true path refreshes the listing and calls dispatchEventBus.
            if (updateSubscriptionListing) {
                requestSubscriptionListingRefresh()
                dispatchEventBus()
            }
        }
    }
}
