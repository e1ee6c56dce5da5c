/*
 * Wraps the address-verification and address-book services behind one repository. The add, edit
 * and delete helpers each make one service call and throw HttpException for a non-successful
 * response. Each public override calls its private helper inside try/catch and wraps the outcome
 * in Result. Address-book calls are scoped to the logged-in user's contact id, read from
 * LoginRepository at the moment of each call. Verification booleans are kept in an LRU cache keyed
 * by country and address, and a successful address-book fetch is published to a StateFlow that
 * clearAddressBookData resets to null.
 */
package address.impl

import android.util.LruCache
import app.address.action.AddressBookEntry
import app.address.action.MailingAddressResponse
import app.api.AddressBookService
import app.api.StreetAddressService
import app.cart.model.AddContactRequest
import app.cart.model.AddressRequest
import app.cart.model.SearchAddressResponse as AddressSuggestions
import app.cart.model.ContactModels.AddressBookResponse
import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion as OccasionReminderResponse
import app.cart.model.FormatAddressResponse
import app.cart.model.OccasionReminderRequest
import app.cart.model.VerifyAddressRequest
import app.network.constants.Result
import app.strings.StringLookup
import app.support.trimmed
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import com.example.app.core.domain.login.LoginRepository

/**
 * Every public operation returns Result. Failures are logged and returned as Result.Failure, while
 * coroutine cancellation is rethrown. Verification outcomes and the last fetched address book are
 * held in memory.
 */
class AddressRepositoryImpl : AddressBookApi, KoinComponent {

    /**
     * Koin's inject() is lazy, so these dependencies are resolved on first access rather than at
     * construction.
     */
    private val loginRepository: LoginRepository by inject()
    private val addressVerificationService: StreetAddressService by inject()
    private val addressService: AddressBookService by inject()
    /**
     * The key is the country code paired with the already-joined address string. Both true and
     * false outcomes are stored, so an address that failed verification keeps returning false
     * until it is evicted. Once more than 32 entries are stored, the least recently used one is
     * dropped.
     */
    private val addressCache = LruCache<Pair<String, String>, Boolean>(32) // Cache size of 32
    /**
     * Only this class writes the backing flow. Callers get the read-only view below, which starts
     * as null, is set by getContactsWithAddressesAndOccasionsImpl and is reset by
     * clearAddressBookData.
     */
    private val _addressBookResponse = MutableStateFlow<AddressBookResponse?>(null)
    override val addressBookResponse: StateFlow<AddressBookResponse?>
        get() = _addressBookResponse

    private suspend fun verifyAddressImpl(countryCode: String, address: String): Boolean {
        val cacheKey = countryCode to address
        // A cache hit returns without any network call. Every stored value is a non-null Boolean,
        // so a hit is never mistaken for a miss.
        addressCache.get(cacheKey)?.let {
            return it
        }
        val response = addressVerificationService.verifyAddress(
            request = VerifyAddressRequest(
                countryIso = countryCode,
                VerifyAddressRequest.Components(listOf(address))
            )
        )
        // The result is true only when the entry under the looked-up key has a confidence field
        // whose text is exactly "Verified match". A missing entry or field gives null, which
        // compares unequal, so the result is false.
        val hasVerifiedAddress =
            response[StringLookup.lookupStringFlagged("8749")]?.get("confidence")?.asText() == "Verified match"
        // This line is only reached after a successful service call. If the service throws,
        // nothing is cached and the next call retries the network.
        addressCache.put(cacheKey, hasVerifiedAddress)
        return hasVerifiedAddress
    }

    private suspend fun fetchAddressSuggestions(
        addressLines: String,
        countryCode: String,
        city: String?
    ): AddressSuggestions = withContext(Dispatchers.IO) {
        // orEmpty sends an empty string wherever trimmed yields null, so the service never
        // receives a null query or country. The city is passed through untouched.
        addressVerificationService.searchStreetAddress(
            query = addressLines.trimmed().orEmpty(),
            country = countryCode.trimmed().orEmpty(),
            location = null,
            take = StringLookup.lookupStringFlagged("8659"),
            dataset = null,
            city = city
        )
    }

    private suspend fun addAddressImpl(request: AddressRequest): MailingAddressResponse {
        // contactId is null while no user profile is loaded, and is then sent as an empty string.
        val addressBookKey = loginRepository.userProfile.value?.contactId.orEmpty()
        addressService.addNewAddress(
            contactId = addressBookKey,
            request = request
        ).apply {
            // A non-success status throws, and so does a success with a null body. The public
            // wrapper turns the HttpException into Result.Failure.
            return takeIf { it.isSuccessful }?.body() ?: throw HttpException(this)
        }
    }

