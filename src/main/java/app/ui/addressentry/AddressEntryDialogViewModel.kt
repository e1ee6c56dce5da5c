/*
 * Holds the address entry screen's state as state flows and turns each new address into a delayed
 * street address suggestion lookup. The init block collects address and calls updateSuggestions
 * for every emitted value. setAddress stores country, state and zip before the address, so the
 * lookup reads current filters. Each newer address cancels the pending lookup, so only the latest
 * one publishes suggestions and clears the loading flag.
 */
package app.ui.addressentry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cart.model.CountryCode
import app.cart.model.SearchAddressResponse.AddressSuggestion
import app.domain.usecase.ProfileUseCase
import app.network.constants.Result as ApiResult
import app.support.orDefault

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A view model that manages the state of the address entry dialog.
 */
class AddressEntryDialogViewModel : ViewModel(), KoinComponent {

    val title = MutableStateFlow<CharSequence?>(null)

    val address = MutableStateFlow<String?>(null)

    /**
     * Null while a lookup is pending; an empty list when the address does not qualify or the
     * lookup returned nothing.
     */
    val addressSuggestions = MutableStateFlow<List<AddressSuggestion>?>(null)

    val isAddressSuggestionsLoading = MutableStateFlow(false)

    val isError = MutableStateFlow(false)

    private val suggestionsUseCase: ProfileUseCase by inject()

    /**
     * Null until setAddress runs, so the length check and the lookup both fall back to the US
     * code.
     */
    private val countryCode = MutableStateFlow<String?>(null)

    private val stateAbbreviation = MutableStateFlow<String?>(null)

    private val zipCode = MutableStateFlow<String?>(null)

    companion object {
        private const val STREET_ADDRESS_API_CALL_DELAY_MS: Long = 150
    }

    init {
        viewModelScope.launch {
            // StateFlow drops a value equal to the current one, so setAddress with the same
            // address but a new zip or state starts no new lookup.
            address.collect { address ->
                updateSuggestions(address)
            }
        }
    }

    /**
     * A coroutine job that can be cancelled on subsequent calls to [updateSuggestions].
     */
    private var loadJob: Job? = null

    private fun updateSuggestions(address: String?) {
        if (address.isFetchStreetAddressSuggestions()) {
            isAddressSuggestionsLoading.value = true
            addressSuggestions.value = null
            // Cancelling the previous job while it sleeps makes the delay a debounce: typing "12"
            // then "123" within 150 ms leaves only the "123" lookup running.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                delay(STREET_ADDRESS_API_CALL_DELAY_MS)
                val countryCode = countryCode.value ?: CountryCode.US.toCountryCode()
                val result: ApiResult<List<AddressSuggestion>> = suggestionsUseCase.tryInvoke(
                    address,
                    stateAbbreviation.value,
                    zipCode.value,
                    countryCode,
                )

                isError.value = result is ApiResult.Failure

                // A failed call gives null from getOrNull, so the list becomes empty and isError
                // tells the two cases apart.
                addressSuggestions.value = result.getOrNull() ?: emptyList()
                isAddressSuggestionsLoading.value = false
            }
        } else {
            // Cancelling here stops a slower earlier lookup from overwriting the empty list after
            // the address became too short.
            loadJob?.cancel()
            addressSuggestions.value = emptyList()
            isAddressSuggestionsLoading.value = false
        }
    }

    /**
     * Suggestions are only fetched for at least three characters and a US or Canadian country code.
     */
    private fun String?.isFetchStreetAddressSuggestions(): Boolean {
        // Elvis binds tighter than >=, so a null string counts as length 0 and fails the check.
        val isAcceptedLength = this?.length ?: 0 >= 3
        return isAcceptedLength &&
            CountryCode.isCountryIsUSAOrCanada(CountryCode.getCountryByISO(countryCode.value.orDefault(CountryCode.US.value)))
    }

    fun initialize(customTitle: CharSequence?, initialAddress: String?) {
        this.title.value = customTitle.takeIf { !it.isNullOrBlank() }
        // Blank input becomes null, which takes the no-fetch branch and clears the suggestions.
        this.address.value = initialAddress.takeIf { !it.isNullOrBlank() }
    }

    fun setAddress(
        searchAddress: String?,
        stateAbbreviation: String? = null,
        zipCode: String? = null,
        countryCode: String = CountryCode.US.toCountryCode()
    ) {
        this.countryCode.value = countryCode
        this.stateAbbreviation.value = stateAbbreviation
        this.zipCode.value = zipCode
        // Written last so the country, state and zip above are already set when the collector
        // reacts.
        this.address.value = searchAddress.takeIf { !it.isNullOrBlank() }
    }
}
