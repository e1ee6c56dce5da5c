/*
 * Hosts a screen for changing an existing order's recipient, delivery date and gift message, then
 * submitting the change. onCreateBinding hands the view model to the layout and routes its clicks
 * to this fragment. Recipient and date edits come back as navigation results, and gift message
 * edits come back as a child fragment result; each is passed to the view model. While the view is
 * at least STARTED, the view model's loading, error and success flows drive a loading dialog,
 * toasts, an error dialog and a confirmation that pops back. Both dialogs are held in fields so
 * that onDestroyView can dismiss them.
 */
package app.shell.browser.view.ui.controls.downloads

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
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.delivery.model.DeliveryCalendar
import app.delivery.model.GiftMessageDetail
import app.delivery.model.RecipientDetails
import app.ui.binding.ModifyOrderBinding2
import app.support.events.navigate
import app.support.getNavigationResult
import app.support.orFalse
import app.support.setOrderModifiedResult
import app.support.showModifyOrderChangesInProgressDialog
import app.support.showToast
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import app.ui.ordermessage.AdjustResizeDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import app.strings.StringLookup

class ModifyOrderScreenFragment : BindingFragment<ModifyOrderBinding2>() {

    /**
     * viewModels() scopes the view model to this fragment, so pending edits survive configuration
     * changes.
     */
    val viewModel: ModifyOrderViewModel by viewModels()

    /**
     * Created in onCreate rather than with the view, so it outlives each view; onDestroyView
     * checks isInitialized before using it.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Holds only the latest error dialog, because showErrorDialog replaces it each time.
     */
    private var errorMessageDialog: AlertDialog? = null

