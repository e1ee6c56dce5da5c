/*
 * Builds a UTF-8 URL-encoded address query from the given fields and passes it, with the country
 * code, to the repository's address verification service, whose search result is returned as the
 * address suggestions.
 */
package address.impl

import app.cart.model.SearchAddressResponse as AddressSuggestions
import app.strings.jbf6758ac
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope

internal class AddressSearchCoroutine(
    private val zipCode: String?,
    private val addressLines: String,
    private val stateAbbreviation: String,
    private val repository: AddressRepositoryImpl,
    private val countryCode: String
) : suspend (CoroutineScope) -> AddressSuggestions {

    override suspend fun invoke(scope: CoroutineScope): AddressSuggestions {
        val query: String
        val pattern = jbf6758ac.k304859ae("8628")
        // The zip code and state are only added to the query when a zip code is given.
        if (zipCode == null || zipCode.isBlank()) {
            val encodedQuery: String = URLEncoder.encode(addressLines, Charsets.UTF_8.name())
            // Every match of the pattern in the already-encoded text becomes a comma, so the
            // pattern acts on encoded characters.
            query = Regex(pattern).replace(encodedQuery, ",")
        } else {
            // For example, lines "1 Main St", state "CA" and zip "90210" give "1 Main St, CA
            // 90210" before encoding.
            val encodedQuery2: String = URLEncoder.encode(addressLines + ", " + stateAbbreviation + " " + zipCode, Charsets.UTF_8.name())
            query = Regex(pattern).replace(encodedQuery2, ",")
        }
        return repository.addressVerificationService.searchStreetAddress(query, countryCode, null, null, null, null)
    }
}
