/*
 * Fragment showing subscription disclaimer content through a binding tied to a shared
 * SubscriptionViewModel. It asks the view model for the disclaimer detail in onCreate when
 * arguments are present, then in onViewCreated observes the view model. Error messages appear as
 * toasts, and the loading flag shows or hides a modal dialog while the view is at least started.
 */
package app.ui.subscriptionsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.ContentSubscriptionDisclaimerBinding
import app.support.showToast
import app.base.ui.BindingFragment as BaseFragment
import androidx.databinding.ViewDataBinding
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.launch

class SubscriptionDisclaimerContentFragment : BaseFragment<ViewDataBinding>() {
    // Shared with the primary navigation fragment of the parent's fragment manager, if there is one.
    private val viewModel: SubscriptionViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().parentFragmentManager.primaryNavigationFragment ?: this
        },
    )

    /**
     * Built in onCreate, which runs before onViewCreated starts the observers that use it.
     */
    private lateinit var loadingDialog: AlertDialog

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ContentSubscriptionDisclaimerBinding =
        ContentSubscriptionDisclaimerBinding
            .inflate(inflater, container, false)
            .apply {
                // The qualified receiver is needed because inside apply, viewModel names the
                // binding's own property.
                viewModel = this@SubscriptionDisclaimerContentFragment.viewModel
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        // Runs once per fragment creation, not on each view recreation, so returning from the back
        // stack does not fetch again.
        if (arguments != null) viewModel.fetchSubscriptionDisclaimerDetail()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    private fun showErrorMessage(message: String) {
        // An empty message, such as one cleared after display, shows no toast.
        if (message.isNotEmpty()) {
            showToast(requireContext(), message, true)
        }
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) loadingDialog.show() else loadingDialog.dismiss()
    }

    private fun observeState() {
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showErrorMessage)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so the dialog only changes
            // while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.isLoading.collect(::showLoadingDialog) }
            }
        }
    }
}
