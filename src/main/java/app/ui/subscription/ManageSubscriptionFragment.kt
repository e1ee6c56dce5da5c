/*
 * Shows the user's subscriptions filtered by a selected status, and turns the view model's flows
 * into a loading dialog, error toasts and error dialogs. The binding gets the adapter, the view
 * model and a status click listener; picking a different status stores it and refreshes. Tapping
 * an entry opens its product details, and the older-subscriptions row asks the view model for the
 * next page. A true navigation result from another screen also triggers a refresh. Dialogs are
 * created in onCreate and closed in onDestroyView so none outlive the view.
 */
package app.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.base.ui.BindingFragment
import app.subscription.listing2.SubscriptionListingEntry
import app.subscription.listing2.SubscriptionStatus
import app.support.NavigationResults
import app.support.events.navigateTo
import app.support.orDefault
import app.support.showToast
import app.ui.binding.ManageSubscriptionBinding2
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.strings.jbf6758ac
import kotlinx.coroutines.launch

class ManageSubscriptionFragment : BindingFragment<ManageSubscriptionBinding2>() {

    val viewModel: ManageSubscriptionViewModel by viewModels()
    /**
     * Built lazily because requireContext needs an attached fragment; the first access, in
     * onCreateBinding, happens after attachment.
     */
    val adapter: SubscriptionAdapter by lazy {
        SubscriptionAdapter(
            context = requireContext(),
            onViewSubscriptionClicked = ::onViewSubscriptionClicked,
            onOlderSubscriptionClicked = ::onViewOlderSubscriptionClicked
        )
    }

    /**
     * Assigned in onCreate, which runs before any view callback that shows it; onDestroyView still
     * checks isInitialized before touching it.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Keeps the last error dialog so a newer one can replace it and onDestroyView can close it.
     */
    private var errorMessageDialog: AlertDialog? = null

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ManageSubscriptionBinding2.inflate(inflater, container, false).apply {
            this.adapter = this@ManageSubscriptionFragment.adapter
            this.viewModel = this@ManageSubscriptionFragment.viewModel
            this.subscriptionStatusClickListener = object : SubscriptionStatusClickListener {
                override fun onSubscriptionStatusClicked(subscriptionStatus: SubscriptionStatus) {
                    val viewModel = this@ManageSubscriptionFragment.viewModel
                    // Tapping the status that is already selected does nothing, so no redundant
                    // refresh is started.
                    if (viewModel.selectedSubscriptionStatus.value != subscriptionStatus) {
                        viewModel.updateSelectedSubscriptionStatus(subscriptionStatus)
                        viewModel.refresh()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

        // A non-null savedInstanceState means the fragment is being recreated, so the view event
        // is tracked only on first creation.
        if (savedInstanceState == null) {
            viewModel.trackViewAccountSubscriptionEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNavigationResult()
        observeViewModelState()
        setAccessibilityDelegates()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including returns from other screens; whether anything is loaded is
        // left to the view model.
        viewModel.reloadIfEmpty()
    }

    override fun onDestroyView() {
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        errorMessageDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroyView()
    }

    private fun onViewSubscriptionClicked(entry: SubscriptionListingEntry.SubscriptionProductDetail) {
        viewModel.trackSubscriptionItemClickEvent(entry.subscriptionStatus)
        // Only the rule id travels to the details screen.
        eventBus.navigateTo(
            screenId = R.id.screen_subscription_product_details,
            bundle = bundleOf(
                "ruleId" to entry.ruleId,
            )
        )
    }

    private fun onViewOlderSubscriptionClicked() {
        viewModel.loadNextPage()
    }

    private fun observeNavigationResult() {
        // A false result is ignored; only true triggers a refresh.
        NavigationResults.getNavigationResult(
            fragment = this,
            destinationId = R.id.screen_manage_subscription,
            key = jbf6758ac.k304859ae("11442")
        ) { result: Boolean ->
            if (result) {
                viewModel.refresh()
            }
        }
    }

    private fun observeViewModelState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and are cancelled on stop,
            // then relaunched on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.isLoading.collect { isVisible ->
                        showLoadingDialog(isVisible)
                    }
                }

                launch {
                    viewModel.errorMessage.collect { errorMessage ->
                        showToast(errorMessage)
                        // Clears the message in the view model once it has been handed to the
                        // toast.
                        viewModel.resetErrorMessage()
                    }
                }

                launch {
                    viewModel.errorDialogMessage.collect { errorMessage ->
                        if (!errorMessage.isNullOrBlank()) {
                            showErrorDialog(errorMessage)
                            viewModel.resetErrorDialogMessage()
                        }
                    }
                }

                launch {
                    viewModel.items.collect { items ->
                        adapter.selectedSubscriptionStatus = viewModel.selectedSubscriptionStatus.value
                        adapter.submitList(items)
                    }
                }
            }
        }
    }

    private fun setAccessibilityDelegates() {
        binding.recyclerSubscriptions.setAccessibilityDelegateCompat(
            RealItemAccessibilityDelegate(
                recyclerView = binding.recyclerSubscriptions
            )
        )
    }

    /**
     * Expression body; both branches only show or hide the same dialog.
     */
    private fun showLoadingDialog(isVisible: Boolean) = if (isVisible) {
        loadingDialog.show()
    } else {
        loadingDialog.dismiss()
    }

    private fun showErrorDialog(errorMessage: String?) {
        // A dialog still on screen is dismissed first, so at most one error dialog is visible.
        if (errorMessageDialog?.isShowing.orDefault()) {
            errorMessageDialog?.dismiss()
        }

        // The positive button has no listener; tapping it just closes the dialog, as is the
        // default for alert dialog buttons.
        errorMessageDialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(errorMessage)
            .setCancelable(true)
            .setPositiveButton(
                context?.getString(R.string.label_ok),
                null
            )
            .show()
    }

    private fun showToast(message: String?) {
        // Null or blank messages produce no toast.
        if (message.isNullOrBlank()) {
            return
        }
        requireContext().showToast(
            message = message,
            isLong = true
        )
    }
}
