/*
 * Declares the address book contract: a StateFlow holding the last loaded address book response, a
 * call that clears that data, suspend calls that add, edit and delete addresses, contacts and
 * occasion reminders, and street-address format, search and verify calls. Every suspend call wraps
 * its outcome in ApiResult instead of returning data directly.
 */
package address.impl

import app.cart.model.AddContactRequest
import app.cart.model.AddressRequest
import app.cart.model.ContactModels
import app.cart.model.CountryCode
import app.cart.model.FormatAddressResponse
import app.cart.model.OccasionReminderRequest as Occasion
import app.cart.model.SearchAddressResponse
import app.address.action.AddressBookEntry
import app.address.action.MailingAddressResponse
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.StateFlow

interface AddressBookApi {

    val addressBookResponse: StateFlow<ContactModels.AddressBookResponse?>

    suspend fun getContactsWithAddressesAndOccasions(): ApiResult<ContactModels.AddressBookResponse>

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun clearAddressBookData()

    suspend fun addAddress(request: AddressRequest): ApiResult<MailingAddressResponse>

    /**
     * Addresses are identified by addressBookEntryId, contacts by rcpId and occasions by
     * occasionId.
     */
    suspend fun editAddress(request: AddressRequest, addressBookEntryId: String): ApiResult<MailingAddressResponse>

    suspend fun deleteAddress(addressBookEntryId: String): ApiResult<Unit>

    suspend fun addContact(request: AddContactRequest): ApiResult<AddressBookEntry>

    suspend fun editContact(request: AddContactRequest, rcpId: String): ApiResult<AddressBookEntry>

    suspend fun deleteContact(rcpId: String): ApiResult<Unit>

    /**
     * Takes several reminders in one request and returns the resulting occasions as a list.
     */
    suspend fun addOccasionReminder(request: List<Occasion>): ApiResult<List<ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion>>

    suspend fun editOccasionReminder(
        request: List<Occasion>,
        occasionId: String
    ): ApiResult<List<ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion>>

    suspend fun deleteOccasionReminder(occasionId: String): ApiResult<Unit>

    /**
     * countryCode defaults to the US code but comes before the required id, so a caller relying on
     * the default must pass id by name.
     */
    suspend fun formatStreetAddress(
        countryCode: String = CountryCode.US.toCountryCode(),
        id: String
    ): ApiResult<FormatAddressResponse>

    /**
     * The state and zip are optional, but countryCode follows them with no default, so skipping
     * them requires naming countryCode.
     */
    suspend fun searchStreetAddress(
        addressLines: String,
        stateAbbreviation: String? = null,
        zipCode: String? = null,
        countryCode: String
    ): ApiResult<SearchAddressResponse>

    suspend fun verifyAddress(
        addressLines: String,
        countryCode: String,
        city: String?
    ): ApiResult<SearchAddressResponse>

    /**
     * Unlike the overload above, this takes address lines as an array of nullable entries and
     * yields only a Boolean.
     */
    suspend fun verifyAddress(countryCode: String, addressLines: Array<String?>): ApiResult<Boolean>
}
