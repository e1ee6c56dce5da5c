/*
 * Wraps three calls of the address book service, each sent with the Authorization header of
 * CartService2 and the contact id read from AppPreferences at the moment of the call. Requests are
 * built as JsonObjects by address(), and each answer becomes a ShippingAddressModel through
 * model(), which reads the same keys that address() writes. The list maps the answer's addresses
 * array, while add and edit rebuild the model from the body they sent plus the ids now known. When
 * an expected key is missing, the mapper throws and ServiceClient reports an invalid response with
 * the HTTP code instead of a success.
 */
package com.cyvavia.network.service

import com.brabebex.androidapp2.R
import com.cyvavia.bean.response.ShippingAddressModel
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.CartService2
import com.cyvavia.network.ServiceClient
import com.cyvavia.session.AppPreferences
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The signed-in customer's (key_contact_id) addresses on the address book service (base_url_services): listed, one
 * added, one changed; each as a [ShippingAddressModel].
 */
object AddressRequestService {

    private interface Api {
        @GET("r/api/addressbook/v2/contacts/{contactId}/addresses")
        fun list(@Header("Authorization") authorization: String?, @Path("contactId") contactId: String?): Call<JsonObject>

        @POST("r/api/addressbook/v2/contacts/{contactId}/address")
        fun add(@Header("Authorization") authorization: String?, @Path("contactId") contactId: String?, @Body address: JsonObject): Call<JsonObject>

        @PUT("r/api/addressbook/v2/contacts/{contactId}/entries/{entryId}/address")
        fun edit(@Header("Authorization") authorization: String?, @Path("contactId") contactId: String?, @Path("entryId") entryId: String?,
                 @Body address: JsonObject): Call<JsonObject>
    }

    /**
     * ServiceClient.create reuses the Retrofit cached for base_url_services, so each call only
     * builds a new interface proxy.
     */
    private fun api() = ServiceClient.create(R.string.base_url_services, Api::class.java)

    private fun contactId() = AppPreferences.getInstance().getString("key_contact_id")

    /**
     * Null for a missing key or a JSON null; a number comes back as its string, so 94105 gives
     * "94105".
     */
    private fun JsonObject.text(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    /** An address as the address book keeps it (firstName, addressLineOne, city, state, zip, country, …). */
    private fun model(address: JsonObject) = ShippingAddressModel(address.text("addressBookEntryId"), address.text("contactId"),
        address.text("firstName"), address.text("lastName"), address.text("addressType"),
        listOfNotNull(address.text("addressLineOne"), address.text("addressLineTwo")).filter { it.isNotEmpty() }.joinToString(", "),
        address.text("addressLineOne"), address.text("addressLineTwo"), address.text("city"), address.text("state"), address.text("zip"),
        address.text("country"), address.text("addressType"), address.text("lastUpdateDate"), address.text("phoneNumber"),
        address.text("employerName"), address.text("deceasedName"), null, address.text("addressId"))

    /**
     * Writes the keys that model() reads back. A null argument is stored as JSON null, which
     * text() later returns as null.
     */
    private fun address(firstName: String?, lastName: String?, lineOne: String?, lineTwo: String?, city: String?, state: String?,
                        zip: String?, country: String?, phone: String?, businessName: String?, locationType: String?) = JsonObject().apply {
        addProperty("firstName", firstName)
        addProperty("lastName", lastName)
        addProperty("addressLineOne", lineOne)
        addProperty("addressLineTwo", lineTwo)
        addProperty("city", city)
        addProperty("state", state)
        addProperty("zip", zip)
        addProperty("country", country)
        addProperty("phoneNumber", phone)
        // The form's names differ from the service's: businessName goes out as employerName and
        // locationType as addressType.
        addProperty("employerName", businessName)
        addProperty("addressType", locationType)
    }

    /** Hands on the customer's addresses (an ArrayList of [ShippingAddressModel]). */
    fun getAddressBook(callback: ResponseCallback): Call<JsonObject> =
        ServiceClient.enqueue(api().list(CartService2.authorization(), contactId()), { body ->
            ArrayList(body.getAsJsonArray("addresses").map { model(it.asJsonObject) })
        }, callback)

    /** Adds an address (with the deceased's name for a funeral home); hands on the address added. */
    fun requestAddAddress(firstName: String?, lastName: String?, lineOne: String?, lineTwo: String?, city: String?, state: String?,
                          zip: String?, country: String?, phone: String?, businessName: String?, locationType: String?,
                          deceasedName: String?, callback: ResponseCallback): Call<JsonObject> {
        // Only an add sends deceasedName; edits leave it out.
        val address = address(firstName, lastName, lineOne, lineTwo, city, state, zip, country, phone, businessName, locationType)
            .apply { addProperty("deceasedName", deceasedName) }
        // The added entry's ids come under Result.address with capitalised keys. If Result is
        // absent, the mapper throws and the callback gets an invalid response.
        return ServiceClient.enqueue(api().add(CartService2.authorization(), contactId(), address), { body ->
            val saved = body.getAsJsonObject("Result").getAsJsonObject("address")
            // The model reuses the body already sent, so changing it here no longer affects the
            // request.
            model(address.apply {
                addProperty("addressBookEntryId", saved.text("AddressBookEntryId"))
                addProperty("addressId", saved.text("AddressId"))
                // contactId() is read again when the answer arrives, after the call has already
                // used it in the path.
                addProperty("contactId", contactId())
            })
        }, callback)
    }

    /** Changes the address of the entry [entryId]; hands on the address as it now stands. */
    fun requestEditAddress(firstName: String?, lastName: String?, lineOne: String?, lineTwo: String?, city: String?, state: String?,
                           zip: String?, country: String?, phone: String?, businessName: String?, locationType: String?,
                           entryId: String?, callback: ResponseCallback): Call<JsonObject> {
        val address = address(firstName, lastName, lineOne, lineTwo, city, state, zip, country, phone, businessName, locationType)
        // The answer's body is ignored: any successful status yields the address as sent, with
        // entryId as its entry id. addressId stays null because the edit body has none.
        return ServiceClient.enqueue(api().edit(CartService2.authorization(), contactId(), entryId, address), { _ ->
            model(address.apply {
                addProperty("addressBookEntryId", entryId)
                addProperty("contactId", contactId())
            })
        }, callback)
    }
}
