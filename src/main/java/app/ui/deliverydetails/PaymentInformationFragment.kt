/*
 * Runs the checkout's payment section from two view models taken from the parent fragment, so a
 * choice made here is the one the parent sees. When the view is created, it adds the Klarna child
 * fragment once and wires four payment-method views, the saved-card dropdown and the security-code
 * help icon. While the view is started, it also runs PaymentLaunchCoroutine and the selected-card
 * collector. Choosing a method passes an availability check, then writes to the shared flow and
 * the payment state and redraws the selection. Popups and dialogs call back into the companion's
 * static handlers, which take the fragment as an argument.
 */
package app.ui.deliverydetails

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BindingFragment
import app.cart.model.PaymentMethod
import app.cart.model.SavedWalletResponse
import app.resources.R
import app.support.showToast
import app.ui.binding.PaymentInformationModuleBinding
import app.ui.checkout.CheckoutViewModel
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import payment.state.CheckoutEvent

/**
 * The payment step of the checkout screen (its container_payment_information): the ways to pay, the card form with
 * the signed-in customer's saved cards, and the Klarna view. It shares the checkout screen's PaymentViewModel and
 * CheckoutViewModel; its collectors and listeners are the classes of this package that take it.
 */
class PaymentInformationFragment : BindingFragment<PaymentInformationModuleBinding>() {

