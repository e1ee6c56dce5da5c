/*
 * Shows the subscription confirmation content inside a parent dialog fragment, binding its view
 * model to the layout and reacting to the model's streams. Once the view exists, observeViewModel
 * starts collectors that toggle a loading dialog and toast error messages. On cancel or success
 * they close the parent dialog. Success and skipping also set a flag on the previous back stack
 * entry so the details screen reloads.
 */
package com.example.mobile.client.ui.subscription.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.strings.StringLookup
import app.ui.binding.DialogSubscriptionConfirmationContentBinding
import app.gift.request.AddressVerificationState
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.support.showToast
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation.SubscriptionConfirmationViewModel
import kotlinx.coroutines.launch

class SubscriptionConfirmationContentFragment :
    BindingFragment<DialogSubscriptionConfirmationContentBinding>() {

    private val viewModel: SubscriptionConfirmationViewModel by viewModels()

    /**
     * Built on first access, which comes from the isLoading collector after the view exists, so
     * requireContext has a context; a first emission of false still builds it just to dismiss it.
     */
    private val loadingDialog: AlertDialog by lazy {
        LoadingDialogFactory.createWithDefaults(requireContext())
    }

    companion object {
        const val RULE_ID: String = "ruleId"

        @JvmField
        val STATUS: String = StringLookup.lookupStringFlagged("10457")
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DialogSubscriptionConfirmationContentBinding
        .inflate(inflater, container, false)
        .also {
            // Gives the layout's binding expressions access to the same view model the collectors
            // below read.
            it.viewModel = viewModel
        }

    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Closes the hosting DialogFragment; if the parent is some other kind of fragment, nothing
     * happens.
     */
    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    // Flags the subscription details screen to reload after the status was updated.
    private fun setRefreshRequiredResult() {
        // The flag goes on the details screen's entry, the one below this dialog; with none, no flag is written.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "refreshSubscriptionDetailsAfterUpdatingStatus",
            true
        )
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run while the view lifecycle is at least CREATED and are cancelled
            // when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // observe is itself tied to the view lifecycle, so this launch returns right
                    // after registering the observer.
                    viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
                        showErrorMessage(message = errorMessage)
                    }
                }
                launch {
                    viewModel.isLoading.collect { isLoading ->
                        showLoadingDialog(isLoading)
                    }
                }
                launch {
                    viewModel.dismissDialogEventType.collect {
                        // A null value means no pending event, so nothing happens.
                        if (it == null) {
                            return@collect
                        }

                        // Any state other than Cancelled or Success leaves the dialog open.
                        if (it == AddressVerificationState.Cancelled) {
                            dismiss()
                        } else if (it == AddressVerificationState.Success) {
                            setRefreshRequiredResult()
                            dismiss()
                        }
                    }
                }
                launch {
                    viewModel.isSubscriptionSkipped.collect { isSkipped ->
                        if (isSkipped) {
                            // Skipping requests a refresh but leaves this dialog open.
                            setRefreshRequiredResult()
                        }
                    }
                }
            }
        }
    }

    private fun showErrorMessage(message: String?) {
        // Null, empty or whitespace-only messages show no toast.
        if (!message.isNullOrBlank()) {
            showToast(requireContext(), message, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
