/*
 * Declares Retrofit calls for an address book covering contacts, their mailing addresses, card
 * billing addresses and occasion reminders, each scoped by a contact id in the path. Calls that
 * return a bare model throw on a non-2xx status. Calls that return Response hand back the status
 * for the caller to check. Card billing calls share URLs with the address calls but send their own
 * request and response types.
 */
package app.api

import app.cart.model.AddContactRequest
import app.cart.model.AddressRequest
import app.cart.model.ContactModels
import app.cart.model.OccasionReminderRequest as Occasion
import app.cart.model.SavedBillingAddressResponse
import app.cart.model.UpdateCardBillingAddressRequest
import app.cart.model.UpdateCardBillingAddressResponse
import app.address.action.AddressBookEntry
import app.address.action.MailingAddressResponse
import app.network.RequiresAuth
import com.fasterxml.jackson.databind.JsonNode
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressBookService {
    /**
     * The brand query is fixed in the path string and sent with every call.
     */
    @GET("/r/api/addressbook/v2/occasions/{contactId}/groupByName?brand=examplebrand")
    suspend fun getContactsWithAddressesAndOccasions(@Path("contactId") contactId: String) : ContactModels

    @POST("/r/api/addressbook/v2/occasions/{contactID}/recipient?brand=examplebrand")
    suspend fun addNewContact(@Path("contactID") contactId: String, @Body request: AddContactRequest): Response<AddressBookEntry>

    @PUT("/r/api/addressbook/v2/occasions/{contactID}/recipient/{rcpId}?brand=examplebrand")
    suspend fun updateContact(@Path("contactID") contactId: String, @Path("rcpId") rcpId: String, @Body request: AddContactRequest): Response<AddressBookEntry>

    /**
     * Only the three delete calls in this interface carry RequiresAuth, and Response<Unit> means
     * success is read from the status alone.
     */
    @RequiresAuth
    @DELETE("/r/api/addressbook/v2/occasions/{contactID}/recipient/{rcpId}?brand=examplebrand")
    suspend fun deleteContact(@Path("contactID") contactId: String, @Path("rcpId") rcpId: String): Response<Unit>

    /**
     * Because the result is wrapped in Response, a failed lookup returns its status instead of
     * throwing.
     */
    @GET("/r/api/addressbook/v2/contacts/billingaddress/{contactId}")
    suspend fun getSavedBillingAddress(@Path("contactId") contactId: String): Response<SavedBillingAddressResponse>


    /**
     * This uses the same URL as addCardBillingAddress, so the method chosen decides the JSON shape
     * sent and parsed.
     */
    @POST("/r/api/addressbook/v2/contacts/{contactID}/address")
    suspend fun addNewAddress(@Path("contactID") contactId: String, @Body request: AddressRequest): Response<MailingAddressResponse>

    @PUT("/r/api/addressbook/v2/contacts/{contactID}/entries/{addressBookEntryId}/address")
    suspend fun updateAddress(@Path("contactID") contactId: String,
                              @Path("addressBookEntryId") addressBookEntryId: String,
                              @Body request: AddressRequest): Response<MailingAddressResponse>

    /** A card's billing address, added to the customer's addresses. */
    @POST("/r/api/addressbook/v2/contacts/{contactId}/address")
    suspend fun addCardBillingAddress(@Path("contactId") contactId: String,
                                      @Body request: UpdateCardBillingAddressRequest): Response<UpdateCardBillingAddressResponse>

    @PUT("/r/api/addressbook/v2/contacts/{contactId}/entries/{addressBookEntryId}/address")
    suspend fun updateCardBillingAddress(@Path("contactId") contactId: String,
                              @Path("addressBookEntryId") addressBookEntryId: String,
                              @Body request: UpdateCardBillingAddressRequest): Response<UpdateCardBillingAddressResponse>

    @RequiresAuth
    @DELETE("/r/api/addressbook/v2/contacts/{contactID}/entries/{addressBookEntryId}")
    suspend fun deleteAddress(@Path("contactID") contactId: String, @Path("addressBookEntryId") addressBookEntryId: String): Response<Unit>

    /**
     * Takes a list even for one reminder, and the reply is a list of occasions.
     */
    @POST("/r/api/addressbook/v2/occasions/{contactId}/occasion?brand=examplebrand")
    suspend fun addNewOccasionReminder(
        @Path("contactId") contactId: String,
        @Body request: List<Occasion>
    ): Response<List<ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion>>

    /**
     * occasionId in the path picks the reminder, yet the body is still a list.
     */
    @PUT("/r/api/addressbook/v2/occasions/{contactId}/occasion/{occasionId}?brand=examplebrand")
    suspend fun updateOccasionReminder(
        @Path("contactId") contactId: String,
        @Path("occasionId") occasionId: String,
        @Body request: List<Occasion>
    ): Response<List<ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion>>

    @RequiresAuth
    @DELETE("/r/api/addressbook/v2/occasions/{contactId}/occasion/{occasionId}?brand=examplebrand")
    suspend fun deleteOccasionReminder(
        @Path("contactId") contactId: String,
        @Path("occasionId") occasionId: String
    ): Response<Unit>

    /**
     * Paged by pageNumber and pageCount, with includeAddresses sent as true or false under the
     * capitalised IncludeAddresses key. The raw JsonNode is left for the caller to parse.
     */
    @GET("/r/api/addressbook/v2/contacts/{contactId}/entries")
    suspend fun getRecipientAddress(
        @Path("contactId") contactId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageCount") pageCount: Int,
        @Query("IncludeAddresses") includeAddresses: Boolean
    ): JsonNode
}
