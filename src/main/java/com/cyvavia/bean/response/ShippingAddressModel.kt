package com.cyvavia.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An address of the customer's address book: recipient, location type, lines, city, state, zip, country, phone,
 * business, and for a funeral home the deceased's name and the service time.
 */
@Parcelize
class ShippingAddressModel @JvmOverloads constructor(
    var addressEntryId: String?,
    var customerId: String?,
    var firstName: String?,
    var lastName: String?,
    var addressType: String?,
    var address: String?,
    var lineOne: String?,
    var lineTwo: String?,
    var city: String?,
    var stateProvince: String?,
    var postalCode: String?,
    var countryCode: String?,
    var locationId: String?,
    var lastUpdateDate: String?,
    var phoneNumber: String?,
    var businessName: String?,
    var deceasedName: String?,
    var serviceTime: String?,
    var addressId: String? = null,
) : Parcelable
