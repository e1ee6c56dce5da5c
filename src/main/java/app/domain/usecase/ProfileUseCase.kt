package app.domain.usecase

import address.impl.AddressBookApi
import app.cart.model.SearchAddressResponse.AddressSuggestion
import app.network.constants.Result as ApiResult

/** The street address suggestions for what the user has typed, from the address search service. */
class ProfileUseCase(private val addressRepository: AddressBookApi) {

    suspend fun tryInvoke(
        address: String?,
        stateAbbreviation: String?,
        zipCode: String?,
        countryCode: String,
    ): ApiResult<List<AddressSuggestion>> =
        addressRepository.searchStreetAddress(address.orEmpty(), stateAbbreviation, zipCode, countryCode)
            .map { it.results.orEmpty() }
}
