/*
 * Parcelable wrapper that Jackson fills from the JSON key addressResponse, with the address
 * defaulting to null; @Keep protects it from shrinking.
 */
package app.address.action

import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

import app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.Address

@Keep
@Parcelize
data class MailingAddressResponse(
    @JsonProperty("addressResponse") val addressResponse: Address? = null
) : Parcelable
