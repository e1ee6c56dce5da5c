/*
 * Collects the view model's card brand flow and, for each brand, caps the card number and CVV
 * fields at that brand's lengths, clears any typed CVV, and shows the brand icon.
 */
package app.ui.deliverydetails

import android.text.InputFilter

import androidx.core.content.ContextCompat

/** Scope for reacting to card-brand changes inside the fragment. */
internal class CardBrandCollectorScope(private val fragment: PaymentInformationFragment) {
    suspend fun invokeSuspend() {
        fragment.accessViewModel().cardBrand.collect { brand ->
            val totalLength = brand.cardNumberLength
            val cvvLength = brand.cvvLength
            // Assigning a new array replaces any earlier filters on the field, so only the latest
            // brand's limit applies.
            fragment.requireBinding().viewPaymentForm.editCardNumber.filters =
                arrayOf(InputFilter.LengthFilter(totalLength))

            fragment.requireBinding().viewPaymentForm.editCardCvv.filters =
                arrayOf(InputFilter.LengthFilter(cvvLength))

            val currentCvvText = fragment.accessViewModel().cardCVV.text.value
            if (currentCvvText.isNullOrEmpty() != true) {
                fragment.accessViewModel().clearCardCVVTextWithoutError()
            }

            val drawableRes = brand.brandDrawableId
            // A zero resource id is skipped, so the previous icon stays shown.
            if (drawableRes != 0) {
                fragment.requireBinding().viewPaymentForm.imageCardTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(fragment.requireContext(), drawableRes)
                )
            }
        }
    }
}
