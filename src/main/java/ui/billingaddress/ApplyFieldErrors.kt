/*
 * Waits one second, then copies each server field error onto the matching billing field of the
 * dialog view model. State errors go to the caller's validateState callback. Country errors raise
 * the view model's country error flag and are also passed to validateCountry.
 */
package ui.billingaddress

import app.cart.model.GenericApiResponse
import app.support.orDefault
import kotlinx.coroutines.delay
import strings.protection.StringDecoder

internal suspend fun applyFieldErrors(fieldErrors: ArrayList<GenericApiResponse.FieldError>?, viewModel:BillingAddressDialogViewModel, validateState:(String) -> Unit, validateCountry:(String) -> Unit) {
    delay(1000)
    fieldErrors?.forEach {
        // A missing message falls back to orDefault's value, field names that match no branch are
        // skipped, and a null list does nothing.
        val error = it.defaultMessage.orDefault()
        when (it.fieldName) {
            "firstName" -> {
                viewModel.billingFirstName.error = error
            }
            "lastName" -> {
                viewModel.billingLastName.error = error
            }
            "address1" -> {
                viewModel.billingStreetAddress.error = error
            }
            "city" -> {
                viewModel.billingCity.error = error
            }
            "zipCode" -> {
                viewModel.billingZipCode.error = error
            }
            StringDecoder.decode("10401") -> {
                validateState(error)
            }
            "country" -> {
                viewModel.isShowBillingCountryError.value = true
                validateCountry(error)
            }
        }
    }
}
