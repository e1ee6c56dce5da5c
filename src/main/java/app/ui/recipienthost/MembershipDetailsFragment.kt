/*
 * Shows a membership details screen and lets the user switch auto-renew on or off, cancel the
 * membership or call for help, and go from an added-to-cart prompt to checkout. onCreate builds a
 * loading dialog and asks the view model for customer details. onStart shows or hides the loading
 * dialog from the view model's loading state and shows error messages as toasts; onStop cancels
 * that work and removes the error observer. Both the view model and this fragment are passed to
 * the binding, and each dialog button calls a handler that dismisses the dialog before calling the
 * view model or navigation.
 */
package app.ui.recipienthost

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.resources.R
import app.base.ui.BindingFragment
import app.support.showToast
import app.ui.binding.MembershipDetailsBinding
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MembershipDetailsFragment :
    BindingFragment<MembershipDetailsBinding>() {

    /**
     * Scoped to this fragment through ViewModelProvider(this); the first access, in onCreate or
     * onCreateBinding, creates the instance.
     */
    private val viewModel: MembershipDetailsDialogViewModel by lazy {
        ViewModelProvider(this)[MembershipDetailsDialogViewModel::class.java]
    }

    /**
     * Assigned in onCreate, which runs before onStart, so the loading collector never sees it
     * uninitialized.
     */
    private lateinit var loadingDialog: AlertDialog

    /**
     * Each onStart replaces this job, and onStop cancels it; cancelling the parent also cancels
     * both child launches inside it.
     */
    private var startedJob: Job? = null

    /**
     * Kept in a field so onStop can remove exactly the observer instance that onStart registered.
     */
    private val errorObserver = Observer<String> { errMessage ->
        showErrorMessage(errMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
        // Runs once per fragment creation, not once per view, so returning from the back stack
        // with a new view does not request details again.
        viewModel.getCustomerDetails()
    }

    override fun onStart() {
        super.onStart()
        // launchWhenStarted suspends the block while the lifecycle is below STARTED, so the
        // collection pauses rather than updating a hidden screen.
        startedJob = lifecycleScope.launchWhenStarted {
            launch {
                viewModel.isLoading.collect { isLoading ->
                    showLoadingDialog(isLoading)
                }
            }

            launch {
                // lifecycleScope runs on the main thread, which LiveData.observe requires.
                viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
            }
        }
    }

    override fun onStop() {
        startedJob?.cancel()
        // LiveData gives a newly added observer the current value, so the last error message is
        // shown again as a toast after each restart.
        viewModel.errorMessage.removeObserver(errorObserver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.checkboxToggle.setOnClickListener {
            onCheckboxToggled(it)
        }
    }

    /**
     * Show added to cart dialog
     */
    private fun showAddedToCartDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(
                getString(R.string.copy_dialog_membership_details_added_to_cart)
            )
            .setCancelable(false)
            .setPositiveButton(getString(R.string.copy_dialog_membership_details_proceed_to_cart)
            ) { dialog, which -> onBeginCheckoutConfirmed(dialog, which) }
            .setNegativeButton(getString(R.string.copy_dialog_membership_details_continue_shopping)
            ) { dialog, which -> navigateUpAfterDismiss(dialog, which) }
            .show()
    }

    /**
     * The added-to-cart dialog appears only when updatePassport runs this callback.
     */
    fun bindAddedToCartEvent() {
        viewModel.updatePassport {
            showAddedToCartDialog()
        }
    }

    private fun showLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    fun confirmCancelDialog() {
        showCancelMembershipDialog()
    }

    fun onCheckboxToggled(view: View) {
        // The flag is flipped before it is read, and !! throws if it is null. Example: true
        // becomes false and the confirmation dialog opens; false becomes true and auto-renew is
        // turned on at once with no dialog.
        viewModel.isChecked.value = !viewModel.isChecked.value!!
        if (!viewModel.isChecked.value!!) {
            showAutoRenewAlertDialog()
        } else {
            viewModel.updateAutoRenewStatus(autoRenew = true)
        }
    }

    /**
     * Show Auto-Renew dialog on toggle
     */
    private fun showAutoRenewAlertDialog() {
        val alertMessageTemplate = getString(R.string.template_dialog_membership_alert_message)
        val alertDialogCheckboxToggleSpannableFull = SpannableStringBuilder()
            .append(alertMessageTemplate)

        // The bold end date goes in front of the template's last 41 characters
        val alertDialogCheckboxToggleInsertIndex = alertMessageTemplate.length - 41

        // The template must have at least 41 characters, or the insert index is negative and
        // insert throws. Example: a 100-character template puts the date at index 59.
        val alertDialogDatePart = SpannableStringBuilder()
        run {
            val boldDate = StyleSpan(Typeface.BOLD)
            // The builder is still empty here, so the span starts at 0 and covers the date and its
            // trailing space. A null end date is written as the text "null ".
            val datePart =
                alertDialogDatePart.length
            alertDialogDatePart.append(
                "${viewModel.endDate.value} "
            )
            alertDialogDatePart.setSpan(
                boldDate,
                datePart,
                alertDialogDatePart.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // SpannedString keeps the bold span, and inserting it moves the span along with the date
        // to the insert index.
        alertDialogCheckboxToggleSpannableFull.insert(
            alertDialogCheckboxToggleInsertIndex,
            SpannedString(alertDialogDatePart)
        )
        val alertDialogCheckboxToggleSpannable = SpannedString(
            alertDialogCheckboxToggleSpannableFull
        )

        // Back or an outside tap cancels the dialog, and the cancel listener sets the flag back to
        // true so the toggle shows auto-renew as still on.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(
                getString(R.string.label_dialog_membership_alert_title)
            )
            .setMessage(alertDialogCheckboxToggleSpannable)
            .setCancelable(true)
            .setOnCancelListener { viewModel.isChecked.value = true }
            .setPositiveButton(
                getString(R.string.label_dialog_membership_alert_cancel)
            ) { dialog, which -> onDisableAutoRenewConfirmed(dialog, which) }
            .setNegativeButton(
                getString(R.string.copy_dialog_membership_alert_keep_active)
            ) { dialog, which -> onKeepActiveConfirmed(dialog, which) }
            .show()
    }

    /**
     * Toggle back to active
     */
    fun onKeepActiveConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
        // Undoes the flip made in onCheckboxToggled, so auto-renew stays on without calling
        // updateAutoRenewStatus.
        viewModel.isChecked.value = true
    }

    /**
     * Dismiss the dialog and navigate up
     */
    fun navigateUpAfterDismiss(di: DialogInterface, i: Int) {
        di.dismiss()
        findNavController().navigateUp()
    }

    /**
     * Dismiss the dialog and turn auto-renew off
     */
    fun onDisableAutoRenewConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
        // This is the only path that turns auto-renew off; all other ways of closing the dialog
        // set the flag back to true.
        viewModel.updateAutoRenewStatus(autoRenew = false)
    }

    /**
     * Begin checkout for the added item, after successfully added to cart.
     */
    fun onBeginCheckoutConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
        viewModel.beginCheckout()
    }

    /**
     * Show error toast for membership errors.
     */
    private fun showErrorMessage(errorMessage: String) {
        // An empty message shows nothing, so posting an empty string to errorMessage shows no
        // toast.
        if (errorMessage.isNotEmpty()) {
            showToast(requireContext(), errorMessage, true)
        }
    }

    fun styleCancelDialogButtons(dialog: AlertDialog,
                                 dialogInterface: DialogInterface) {
        // getButton returns the buttons only after the dialog is shown, so this runs from the show
        // listener. The neutral cancel button is colored red, and all three buttons lose their
        // all-caps styling.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                .setTextColor(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.error_red
                        )
                )
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).isAllCaps = false
    }

    /**
     * Show dialog when attempting to cancel
     */
    private fun showCancelMembershipDialog() {
        // create() is used instead of show() so the show listener can be attached before the
        // dialog is displayed.
        val alertDialogCancelMembership = MaterialAlertDialogBuilder(requireContext())
            .setTitle(
                getString(R.string.label_dialog_membership_cancel_title)
            )
            .setMessage(
                getString(R.string.label_dialog_membership_cancel_description)
            )
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.copy_dialog_membership_alert_keep_active)
            ) { dialog, which -> dismissDialog(dialog, which) }
            .setNegativeButton(
                getString(R.string.label_dialog_membership_cancel_call_customer_service)
            ) { dialog, which -> dialCustomerService(dialog, which) }
            .setNeutralButton(
                getString(R.string.label_dialog_membership_cancel_my_membership)
            ) { dialog, which -> onCancelMembershipConfirmed(dialog, which) }
            .create()
        alertDialogCancelMembership.setOnShowListener { dialogInterface ->
            styleCancelDialogButtons(alertDialogCancelMembership, dialogInterface)
        }
        alertDialogCancelMembership.show()
    }

    fun onCancelMembershipConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
        // The dialog is dismissed before the view model is told to cancel the membership.
        viewModel.cancelMyMembership()
    }

    /**
     * Dismiss the dialog and open the dialer with the customer service number
     */
    fun dialCustomerService(di: DialogInterface, which: Int) {
        di.dismiss()
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. If no app can handle the intent, startActivity throws ActivityNotFoundException.
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse(
                    getString(R.string.label_dialog_membership_phone_number)
                )
            )
        )
    }

    /**
     * For generic dismissal of dialog
     */
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    override fun onCreateBinding(inflater: LayoutInflater,
                                 container: ViewGroup?): MembershipDetailsBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return MembershipDetailsBinding.inflate(inflater, container, false).apply {
            viewModel = this@MembershipDetailsFragment.viewModel
            fragment = this@MembershipDetailsFragment
        }
    }
}