    /**
     * Resolved lazily from the parent fragment, so the first use must come after attachment; the
     * parent holds the same instance.
     */
    private val viewModel: PaymentViewModel by lazy { requireParentFragment().getViewModel() }
    private val checkoutViewModel: CheckoutViewModel by lazy { requireParentFragment().getViewModel() }
    /**
     * Built in onCreate, so a call to showLoadingDialog before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: AlertDialog

    /**
     * These accessors let the helper classes of this package reach private members.
     */
    internal fun accessViewModel() = viewModel
    internal fun accessCheckoutViewModel() = checkoutViewModel
    internal fun requireBinding() = binding

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentInformationModuleBinding =
        PaymentInformationModuleBinding.inflate(inflater, container, false).apply { viewModel = this@PaymentInformationFragment.viewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view finds the Klarna fragment its child manager restored, so this check
        // keeps a second one from being added.
        if (childFragmentManager.findFragmentById(R.id.container_klarna_payment_information) == null) {
            // commitAllowingStateLoss lets the add proceed even after state has been saved, and
            // the add is then lost if that state is restored.
            childFragmentManager.beginTransaction()
                .add(R.id.container_klarna_payment_information, PaymentKlarnaInformationModuleFragment())
                .commitAllowingStateLoss()
        }
        // paymentMethodViews builds a new map from the current binding on each call, so it always
        // refers to this view's instances.
        paymentMethodViews().forEach { (method, methodView) ->
            methodView.setOnPaymentMethodClickListener { onPaymentMethodClick(method) }
        }
        binding.viewPaymentForm.selectionCardOnFile.setOnSelectionClickListener(PopupViewClickListener(this))
        binding.viewPaymentForm.textLayoutCardCvv.setEndIconOnClickListener(PopupSecondViewClickListener(this))
        // Draws the stored choice at once, before any collector runs, so a recreated view shows
        // the method already in paymentMethodSelected.
        refreshPaymentMethodSelection()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Built again each time the view reaches STARTED. The card collector runs as its
                // own child coroutine and is cancelled when the view drops below STARTED.
                PaymentLaunchCoroutine(this@PaymentInformationFragment)
                launch { SelectedCardCollectJob(this@PaymentInformationFragment).collectSelectedCard() }
            }
        }
    }

    private fun paymentMethodViews() = mapOf(
        PaymentMethod.CREDIT_CARD to binding.viewCreditDebit,
        PaymentMethod.PAYPAL to binding.viewPaypal,
        PaymentMethod.VENMO to binding.viewVenmo,
        PaymentMethod.KLARNA to binding.viewKlarna,
    )

    /** A way to pay that is switched off says so; PayPal reads its client token once chosen. */
    private fun onPaymentMethodClick(method: PaymentMethod) {
        // Credit card, and any method not listed, is always available, while the others read their
        // flag's current value. For example, with isShowVenmoPaymentOption false, tapping Venmo
        // shows a toast naming the method and leaves the selection as it was.
        val isAvailable = when (method) {
            PaymentMethod.PAYPAL -> viewModel.isShowPaypalPaymentOption.value
            PaymentMethod.VENMO -> viewModel.isShowVenmoPaymentOption.value
            PaymentMethod.KLARNA -> viewModel.isShowKlarnaPaymentOption.value
            else -> true
        }
        if (!isAvailable) return showErrorMessage(getString(R.string.alert_payment_type_unavailable, method.value))
        viewModel.paymentMethodSelected.value = method
        viewModel.updatePaymentCheckoutViewState(CheckoutEvent.PaymentMethodSelected(method))
        // Only PayPal starts a token fetch here, with payNow left false.
        if (method == PaymentMethod.PAYPAL) viewModel.getClientToken()
        refreshPaymentMethodSelection()
    }

    internal fun refreshPaymentMethodSelection() {
        paymentMethodViews().forEach { (method, methodView) ->
            methodView.isSelected = false
            if (method == viewModel.paymentMethodSelected.value) methodView.select()
        }
    }

    internal fun showErrorMessage(message: String?) {
        // Null, empty or blank messages show no toast.
        if (!message.isNullOrBlank()) requireContext().showToast(message, true)
    }

    internal fun showLoadingDialog(isShow: Boolean?) {
        // A null argument leaves the dialog as it is.
        when (isShow ?: return) {
            true -> loadingDialog.show()
            false -> loadingDialog.dismiss()
        }
    }

    /** A failed payment or a missing payment app, told once: OK marks the event as seen. */
    internal fun showPaymentCheckout(event: CheckoutEvent) {
        // Any other event type returns without a dialog.
        val message = when (event) {
            is CheckoutEvent.CheckoutError -> event.message
            is CheckoutEvent.PaymentAppNotInstalled -> getString(R.string.alert_payment_type_unavailable, event.paymentMethod.value)
            else -> return
        }
        // The dialog cannot be cancelled, so OK is the only way out, and OK reports the event back
        // as seen.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle((event as? CheckoutEvent.CheckoutError)?.title ?: getString(R.string.label_screen_checkout_were_sorry))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.label_ok, PopupLabeledClickListener(this, event))
            .show()
    }

    /** With no saved card chosen, the card form asks for a new card. */
    internal fun callSetDefaultCard() {
        // Returns while a saved card is chosen and leaves the form untouched; this method only
        // ever shows fields.
        if (viewModel.selectedCard.value != null) return
        with(binding.viewPaymentForm) {
            selectionCardOnFile.value = getString(R.string.label_delivery_detail_add_new_card)
            textLayoutCardName.visibility = View.VISIBLE
            containerCardNumber.visibility = View.VISIBLE
            textLayoutCardExpiration.visibility = View.VISIBLE
        }
    }

    internal fun getCardDescription(card: SavedWalletResponse.WalletDetails) =
        "${card.cardBrandNameForDropDown} ${card.maskedCardNumber}"

    companion object {
        /** The saved cards to choose from, and a new card. */
        @JvmStatic
        fun onCardOnFileClick(fragment: PaymentInformationFragment, view: View) {
            val newCard = fragment.getString(R.string.label_delivery_detail_add_new_card)
            // Each saved card takes its index as both id and order, and the new-card entry takes
            // cards.size, placing it last. For example, two cards get ids 0 and 1 and the new card
            // gets id 2.
            val cards = fragment.checkoutViewModel.savedCards.value
            PopupMenu(fragment.requireContext(), view).apply {
                cards.forEachIndexed { index, card -> menu.add(0, index, index, fragment.getCardDescription(card)) }
                menu.add(0, cards.size, cards.size, newCard)
                setOnMenuItemClickListener(PopupMenuItemListener(fragment, newCard))
                show()
            }
        }

        @JvmStatic
        fun onSavedCardMenuItemClick(fragment: PaymentInformationFragment, newCardLabel: String, item: MenuItem): Boolean {
            // The new-card entry is recognised by its title, and any other id is looked up by
            // index. An id out of range gives null, the same as a new card.
            fragment.viewModel.selectedCard.value =
                if (item.title == newCardLabel) null else fragment.checkoutViewModel.savedCards.value.getOrNull(item.itemId)
            // Runs after the selection is written, so a null selection brings up the new-card
            // fields.
            fragment.callSetDefaultCard()
            // Returning true marks the click as handled.
            return true
        }

        /** Where the security code stands on a card. */
        @JvmStatic
        fun onCvvInfoClick(fragment: PaymentInformationFragment, view: View) {
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setMessage(R.string.copy_payment_info_cvv_info_message)
                .setPositiveButton(R.string.label_ok, PopupDialogClickListener())
                .show()
        }

        @JvmStatic
        fun onDismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onPositiveButtonClick(fragment: PaymentInformationFragment, event: CheckoutEvent, dialog: DialogInterface, which: Int) {
            // Only the two error kinds get isErrorMessageShownByUser set; other events are written
            // back unchanged.
            fragment.viewModel.updatePaymentCheckoutViewState(
                when (event) {
                    is CheckoutEvent.CheckoutError -> event.copy(isErrorMessageShownByUser = true)
                    is CheckoutEvent.PaymentAppNotInstalled -> event.copy(isErrorMessageShownByUser = true)
                    else -> event
                }
            )
            dialog.dismiss()
        }
    }
}
