/*
 * Shows a delete-account modal: it builds the data binding from a ProductContent read out of the
 * fragment arguments, gives that content to the view model and wires the delete button to a
 * confirmation dialog. Confirming starts two coroutines in the view lifecycle scope. One sets
 * isLoading and calls onDeleteAccountClick, whose callback writes a "deleteApiResponse" flag into
 * the previous back-stack entry and navigates back. The other collects isLoading to show or hide
 * the loading dialog created in onCreate.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.deleteaccount

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.cart.model.ProductContent
import app.ui.binding.DeleteAccountContentBinding as DeleteAccountModalBinding
import app.support.DialogHelper
import app.support.navigation.navigateBack
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.strings.jbf6758ac
import kotlinx.coroutines.launch

class DeleteAccountModalContentFragment : BindingFragment<DeleteAccountModalBinding>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeleteAccountModalBinding {
        val binding = DeleteAccountModalBinding.inflate(inflater, container, false)
        // Content is null when there are no arguments or the stored value is not a ProductContent;
        // API 33 and later use the typed getParcelable, while older versions cast the untyped
        // result.
        val content: ProductContent? = arguments?.let { args ->
            val key = jbf6758ac.k304859ae("10362")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(key, ProductContent::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(key) as? ProductContent
            }
        }
        // The viewModel delegate declared below resolves lazily on this first access, so its
        // position after this method does not matter.
        viewModel.dialogContent = content
        binding.viewModel = viewModel
        binding.setOnDeleteAccountClick { showDeleteConfirmDialog() }
        return binding
    }

    private val viewModel: DeleteAccountContentViewModel by viewModels()
    private lateinit var loadingDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, so it exists before any confirm click can reach
        // showLoadingDialog.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    private fun showDeleteConfirmDialog() {
        DialogHelper.showConfirmDialog(
            context = requireContext(),
            title = resources.getString(R.string.label_delete_my_account),
            message = resources.getString(R.string.message_delete_my_account_dialog),
            positiveButtonName = resources.getString(R.string.positive_button_text_delete_my_account_dialog),
            negativeButtonName = resources.getString(R.string.negative_button_text_delete_my_account_dialog)
        ) {
            // Tied to the view lifecycle, so both child coroutines, including the open-ended
            // isLoading collection, are cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                    launch {
                        viewModel.isLoading.value = true
                        viewModel.onDeleteAccountClick {
                            val entry = findNavController().previousBackStackEntry
                            // The previous screen can read this flag from its SavedStateHandle
                            // after the back navigation.
                            entry?.savedStateHandle?.set("deleteApiResponse", true)
                            eventBus.navigateBack()
                        }
                    }
                    launch {
                        viewModel.isLoading.collect(::showLoadingDialog)
                    }
            }
        }
    }

    /**
     * Runs for every value that isLoading emits.
     */
    private fun showLoadingDialog(show: Boolean) {
        if (show) loadingDialog.show() else loadingDialog.dismiss()
    }
}
