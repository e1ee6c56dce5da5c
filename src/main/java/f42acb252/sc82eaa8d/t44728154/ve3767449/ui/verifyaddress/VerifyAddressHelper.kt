package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData

import app.resources.R
import app.network.constants.Result as NetworkResult
import app.cart.model.CountryCode as Country
import app.cart.model.FormattedAddress
import app.cart.model.SearchAddressResponse
import app.cart.model.AddressForVerification as VerifyAddressBO
import address.impl.AddressBookApi as AddressRepository
import app.network.ApiErrorHandler as NetworkErrorHandler
import app.ui.location.SimpleLocationSelectorController as ZipCodeController
import app.support.EventStream
import app.support.events.publishEvent
import app.support.formatZipCode
import app.support.getRequiredValueFromListOfJsonNode
import app.support.getStateProvinceNameByAcronymKey
import app.support.normalizeLowercase

import com.example.text.decoder.StringDecoder

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Helper class for verifying address and validate zip-code
 * using AddressRepository and the verify address dialog
 */
class VerifyAddressHelper(private val coroutineScope: CoroutineScope) : KoinComponent {

    private val eventBus: EventStream by inject()

    private val addressRepository: AddressRepository by inject()

    /**
     * Every use goes through ?., so while this is null, validateZipCode runs no lookup and reports
     * no result.
     */
    private var zipCodeController: ZipCodeController? = ZipCodeController(coroutineScope, false)

    companion object {
        const val ZERO_MATCH = 0
        const val SINGLE_MATCH = 1
        const val TAKE_MAX_ADDRESS_SUGGESTION = "100"
        @JvmField
        val CALLBACK_FROM_VERIFY_ADDRESS = StringDecoder.decode("10859")
    }

    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableLiveData<String?>(null)

    /**
     * Verifies the entered address and reports to caller through lambda functions in the parameter
     *
     * @param addressForVerification [VerifyAddressBO] to be verified
     * @param isExactMatchAddress method to be called when exact match address is found
     * @param isApiFailed method to be called when the API call fails for a reason other than a connection problem
     *
     */
    fun verifyAddress(
        addressForVerification: VerifyAddressBO,
        isExactMatchAddress: (Boolean) -> Unit,
        isApiFailed: ((Boolean) -> Unit)? = null,
    ) {
        coroutineScope.launch {
            // Each outcome below clears isLoading before it calls back, so callers see loading end
            // before any dialog or callback.
            isLoading.value = true
            val toVerifyAddressLine1 = addressForVerification.addressLine
            val toVerifyCountry = Country.getCountryISOCode3(addressForVerification.country)
            val toVerifyCity = addressForVerification.city
            when (val addressResult = addressRepository.verifyAddress(toVerifyAddressLine1, toVerifyCountry, toVerifyCity)) {
                is NetworkResult.Success -> {
                    val searchAddressResponse = addressResult.value
                    isLoading.value = false
                    // Only a single result is checked for exactness. Zero or several results
                    // always open the dialog.
                    if (searchAddressResponse.count.toInt() == SINGLE_MATCH) {
                        // Both sides are lowercase-normalized so differences in case alone do not
                        // force the dialog. With no first result the suggestion is null.
                        val address = addressForVerification.addressForCheckExactMatch.normalizeLowercase()
                        val suggestion = searchAddressResponse.results
                            ?.firstOrNull()?.suggestion?.normalizeLowercase()
                        if (address == suggestion) {
                            // Only ever called with true. A non-exact match opens the dialog
                            // instead of reporting false.
                            isExactMatchAddress(true)
                        } else {
                            showVerifyAddressDialog(addressForVerification, searchAddressResponse)
                        }
                    } else {
                        showVerifyAddressDialog(addressForVerification, searchAddressResponse)
                    }
                }
                is NetworkResult.Failure -> {
                    val error = addressResult.error
                    isLoading.value = false
                    // Compares the exact runtime class, so a subclass of one of these exceptions
                    // still counts as reportable. Connection failures skip isApiFailed but still
                    // set errorMessage below.
                    val shouldReportException = listOf(
                        UnknownHostException::class,
                        SocketTimeoutException::class,
                        ConnectException::class,
                    ).none { it == error::class }
                    if (shouldReportException) {
                        isApiFailed?.invoke(true)
                    }
                    errorMessage.value = NetworkErrorHandler.handleError(error)
                }
            }
        }
    }

