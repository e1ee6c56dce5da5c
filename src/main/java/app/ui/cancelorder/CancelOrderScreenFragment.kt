/*
 * Runs the order-cancellation screen. The layout is bound to a CancelOrderViewModel, and the user
 * picks a cancellation reason from a popup list or types one in. Both kinds of input go to the
 * view model. The view model's state comes back as error toasts, a loading dialog and a success
 * dialog. The loading dialog is built in onCreate, before onViewCreated wires up the observers
 * that show or dismiss it, and it is dismissed in onDestroyView.
 */
package app.ui.cancelorder

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.base.ui.BindingFragment
import app.support.AccessibilityHelper
import app.support.DialogHelper
import app.support.showToast
import app.ui.binding.CancelOrderScreenBinding
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import kotlinx.coroutines.launch

class CancelOrderScreenFragment : BindingFragment<CancelOrderScreenBinding>() {

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): CancelOrderScreenBinding {
        return CancelOrderScreenBinding.inflate(inflater, container, false).apply {
            // The layout binding reads the view model directly, so the viewModels() delegate is
            // resolved when the binding is created.
            viewModel = this@CancelOrderScreenFragment.viewModel
        }
    }

    val viewModel: CancelOrderViewModel by viewModels()
    private lateinit var loadingDialog: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, so it already exists before the loading collector in
        // observeViewModel can call show or dismiss on it.
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving its view, and the isInitialized check
        // skips a dialog that was never built.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCancelReasonSelector()
        observeViewModel()
        setAccessibilityDelegates()
        // Sets the selector's description at start, so a reason the view model already holds is
        // announced before any new choice.
        updateCancelReasonText()

        binding.editCancelOrderReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change pushes the field's whole current text as the reason, so clearing
                // the field sends an empty string.
                s?.let { viewModel.updateSelectedCancelReason(it.toString()) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initCancelReasonSelector() {
        with(binding.selectionCancelReason) {
            setOnClickListener {
                // The options are read and a new popup is built on each click, so the list matches
                // the view model at that moment.
                val options = viewModel.cancellationReasonsList
                val listPopupWindow =
                    ListPopupWindow(context, null, androidx.appcompat.R.attr.listPopupWindowStyle)
                listPopupWindow.anchorView = this
                listPopupWindow.setAdapter(
                    ArrayAdapter(
                        context, android.R.layout.simple_list_item_1, options
                    )
                )

                listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                    val selectedOption = options[position]
                    setValue(selectedOption)
                    viewModel.updateSelectedCancelOption(selectedOption)
                    updateCancelReasonText()
                    // Only the reason matching label_item_cancel_reason_update_address gets
                    // enableMarqueeForText; other choices skip that call.
                    if (selectedOption == resources.getString(
                            R.string.label_item_cancel_reason_update_address
                        )
                    ) enableMarqueeForText(selectedOption)

                    listPopupWindow.dismiss()
                }

                listPopupWindow.show()
            }
        }
    }

    private fun showErrorMessage(message: String?) {
        // Null, empty and whitespace-only messages show no toast.
        if (!message.isNullOrBlank()) {
            requireContext().showToast(message, true)
        }
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) loadingDialog.show() else loadingDialog.dismiss()
    }

    private fun showCancelSuccessDialog(isSuccess: Boolean) {
        // A false value shows nothing and leaves any dialog already on screen alone.
        if (isSuccess) {
            val context = requireContext()
            // The message embeds totalCharge's value at the moment success arrives.
            val message = resources.getString(
                R.string.label_screen_cancel_order_successful_message,
                viewModel.totalCharge.value
            )
            val title = resources.getString(R.string.label_screen_cancel_order_cancellation_title)
            // The callback asks the view model to navigate to order history.
            DialogHelper.showDialog(context, title, message, false) {
                viewModel.navigateToOrderHistory()
            }
        }
    }

    private fun updateCancelReasonText() {
        var value =
            resources.getString(R.string.label_screen_cancel_order_reason_cancelling)
        val selectedReason = viewModel.selectedCancelOption.value.orEmpty()
        // With no selection, the description stays the generic cancelling label. With a chosen
        // reason, it becomes that reason, a newline, then the selected label. A selection equal to
        // the generic label is not marked as selected.
        if (selectedReason.isNotBlank() && selectedReason != value)
            value = "$selectedReason\n" + resources.getString(R.string.label_screen_cancel_order_selected)
        binding.selectionCancelReason.contentDescription = value
    }

    private fun setAccessibilityDelegates() {
        AccessibilityHelper.setAccessibilityRoleAppendTextDescription(
            binding.selectionCancelReason,
            "Dropdown list",
            getString(R.string.label_screen_cancel_order_title_reason)
        )
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showErrorMessage(message)
        }

        // errorMessage is LiveData tied to the view's lifecycle. The two flows run in separate
        // child coroutines so that neither collection blocks the other, and both end when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps these collectors running for the whole view lifetime, so a view that
            // stops and starts again does not collect the success anew and show its dialog twice.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.isLoading.collect { isLoading ->
                        showLoadingDialog(isLoading)
                    }
                }

                launch {
                    viewModel.isOrderCanceledSuccess.collect { success ->
                        showCancelSuccessDialog(success)
                    }
                }
            }
        }

    }

}
