/*
 * Runs a screen for cancelling a subscription and keeps its UI in step with the ViewModel. Loading
 * flags show or hide one shared dialog, non-blank error messages become toasts, and a true
 * cancelled flag builds a confirmation dialog. The current cancelled value is passed to the
 * previous back stack entry on back press, on the negative button and after cancellation, so the
 * calling screen can read it. The back callback and observers are tied to the view lifecycle.
 */
package com.example.mobile.app.ui.subscription.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.ui.binding.CancelSubscriptionBinding2 as CancelSubscriptionBinding
import app.support.DialogHelper
import app.support.showToast
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.launch
import app.strings.StringLookup
import app.subscription.cancel.ui.CancelSubscriptionViewModel

/**
 * Fragment for cancelling a subscription with loading UI, dialogs, and error handling.
 */
class CancelSubscriptionScreenFragment : BindingFragment<CancelSubscriptionBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so the instance outlives configuration
     * changes.
     */
    private val viewModel: CancelSubscriptionViewModel by viewModels()

    /**
     * Lazy, so requireContext() runs only on first use, after attach; the same instance is reused
     * so dismiss closes the dialog that show opened.
     */
    private val loadingDialog: AlertDialog by lazy {
        LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CancelSubscriptionBinding.inflate(inflater, container, false)
            .apply {
                // Hands the ViewModel to the binding so layout expressions can read its state.
                viewModel = this@CancelSubscriptionScreenFragment.viewModel
            }

    /**
     * Shows or dismisses the loading dialog.
     */
    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Shows a toast for a non-blank error message.
     */
    private fun showErrorMessage(message: String?) {
        // Null, empty or whitespace-only messages produce no toast.
        if (!message.isNullOrBlank()) {
            val context = requireContext()
            context.showToast(message, true)
        }
    }

    /**
     * Registers a callback to handle the device's back press.
     */
    private fun registerBackPressedCallback() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // enabled from the start, so it takes over the back press.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Must run before navigateUp, because after the pop previousBackStackEntry no
                    // longer points at the calling screen.
                    setSubscriptionResult()
                    findNavController().navigateUp()
                }
            }
        )
    }

    /**
     * Starts observers on the ViewModel's LiveData/Flow properties to update the UI in real time.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Children are relaunched each time the view lifecycle reaches CREATED again and are
            // cancelled when it drops below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                        showErrorMessage(message)
                    }
                }

                launch {
                    viewModel.isLoading.collect {
                        showLoadingDialog(it)
                    }
                }

                launch {
                    viewModel.isSubscriptionCancelled.collect {
                        // Only a true value reacts; false emissions are ignored.
                        if (it) {
                            showDialog()
                            setSubscriptionResult()
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the current cancellation state to the previous back stack entry.
     */
    private fun setSubscriptionResult() {
        val previousEntry = findNavController().previousBackStackEntry
        // With no previous entry, the safe calls skip the write. The value sent is whatever the
        // flag holds now, so leaving before cancellation sends its current value.
        previousEntry?.savedStateHandle?.set(StringLookup.get("11405"), viewModel.isSubscriptionCancelled.value)
    }

    /**
     * Displays a confirmation dialog for subscription cancellation actions.
     */
    private fun showDialog() {
        DialogHelper.build(
            context = requireContext(),
            title = resources.getString(R.string.cancel_subs_dialog_title),
            message = resources.getString(R.string.cancel_subs_dialog_message),
            false,
            onPositive = { dispatchEventBus() }
        )
    }

    /**
     * Registers the back press callback, the observers and the button listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressedCallback()
        observeViewModel()
        // Writes the result first and then calls dispatchEventBus.
        binding.btnNegative.setOnClickListener {
            setSubscriptionResult()
            dispatchEventBus()
        }
    }
}
