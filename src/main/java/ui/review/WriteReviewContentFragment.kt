/*
 * Lets the user rate a product and post a review through WriteReviewViewModel, from inside a
 * parent DialogFragment. onCreate builds the loading dialog and passes the product from the
 * arguments to the view model. onViewCreated wires the rating bar and post button and starts the
 * observers. Loading state shows or hides the dialog, non-empty errors become toasts, and a
 * successful post shows a dialog whose OK button closes the parent.
 */
package ui.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.resources.R
import app.ui.binding.ContentWriteReviewBinding
import app.support.showToast
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.strings.StringLookup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class WriteReviewContentFragment : BindingFragment<ContentWriteReviewBinding>() {

    companion object {
        const val ARG_PRODUCT = "product"
    }

    /**
     * Assigned in onCreate, so showLoadingDialog depends on onCreate having run before any loading
     * state arrives.
     */
    private lateinit var loadingDialog: AlertDialog

    val viewModel: WriteReviewViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ContentWriteReviewBinding {
        return ContentWriteReviewBinding.inflate(inflater, container, false).apply {
            // Gives the binding the view model so layout expressions can bind to it.
            viewModel = this@WriteReviewContentFragment.viewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        // With no arguments, the view model's product is left unset.
        arguments?.let { bundle ->
            viewModel.product = bundle.getParcelable(StringLookup.lookupStringFlagged("10540"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()

        // The rating is truncated to an Int, so a half-star rating of 3.5 is stored as 3.
        binding.rbScore.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.score.value = rating.toInt()
        }

        binding.buttonPostReview.setOnClickListener {
            // The isAdded check stops showSuccessDialog from calling requireContext if the
            // fragment was detached while the post ran.
            viewModel.postReview { if (isAdded) showSuccessDialog() }
        }
    }

    private fun showErrorMessage(message: String) {
        if (message.isNotEmpty()) {
            requireContext().showToast(message, true)
        }
    }

    private fun setupObservers() {
        observeState()
    }

    private fun observeState() {
        lifecycleScope.launchWhenStarted {
            launch {
                viewModel.isLoading.collect { isLoading ->
                    showLoadingDialog(isLoading)
                }
            }
            launch {
                // The observer is tied to the view lifecycle; this coroutine only registers it.
                viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                    showErrorMessage(message)
                }
            }
        }
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) loadingDialog.show() else loadingDialog.dismiss()
    }

    private fun showSuccessDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.post_review_success_title))
            .setMessage(getString(R.string.post_review_success_message))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.label_ok)) { dialog, _ ->
                dialog.dismiss()
                // Closes the hosting dialog; nothing happens if the parent is not a
                // DialogFragment.
                dismiss()
            }
            .show()
    }

    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
