/*
 * Builds the card form's view, passes the typed card number and its detected card type to
 * UpdatePaymentMethodViewModel, and asks for confirmation before a card is deleted.
 * onCreateBinding binds the view model and wires the listeners. onViewCreated then starts the view
 * model with the walletId and isEditMode arguments and shows each non-empty errorMessage as a
 * toast. The delete dialog's title and text depend on whether the selected card is the default
 * one.
 */
package app.ui.paymentcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.base.ui.BindingFragment
import app.cart.model.CardType
import app.resources.R
import app.support.DialogHelper
import app.support.showToast
import app.ui.binding.UpdatePaymentMethodBinding

/**
 * The card form of the payment methods screen (screen_update_payment_method): adds a card, or, with
 * isEditMode, edits or deletes the saved card of walletId.
 */
class UpdatePaymentMethodFragment : BindingFragment<UpdatePaymentMethodBinding>() {
    private val viewModel by viewModels<UpdatePaymentMethodViewModel>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): UpdatePaymentMethodBinding =
        UpdatePaymentMethodBinding.inflate(inflater, container, false).apply {
            // This sets the layout's own viewModel variable. It is qualified with the fragment
            // because inside apply the bare name would resolve to the binding's property.
            viewModel = this@UpdatePaymentMethodFragment.viewModel
            // The card number is read here, where its brand is found too.
            editCardNumber.doAfterTextChanged {
                val number = it?.toString().orEmpty()
                this@UpdatePaymentMethodFragment.viewModel.cardNumber.text.value = number
                // Spaces are removed only for the card type lookup, so "4111 1111" is matched as
                // "41111111". The stored cardNumber text keeps its spaces.
                this@UpdatePaymentMethodFragment.viewModel.cardType.value = CardType.getPaymentCardType(number.replace(" ", ""))
            }
            buttonDeleteCard.setOnClickListener { confirmDelete() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to an empty walletId and to add mode (false) instead of
        // failing.
        viewModel.initializeCardDetails(
            arguments?.getString("walletId").orEmpty(),
            arguments?.getBoolean("isEditMode", false) == true,
        )
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Null or empty messages are skipped, so clearing the error shows no toast.
            if (!it.isNullOrEmpty()) requireContext().showToast(it, true)
        }
    }

    private fun confirmDelete() {
        // The card counts as default only when a card is selected and its isDefault is true. With
        // no selected card, the plain delete wording is used.
        val isDefault = viewModel.selectedCard.value?.isDefault == true
        DialogHelper.showDialogWithTwoButtons(
            requireContext(),
            title = getString(if (isDefault) R.string.label_update_payment_method_screen_delete_default_card_title else R.string.label_update_payment_method_screen_delete_card_title),
            message = getString(if (isDefault) R.string.label_update_payment_method_screen_delete_default_card_message else R.string.label_update_payment_method_screen_delete_card_confirmation),
            positiveButtonText = getString(R.string.label_update_payment_method_screen_delete),
            negativeButtonText = getString(R.string.label_update_payment_method_screen_cancel),
        ) { viewModel.deleteCreditCard() }
    }
}
