/*
 * Bundles a cart's delivery options, store address and address book with an optional restriction
 * message and flags for coaching, express and boss order delivery.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup
import app.support.appendLocalizedCommaSpace
import app.support.getFullName

@Keep
data class CartDeliveryData(
    val deliveryOptions: List<DeliveryOption>,
    val storeAddress: AddressBookEntry,
    val addressBook: List<AddressBookEntry>,
    val deliveryRestrictionMsg: String?,
    val isCoachingDeliveryAvailable: Boolean,
    val isExpressDeliveryOption: Boolean,
    val isBossOrderDelivery: Boolean
) : Parcelable {

}