    companion object {
        const val ARG_ORDER_PRODUCT_ITEM_DETAIL: String = "orderProductItemDetail"
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ModifyOrderBinding2 =
        ModifyOrderBinding2.inflate(inflater, container, false).apply {
            // The layout reads these properties through data binding, and each listener below
            // forwards a click to a method of this fragment.
            viewModel = this@ModifyOrderScreenFragment.viewModel
            order = this@ModifyOrderScreenFragment.viewModel.orderDetail
            orderItemDetails = this@ModifyOrderScreenFragment.viewModel.orderItemDetails
            modifyOrderDetail = this@ModifyOrderScreenFragment.viewModel.modifyOrderDetail
            onEditRecipientAddressClicked = View.OnClickListener { navigateToRecipientEdit() }
            onEditDeliveryDateClicked = View.OnClickListener { editDeliveryDate() }
            onEditGiftMessageClicked = View.OnClickListener { showGiftMessageDialog() }
            onSubmitClicked = View.OnClickListener { submitModifyOrder() }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onDestroyView() {
        // Dismissing dialogs that are still showing keeps them from staying on screen after the
        // view they belong to is gone.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }

        errorMessageDialog?.let { if (it.isShowing) it.dismiss() }
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelFlows()
        observeNavigationResults()

    }

    private fun observeViewModelFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
            // relaunches them on return, so no dialog or toast is shown while the fragment is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.isLoading.collect(::showLoadingDialog) }
                launch {
                    // The message is cleared after it is handled, so a value replayed when
                    // collection restarts is not shown again.
                    viewModel.errorMessage.collect {
                        onErrorMessage(it)
                        viewModel.resetErrorMessage()
                    }
                }
                launch {
                    viewModel.errorDialogMessage.collect {
                        // Null and blank values are skipped without a reset, so a reset follows
                        // only a dialog that was actually shown.
                        if (it != null) {
                            if (!it.isBlank()) {
                                showErrorDialog(it)
                                viewModel.resetErrorDialogMessage()
                            }
                        }
                    }
                }
                launch {
                    viewModel.isModifyOrderSuccessful.collect { isSuccess ->
                        if(isSuccess.orFalse() && !isUnSafeFragment()){
                            // A detached fragment has no context, so the emission is dropped.
                            val context = context ?: return@collect
                            context.showModifyOrderChangesInProgressDialog {
                                val controller = this@ModifyOrderScreenFragment.findNavController()
                                setOrderModifiedResult(controller)
                                controller.navigateUp()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the current recipient details and brand code; the edited details are read back under
     * "key_updated_recipient_detail".
     */
    fun navigateToRecipientEdit(){
        eventBus.navigate(
            R.id.screen_order_modify_recipient,
            bundleOf(
                StringLookup.lookupStringFlagged("11399") to viewModel.recipientDetails,
                "brandCode" to viewModel.productBrandCode
            )
        )
    }

    private fun observeNavigationResults() {
        // Results are read for the screen_order_modify destination; a null result leaves the view
        // model unchanged.
        getNavigationResult<RecipientDetails>(
            R.id.screen_order_modify,
            "key_updated_recipient_detail"
        ) {
            it?.let { viewModel.updateRecipientDetails(it) }
        }

        getNavigationResult<DeliveryCalendar.CalendarDate>(
            R.id.screen_order_modify,
            "selectedCalendarDate"
        ) {
            it?.let { viewModel.updateDeliveryDate(it) }
        }

        // Registered on childFragmentManager because showGiftMessageDialog shows the dialog there;
        // tying it to viewLifecycleOwner removes the listener with the view.
        childFragmentManager.setFragmentResultListener(
            StringLookup.lookupStringFlagged("11396"),
            viewLifecycleOwner
        ) { _, giftMessageDetail -> updateGiftMessage(giftMessageDetail) }
    }

    fun submitModifyOrder() {
        // Tracking is recorded before the request; its outcome comes back through the loading,
        // error and success flows.
        viewModel.trackModifyOrderSubmitClickEvent()
        viewModel.updateUserOrderDetail()
    }

    fun updateGiftMessage(giftMessageDetail: Bundle?) {
        // Missing bundle or keys fall back to false and empty strings, e.g. a bundle holding only
        // isNoGiftMessage=true yields (true, "", "").
        viewModel.updateGiftMessage(
            GiftMessageDetail(
                giftMessageDetail?.getBoolean("isNoGiftMessage")
                    .orFalse(),
                giftMessageDetail?.getString(StringLookup.lookupStringFlagged("11400")).orEmpty(),
                giftMessageDetail?.getString("giftMessageSenderName").orEmpty()
            )
        )
    }

    private fun onErrorMessage(message: String?) {
        if (!message.isNullOrBlank()) {
            showToast(requireContext(), message, true)
        }
    }

    /**
     * Runs for every loading emission; dismissing a dialog that is not showing does nothing.
     */
    private fun showLoadingDialog(isVisible: Boolean) =
        if (isVisible) loadingDialog.show() else loadingDialog.dismiss()

    private fun showErrorDialog(errorMessage: String) {
        // A new error replaces an open dialog instead of stacking a second one on top.
        if(errorMessageDialog?.isShowing.orFalse()) {
            errorMessageDialog?.dismiss()
        }
        // A null listener means the OK button only closes the dialog.
        errorMessageDialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(errorMessage)
            .setCancelable(true)
            .setPositiveButton(context?.getString(R.string.label_ok),null)
            .show()
    }

    fun editDeliveryDate() {
        // A date returned as the selectedCalendarDate navigation result is applied in
        // observeNavigationResults.
        viewModel.onEditModifyDeliveryDate()
    }

    fun showGiftMessageDialog() {
        val productType = viewModel.productType
        val dialog = AdjustResizeDialogFragment().apply {
            // Prefills the dialog with the current values; the isNoGiftMessage and
            // giftMessageSenderName keys match those read back in updateGiftMessage.
            arguments = bundleOf(
                "brandCode" to viewModel.productBrandCode,
                "isNoGiftMessage" to viewModel.giftMessageDetail?.isNoGiftMessageEntered.orFalse(),
                StringLookup.lookupStringFlagged("11398") to viewModel.parseGiftMessage,
                "giftMessageSenderName" to viewModel.giftMessageDetail?.giftMessageSenderName.orEmpty(),
                "productType" to productType
            )
        }
        dialog.show(childFragmentManager,"ModifyOrderMessageDialogFragment")
    }
}