    /**
     * Verify zip-code and report to the caller whether it is valid, runs asynchronously
     *
     * @param zip to be verified
     * @param isValid lambda to be called with the result of the verification
     */
    fun validateZipCode(zip: String?, isValid: (Boolean) -> Unit) {
        val currentZip = zip?.formatZipCode()
        val lastEnteredZip = zipCodeController?.lastEnteredZipCode?.value
        val lastValidZip = zipCodeController?.lastValidZipCode?.value
        // A new lookup runs only when no zip was entered yet or the zip changed. Otherwise the
        // cached controller values decide.
        if (lastEnteredZip.isNullOrEmpty() || currentZip != lastEnteredZip) {
            isLoading.value = true
            // Set before the check, because the check below receives null rather than the zip.
            zipCodeController?.zipCode?.value = currentZip
            zipCodeController?.validateZipCode(null, false,
                onSuccess = {
                    isLoading.value = false
                    isValid(true)
                },
                onFailure = {
                    isLoading.value = false
                    if (it?.message == StringDecoder.decode("10833")) {
                        // This one failure message means the zip is invalid. Any other failure is
                        // shown as an error, isValid is not called, and the next call validates
                        // again.
                        isValid(false)
                    } else {
                        errorMessage.value = it?.message
                        // Resets the entered zip,
                        // to start the validation fresh from start
                        zipCodeController?.lastEnteredZipCode?.value = null
                    }
                })
        } else if (currentZip == lastValidZip) {
            // Same zip as the last entered one: reuse the previous result
            isValid(true)
        } else {
            // The current zip matches the last entered one but not the last valid one, so it is
            // reported invalid.
            isValid(false)
        }
    }

    /**
     * Takes [SearchAddressResponse.SearchResult] as parameter and fetches its formatted address
     *
     * @param selectedAddress being sent for formatting part by part
     */
    fun formatSelectedAddress(
        selectedAddress: SearchAddressResponse.AddressSuggestion?,
        country: String? = Country.US.value,
        addressFormat: (FormattedAddress?) -> Unit,
    ) {
        coroutineScope.launch {
            isLoading.value = true
            // With a null selection no request is made, the else branch runs, and addressFormat is
            // not called.
            val formatAddressResponseDC = selectedAddress?.run {
                // Defaults to the US and is converted to its ISO 3 code for the request.
                val countryNameISO = Country.getCountryISOCode3(country)
                addressRepository.formatStreetAddress(
                    countryCode = countryNameISO,
                    id = id
                )
            }
            when (formatAddressResponseDC) {
                is NetworkResult.Success -> {
                    isLoading.value = false
                    val responseJson = formatAddressResponseDC.value
                    val apartment = formatAddressResponseDC.value.components?.getRequiredValueFromListOfJsonNode("subBuilding1")
                    val streetAddress = formatAddressResponseDC.value.address?.getRequiredValueFromListOfJsonNode("addressLine1")
                    val city = formatAddressResponseDC.value.components?.getRequiredValueFromListOfJsonNode("locality1")
                    val state = formatAddressResponseDC.value.address?.getRequiredValueFromListOfJsonNode("province")
                    val countryCode = formatAddressResponseDC.value.components?.getRequiredValueFromListOfJsonNode(StringDecoder.decode("10818"))
                    val zipCode = formatAddressResponseDC.value.address?.getRequiredValueFromListOfJsonNode(StringDecoder.decode("10819"))
                    // Arguments are positional, so their order must match FormattedAddress. The
                    // state acronym is expanded for the given country, and the zip is reformatted.
                    val formattedAddress = FormattedAddress(
                        apartment?.asText(),
                        Country.getCountry(countryCode?.asText()),
                        streetAddress?.asText(),
                        city?.asText(),
                        state?.asText()?.getStateProvinceNameByAcronymKey(country),
                        zipCode?.asText()?.formatZipCode(),
                        dpvIndicator = responseJson?.metadata?.dpv?.dpvIndicator
                    )
                    addressFormat(formattedAddress)
                }
                is NetworkResult.Failure -> {
                    isLoading.value = false
                    // Called with null so the caller always gets a callback on failure, before the
                    // error message is set.
                    addressFormat(null)
                    errorMessage.value = NetworkErrorHandler.handleError(formatAddressResponseDC.error)
                }
                else -> isLoading.value = false
            }
        }
    }

    /**
     * Shows the common verify address dialog when the search result is not an exact match
     * of what the user has entered
     *
     */
    private fun showVerifyAddressDialog(
        addressForVerification: VerifyAddressBO,
        searchAddressResponse: SearchAddressResponse
    ) {
        // The dialog is opened through the event bus topic. Whatever handles this topic reads
        // these bundle keys.
        eventBus.publishEvent(
            topic = R.id.dialog_verify_address,
            data = bundleOf(
                "enteredAddress" to addressForVerification.enteredAddress,
                "searchAddressResponse" to searchAddressResponse
            )
        )
    }

}