    /**
     * This follows the same pattern as addAddressImpl: a non-success status or a null body throws
     * HttpException.
     */
    private suspend fun addContactImpl(request: AddContactRequest): AddressBookEntry {
        val addressBookKey = loginRepository.userProfile.value?.contactId.orEmpty()
        addressService.addNewContact(
            contactId = addressBookKey,
            request = request
        ).apply {
            return takeIf { it.isSuccessful }?.body() ?: throw HttpException(this)
        }
    }

    private suspend fun addOccasionReminderImpl(request: List<OccasionReminderRequest>): List<OccasionReminderResponse> {
        val addressBookKey = loginRepository.userProfile.value?.contactId.orEmpty()
        addressService.addNewOccasionReminder(
            contactId = addressBookKey,
            request = request
        ).apply {
            return takeIf { it.isSuccessful }?.body() ?: throw HttpException(this)
        }
    }

    /**
     * Only the status is checked, and any response body is ignored. The public wrapper reports
     * success as Result.Success(Unit).
     */
    private suspend fun deleteAddressImpl(addressBookEntryId: String) {
        val addressBookKey = loginRepository.userProfile.value?.contactId.orEmpty()

        addressService.deleteAddress(
            contactId = addressBookKey,
            addressBookEntryId = addressBookEntryId,
        ).apply {
            if (!isSuccessful) throw HttpException(this)
        }
    }

    private suspend fun deleteContactImpl(rcpId: String) {
        val addressBookKey = loginRepository.userProfile.value?.contactId.orEmpty()
        addressService.deleteContact(
            contactId = addressBookKey,
            rcpId = rcpId,
        ).apply {
            if (!isSuccessful) throw HttpException(this)
        }
    }

    private suspend fun deleteOccasionReminderImpl(occasionId: String) {
        val addressBookKey = loginRepository.userProfile.value?.contactId.orEmpty()
        addressService.deleteOccasionReminder(
            contactId = addressBookKey,
            occasionId = occasionId,
        ).apply {
            if (!isSuccessful) throw HttpException(this)
        }
    }

    private suspend fun editAddressImpl(
        request: AddressRequest,
        addressBookEntryId: String
    ): MailingAddressResponse {
        val addressBookKey = loginRepository.userProfile.value?.contactId.orEmpty()
        addressService.updateAddress(
            contactId = addressBookKey,
            addressBookEntryId = addressBookEntryId,
            request = request
        ).apply {
            return takeIf { it.isSuccessful }?.body() ?: throw HttpException(this)
        }
    }

    private suspend fun editContactImpl(
        request: AddContactRequest,
        rcpId: String
    ): AddressBookEntry {
        val addressBookKey = loginRepository.userProfile.value?.contactId.orEmpty()
        addressService.updateContact(
            contactId = addressBookKey,
            rcpId = rcpId,
            request = request
        ).apply {
            return takeIf { it.isSuccessful }?.body() ?: throw HttpException(this)
        }
    }

    private suspend fun editOccasionReminderImpl(
        request: List<OccasionReminderRequest>,
        occasionId: String
    ): List<OccasionReminderResponse> {
        val addressBookKey = loginRepository.userProfile.value?.contactId.orEmpty()
        addressService.updateOccasionReminder(
            contactId = addressBookKey,
            occasionId = occasionId,
            request = request
        ).apply {
            return takeIf { it.isSuccessful }?.body() ?: throw HttpException(this)
        }
    }

    /**
     * Unlike the address-book helpers, there is no status check here. Whatever the service returns
     * or throws goes straight to the public wrapper.
     */
    private suspend fun formatStreetAddressImpl(
        countryCode: String,
        id: String
    ): FormatAddressResponse {
        return addressVerificationService.formatStreetAddress(countryCode, id, null)
    }

    /**
     * The contact id comes from loginRepository.contactId rather than from userProfile as in the
     * other helpers, and null is sent as an empty string.
     */
    private suspend fun getContactsWithAddressesAndOccasionsImpl(): AddressBookResponse {
        val contactList = withContext(Dispatchers.IO) {
            addressService.getContactsWithAddressesAndOccasions(loginRepository.contactId ?: "")
        }
        // The flow is updated before returning, so collectors see the new book as soon as the
        // fetch succeeds. If the fetch throws, this line is skipped and the previous value stays
        // published.
        _addressBookResponse.value = contactList.addressBookResponse
        return contactList.addressBookResponse
    }

    private suspend fun searchStreetAddressImpl(
        addressLines: String,
        stateAbbreviation: String?,
        zipCode: String?,
        countryCode: String
    ): AddressSuggestions = withContext(Dispatchers.IO) {
        // Null parts are dropped and the rest are joined with single spaces in the order zip,
        // lines, state. For example, zip "10001", lines "5 Main St" and a null state give "10001 5
        // Main St".
        val query = listOfNotNull(zipCode, addressLines, stateAbbreviation).joinToString(" ")
        addressVerificationService.searchStreetAddress(
            query = query.trimmed().orEmpty(),
            country = countryCode.trimmed().orEmpty(),
            location = null,
            take = StringLookup.lookupStringFlagged("8659"),
            dataset = null,
            city = null
        )
    }

    /**
     * This overload returns address suggestions from the search service rather than a verification
     * flag, and it passes the optional city through.
     */
    override suspend fun verifyAddress(
        addressLines: String,
        countryCode: String,
        city: String?,
    ): Result<AddressSuggestions> = try {
        Result.Success(fetchAddressSuggestions(addressLines, countryCode, city = city))
    } catch (e: Exception) {
        // Catching Exception would also catch coroutine cancellation. Rethrowing it lets the
        // cancel propagate instead of becoming a Result.Failure.
        if (e is CancellationException) throw e
        Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
    }

    override suspend fun verifyAddress(
        countryCode: String,
        addressLines: Array<String?>,
    ): Result<Boolean> = try {
        // joinToString uses ", " as the separator and renders null elements as "null". For
        // example, ["1 Main St", null] becomes "1 Main St, null". That joined string is also the
        // cache key, so the element order and any nulls affect cache hits.
        Result.Success(verifyAddressImpl(countryCode, addressLines.joinToString()))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // The log tag is resolved through StringLookup here, whereas most other wrappers use a
        // literal tag.
        Result.Failure(e).also { it.logError(StringLookup.lookupStringFlagged("8755")) }
    }

    override suspend fun addAddress(request: AddressRequest): Result<MailingAddressResponse> =
        try {
            Result.Success(addAddressImpl(request))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
        }

    override suspend fun addContact(request: AddContactRequest): Result<AddressBookEntry> =
        try {
            Result.Success(addContactImpl(request))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
        }

    override suspend fun addOccasionReminder(request: List<OccasionReminderRequest>)
            : Result<List<OccasionReminderResponse>> =
        try {
            Result.Success(addOccasionReminderImpl(request))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
        }

    /**
     * This is not a suspend function and makes no network call. Collectors see null until the next
     * successful getContactsWithAddressesAndOccasions.
     */
    override fun clearAddressBookData() {
        _addressBookResponse.value = null
    }

    override suspend fun deleteAddress(addressBookEntryId: String): Result<Unit> =
        try {
            // Success is only constructed once deleteAddressImpl returns without throwing.
            deleteAddressImpl(addressBookEntryId)
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).also { it.logError(StringLookup.lookupStringFlagged("8751")) }
        }

    override suspend fun deleteContact(rcpId: String): Result<Unit> =
        try {
            deleteContactImpl(rcpId)
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
        }

    override suspend fun deleteOccasionReminder(occasionId: String): Result<Unit> =
        try {
            deleteOccasionReminderImpl(occasionId)
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
        }

    override suspend fun editAddress(
        request: AddressRequest, addressBookEntryId: String
    ): Result<MailingAddressResponse> = try {
        Result.Success(editAddressImpl(request, addressBookEntryId))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
    }

    override suspend fun editContact(
        request: AddContactRequest,
        rcpId: String
    ): Result<AddressBookEntry> =
        try {
            Result.Success(editContactImpl(request, rcpId))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
        }

    override suspend fun editOccasionReminder(
        request: List<OccasionReminderRequest>,
        occasionId: String
    ): Result<List<OccasionReminderResponse>> =
        try {
            Result.Success(editOccasionReminderImpl(request, occasionId))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).also { it.logError(StringLookup.lookupStringFlagged("8753")) }
        }

    override suspend fun formatStreetAddress(
        countryCode: String,
        id: String
    ): Result<FormatAddressResponse> = try {
        // Any exception from the service, including an HTTP error thrown by the service call
        // itself, becomes Result.Failure here.
        Result.Success(formatStreetAddressImpl(countryCode, id))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
    }

    override suspend fun getContactsWithAddressesAndOccasions(): Result<AddressBookResponse> =
        try {
            // A successful Result here means the StateFlow has already been updated with the same
            // response.
            Result.Success(getContactsWithAddressesAndOccasionsImpl())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
        }

    override suspend fun searchStreetAddress(
        addressLines: String,
        stateAbbreviation: String?,
        zipCode: String?,
        countryCode: String
    ): Result<AddressSuggestions> = try {
        // Cancellation of the IO-dispatched search still propagates through the rethrow below
        // rather than being reported as a failure.
        Result.Success(searchStreetAddressImpl(addressLines, stateAbbreviation, zipCode, countryCode))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Result.Failure(e).also { it.logError("ErrorWhileDataParsing") }
    }
}
