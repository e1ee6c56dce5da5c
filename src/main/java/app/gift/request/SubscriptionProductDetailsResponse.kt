/*
 * Holds one subscription order as it is read from JSON through Jackson's JsonProperty names, with
 * nested recipient addresses and past-order records, and carries the whole tree across Android
 * Parcels. Derived properties are computed once, while the object is being constructed, from the
 * raw fields. They are the resolved SubscriptionStatus, the club-component-failed flag, the
 * active-or-updated flag and the brand display name. They are never written to a Parcel;
 * unparceling rebuilds them through the constructor, and isStatusActiveOrUpdated must stay
 * declared after status because it reads that property during construction. Parceling runs outer
 * writeToParcel, then each nested writeToParcel, and CREATOR reads the same fields back in exactly
 * that order.
 */
package app.gift.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.cart.model.Brand
import app.cart.model.CartModels
import app.cart.model.CountryCode
import com.example.shop.app.data.mapping.LocationTypeMapper
import app.strings.StringLookup
import app.subscription.listing2.SubscriptionStatus
import app.support.PhoneNumberFormatter
import app.support.appendCommaSpace
import app.support.getFullName
import app.support.orDefault
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming this class, whose constructor parameters
 * carry the JsonProperty names Jackson binds to.
 */
@Keep
data class SubscriptionProductDetailsResponse(
    @JsonProperty("ruleId") val ruleId: String?,
    @JsonProperty("orderNumber") val orderNumber: String?,
    @JsonProperty("recipientNumber") val recipientNumber: String?,
    @JsonProperty("brand") val brand: String?,
    @JsonProperty("recipient") val recipient: List<Recipient?>?,
    @JsonProperty("productId") val productId: String?,
    @JsonProperty("productName") val productName: String?,
    @JsonProperty("price") val price: String?,
    @JsonProperty("checkoutBrand") val checkoutBrand: String?,
    @JsonProperty("customerInterface") val customerInterface: String?,
    @JsonProperty("totalAmount") val totalAmount: String?,
    @JsonProperty("productImageCategory") val productImageCategory: String?,
    @JsonProperty("productImageThumbnail") val productImageThumbnail: String?,
    @JsonProperty("duration") val duration: Int?,
    @JsonProperty("interval") val interval: Int?,
    @JsonProperty("subscriptionType") val subscriptionType: String?,
    @JsonProperty("startDate") val startDate: String?,
    @JsonProperty("endDate") val endDate: String?,
    @JsonProperty("nextOrderDate") val nextOrderDate: String?,
    @JsonProperty("orderDate") val orderDate: String?,
    @JsonProperty("orderTime") val orderTime: String?,
    @JsonProperty("orderType") val orderType: String?,
    @JsonProperty("quantity") val quantity: String?,
    @JsonProperty("digitalWalletReference") val digitalWalletReference: String?,
    @JsonProperty("subscriptionStatus") val subscriptionStatus: String?,
    @JsonProperty("orderHistoryResult") val orderHistoryResult: List<OrderHistoryResult?>?,
    @JsonProperty("parentOrderNumber") val parentOrderNumber: String?
) : Parcelable {

    /**
     * determine the [SubscriptionStatus]
     */
    val status = SubscriptionStatus.getSubscriptionStatus(endDate,
        subscriptionStatus.orDefault())

    /**
     * check if the raw subscription status is
     * [SubscriptionStatus.CLUB_COMPONENT_FAILED]
     */
    val isStatusClubComponentFailed =
            subscriptionStatus == SubscriptionStatus.CLUB_COMPONENT_FAILED.subscriptionStatus

    /**
     * check if the subscription is status [SubscriptionStatus.ACTIVE] or
     * [SubscriptionStatus.UPDATED]
     */
    val isStatusActiveOrUpdated = status in listOf(
        SubscriptionStatus.ACTIVE,
        SubscriptionStatus.UPDATED)

    /**
     * display name of the [SubscriptionProductDetailsResponse.brand]
     */
    val productBrandName = Brand.getBrandByCode(brand.orDefault()).displayName

    // Zero means the parcel holds no file descriptors; every field here is written as a string, an
    // int or a nested record.
    override fun describeContents(): Int {
        return 0
    }

    // One delivery address and contact entry for the subscription; it also formats that data for
    // display and converts it to the cart model.
    @Keep
    data class Recipient(
        @JsonProperty("firstName") val firstName: String?,
        @JsonProperty("lastName") val lastName: String?,
        @JsonProperty("street1") val street1: String?,
        @JsonProperty("street2") val street2: String?,
        @JsonProperty("city") val city: String?,
        @JsonProperty("state") val state: String?,
        @JsonProperty("zipcode") val zipcode: String?,
        @JsonProperty("country") val country: String?,
        @JsonProperty("street3") val street3: String?,
        @JsonProperty("attentionText") val attentionText: String?,
        @JsonProperty("locationType") val locationType: String?,
        @JsonProperty("phoneType") val phoneType: String?,
        @JsonProperty("telephoneNumber") val telephoneNumber: String?,
        @JsonProperty("organizationName") val organizationName: String?,
        @JsonProperty("productType") val productType: String?
    ) : Parcelable {

        /**
         * get full name of recipient from first and last name.
         */
        val fullName get() = getFullName(firstName, lastName)

        /**
         * Returns zero because only strings are written for a recipient.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * get phone number formatted.
         */
        fun formattedPhoneNumber() = PhoneNumberFormatter.formattedPhoneNumber(telephoneNumber)

        /**
         * get full address of recipient.
         */
        fun getFullAddress(appendCountry: Boolean = false): String {

            // A null street1 becomes an empty string, so the address still starts with the street2
            // part or with the line break.
            var address = street1.orEmpty()
            // The street2 part, with its separator looked up from StringLookup, is added only when
            // street2 is non-empty.
            if (street2?.isNotEmpty().orDefault()) {
                address += StringLookup.get("8875") + street2
            }
            // The street line and the city line are joined by a newline; later parts go after the
            // city, each preceded by appendCommaSpace.
            val addressBuilder = StringBuilder()

            // The newline is always written, so a recipient with no city still gets a second,
            // empty line.
            addressBuilder.append(address + "\n" + "${city.orEmpty()}")

            // The state is skipped when null, blank or equal to "OS" in any letter case.
            if (state != null && !state.isBlank() && !state.equals("OS", ignoreCase = true)) {
                addressBuilder.appendCommaSpace()
                addressBuilder.append("$state")
            }

            // The country goes between the state and the zip code and only when the caller asks
            // for it. For example, with appendCountry true, state "IL", country "US" and zip
            // "62701", the tail reads city, state, converted country, zip.
            if (appendCountry) {
                if (!country.isNullOrEmpty()) {
                    addressBuilder.appendCommaSpace()
                    // The stored country value is passed through
                    // CountryCode.convertISOCode2ToISOCode3 rather than printed as stored.
                    addressBuilder.append("${CountryCode.convertISOCode2ToISOCode3(country)}")
                }
            }

            // The zip code is left out when null, blank or exactly "00000"; it is compared as a
            // string, so "0" or "000000" are still printed.
            if (zipcode != null && !zipcode.isBlank() && zipcode != "00000") {
                addressBuilder.appendCommaSpace()
                addressBuilder.append("$zipcode")
            }

            // With no state, country or zip, the result is just the street line, a newline and the
            // city.
            return addressBuilder.toString()
        }

        /**
         * Converts the current Recipient object to [CartModels.Recipient].
         */
        fun toRecipientAddress() : CartModels.Recipient {

            // The one telephoneNumber fills both phoneNumber and mobileNumber. relationship, email
            // and addressStatus are left null, and the entry is marked as not verified.
            val recipientAddress = CartModels.AddressBookEntry(
                firstName = firstName,
                lastName = lastName,
                relationship = null,
                organizationName = organizationName,
                address1 = street1,
                address2 = street2,
                address3 = street3,
                city = city,
                state = state,
                country = country,
                zipCode = zipcode,
                phoneNumber = telephoneNumber,
                mobileNumber = telephoneNumber,
                email = null,
                locationType = LocationTypeMapper.getLocationTypeDisplayName(
                    locationType?.toIntOrNull()
                ) ?: locationType,
                isAddressVerified = false,
                addressStatus = null
            )
            // The address entry is wrapped alone; no other field of CartModels.Recipient is set
            // here.
            return CartModels.Recipient(
                recipientAddress = recipientAddress)
        }

        /**
         * The text is built from literal pieces plus fragments fetched from StringLookup by key,
         * so the exact output depends on that lookup. Every one of the fifteen fields is included.
         */
        override fun toString(): String {
            return StringLookup.get("8876") + "$firstName, lastName=$lastName, street1=$street1" +
                    ", street2=$street2, city=$city" + StringLookup.get("8877") + "$state, zipcode=$zipcode, " +
                    "country=$country, street3=$street3, attentionText=$attentionText" +
                    StringLookup.get("8878") + "$locationType, " +
                    "phoneType=$phoneType, telephoneNumber=$telephoneNumber, " +
                    "organizationName=$organizationName, productType=$productType" + StringLookup.get("8879")
        }

        /**
         * Writes the fifteen fields as strings in constructor order. CREATOR.createFromParcel
         * reads them back by position, so adding or reordering a field means changing both places
         * the same way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(street1)
            parcel.writeString(street2)
            parcel.writeString(city)
            parcel.writeString(state)
            parcel.writeString(zipcode)
            parcel.writeString(country)
            parcel.writeString(street3)
            parcel.writeString(attentionText)
            parcel.writeString(locationType)
            parcel.writeString(phoneType)
            parcel.writeString(telephoneNumber)
            parcel.writeString(organizationName)
            parcel.writeString(productType)
        }

        /**
         * Parcel uses this companion to rebuild recipients; the outer CREATOR also calls it
         * directly for each non-null list entry.
         */
        companion object CREATOR : Parcelable.Creator<Recipient> {

            /**
             * Reads fifteen strings and passes them positionally, so the nth read fills the nth
             * constructor parameter; that order is firstName first and productType last.
             */
            override fun createFromParcel(parcel: Parcel): Recipient {

                return Recipient(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString())
            }

            /**
             * Gives Parcel a typed array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<Recipient?> {

                return arrayOfNulls(size)
            }
        }
    }

    // One past order within the subscription, with its dates, product and money amounts kept as
    // raw strings.
    @Keep
    data class OrderHistoryResult(
        @JsonProperty("orderNumber") val orderNumber: String?,
        @JsonProperty("orderDate") val orderDate: String?,
        @JsonProperty("shipDate") val shipDate: String?,
        @JsonProperty("deliveryDate") val deliveryDate: String?,
        @JsonProperty("productCode") val productCode: String?,
        @JsonProperty("productName") val productName: String?,
        @JsonProperty("quantity") val quantity: String?,
        @JsonProperty("productPrice") val productPrice: String?,
        @JsonProperty("discountAmount") val discountAmount: String?,
        @JsonProperty("serviceCharge") val serviceCharge: String?,
        @JsonProperty("giftCertificateAmount") val giftCertificateAmount: String?,
        @JsonProperty("taxAmount") val taxAmount: String?,
        @JsonProperty("totalAmount") val totalAmount: String?
    ) : Parcelable {

        /**
         * Returns zero because only strings are written for an order-history entry.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Like the recipient's toString, this mixes literal field labels with text fetched from
         * StringLookup, and all thirteen fields appear.
         */
        override fun toString(): String {
            return "OrderHistoryResult(orderNumber=$orderNumber" + StringLookup.get("8843") + "$orderDate" +
                    ", shipDate=$shipDate, deliveryDate=$deliveryDate, productCode=$productCode" +
                    ", productName=$productName" + StringLookup.get("8844") + "$quantity, productPrice=$productPrice" +
                    ", discountAmount=$discountAmount, serviceCharge=$serviceCharge, giftCertificateAmount=$giftCertificateAmount" +
                    StringLookup.get("8845") + "$taxAmount, totalAmount=$totalAmount)"
        }

        /**
         * Writes thirteen strings in constructor order, from orderNumber to totalAmount;
         * createFromParcel depends on this exact sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.writeString(orderNumber)
            parcel.writeString(orderDate)
            parcel.writeString(shipDate)
            parcel.writeString(deliveryDate)
            parcel.writeString(productCode)
            parcel.writeString(productName)
            parcel.writeString(quantity)
            parcel.writeString(productPrice)
            parcel.writeString(discountAmount)
            parcel.writeString(serviceCharge)
            parcel.writeString(giftCertificateAmount)
            parcel.writeString(taxAmount)
            parcel.writeString(totalAmount)
        }

        /**
         * Parcel uses this companion to rebuild order-history entries; the outer CREATOR calls it
         * for each non-null entry.
         */
        companion object CREATOR : Parcelable.Creator<OrderHistoryResult> {

            /**
             * Thirteen positional readString calls match the thirteen writes in writeToParcel one
             * to one.
             */
            override fun createFromParcel(parcel: Parcel): OrderHistoryResult {
                return OrderHistoryResult(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString())
            }

            /**
             * Returns an array of nulls of the given size for Parcel's typed-array support.
             */
            override fun newArray(size: Int): Array<OrderHistoryResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Writes every constructor field in declaration order. Nullable lists and nullable ints get a
    // leading presence flag so that null can be told apart from empty or zero. The derived
    // properties are not written because the constructor recomputes them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(ruleId)
        parcel.writeString(orderNumber)
        parcel.writeString(recipientNumber)
        parcel.writeString(brand)
        // List encoding: a presence flag, then the size, then a flag before each element. For
        // example, [r, null] is written as 1, 2, 1, r's fifteen strings, 0, and an empty list as
        // 1, 0.
        if (recipient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recipient.size)
            // Each recipient writes its fields straight into this parcel with no type header, so
            // the reader has to call Recipient.createFromParcel itself instead of a generic
            // parcelable read.
            for (i in recipient) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(price)
        parcel.writeString(checkoutBrand)
        parcel.writeString(customerInterface)
        parcel.writeString(totalAmount)
        parcel.writeString(productImageCategory)
        parcel.writeString(productImageThumbnail)
        // A null duration writes only 0. A value of 0 writes 1 then 0, which keeps zero distinct
        // from null when read back.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        // interval uses the same presence flag as duration.
        if (interval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interval)
        }
        parcel.writeString(subscriptionType)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(nextOrderDate)
        parcel.writeString(orderDate)
        parcel.writeString(orderTime)
        parcel.writeString(orderType)
        parcel.writeString(quantity)
        parcel.writeString(digitalWalletReference)
        parcel.writeString(subscriptionStatus)
        // Order history uses the same flag, size and per-element-flag layout as the recipient
        // list.
        if (orderHistoryResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderHistoryResult.size)
            for (i in orderHistoryResult) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        // parentOrderNumber is the last field written, and createFromParcel reads it last.
        parcel.writeString(parentOrderNumber)
    }

    // Lists its own fields and relies on the nested records' toString for the recipient and
    // orderHistoryResult values; some labels come from StringLookup.
    override fun toString(): String {
        return "SubscriptionProductDetailsResponse(ruleId=$ruleId, " +
                "orderNumber=$orderNumber, recipientNumber=$recipientNumber" +
                ", brand=$brand" + StringLookup.get("8939") + "$recipient, productId=$productId" +
                ", productName=$productName, price=$price, checkoutBrand=$checkoutBrand" +
                StringLookup.get("8940") + "$customerInterface, totalAmount=$totalAmount, " +
                "productImageCategory=$productImageCategory, productImageThumbnail" +
                "=$productImageThumbnail, duration=$duration" + StringLookup.get("8941") + "$interval" +
                ", subscriptionType=$subscriptionType, startDate=$startDate" +
                ", endDate=$endDate, nextOrderDate=$nextOrderDate" + StringLookup.get("8942") + "$orderDate" +
                ", orderTime=$orderTime, orderType=$orderType, quantity=$quantity" +
                ", digitalWalletReference=$digitalWalletReference" +
                StringLookup.get("8943") + "$subscriptionStatus" +
                ", orderHistoryResult=$orderHistoryResult, parentOrderNumber=$parentOrderNumber)"
    }


    // Parcel uses this companion to rebuild the response, and each read step mirrors a step in
    // writeToParcel.
    companion object CREATOR : Parcelable.Creator<SubscriptionProductDetailsResponse> {
        /**
         * Reads fields into locals in the order they were written. The named-argument constructor
         * call at the end then assigns them, which also recomputes the derived properties.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionProductDetailsResponse {

            var recipient: List<Recipient?>?
            var recipientListFlag: Int
            val ruleId = parcel.readString()
            val orderNumber = parcel.readString()
            val recipientNumber = parcel.readString()
            val brand = parcel.readString()
            recipientListFlag = parcel.readInt()
            // A zero flag gives a null list, so no size or elements are read after it.
            recipient = if (recipientListFlag == 0) {
                null
            } else {
                val recipientListSize = parcel.readInt()
                // The list is sized to the count that was written. A zero count gives an empty
                // list, not null.
                val arrayList: ArrayList<Recipient?> = ArrayList(recipientListSize)
                for (i in 0 until recipientListSize) {
                    arrayList.add(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // A flag of 1 means an inline recipient follows, so its fifteen
                            // strings are read here before the next element's flag.
                            Recipient.createFromParcel(parcel)
                        }
                    )
                }
                arrayList
            }
            val productId = parcel.readString()
            val productName = parcel.readString()
            val price = parcel.readString()
            val checkoutBrand = parcel.readString()
            val customerInterface = parcel.readString()
            val totalAmount = parcel.readString()
            val productImageCategory = parcel.readString()
            val productImageThumbnail = parcel.readString()
            // For each nullable int, the first readInt is the presence flag and the second
            // readInt, taken only when the flag is non-zero, is the value.
            val duration = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val interval = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val subscriptionType = parcel.readString()
            val startDate = parcel.readString()
            val endDate = parcel.readString()
            val nextOrderDate = parcel.readString()
            val orderDate = parcel.readString()
            val orderTime = parcel.readString()
            val orderType = parcel.readString()
            val quantity = parcel.readString()
            val digitalWalletReference = parcel.readString()
            val subscriptionStatus = parcel.readString()
            // Order history is read with the same flag, size and per-element-flag scheme as
            // recipients, calling OrderHistoryResult.createFromParcel for each present entry.
            val orderHistoryResult = if (parcel.readInt() == 0) {
                null
            } else {
                val orderHistoryResultSize = parcel.readInt()
                val arrayList: ArrayList<OrderHistoryResult?> =
                    ArrayList(orderHistoryResultSize)
                for (i in 0 until orderHistoryResultSize) {
                    arrayList.add(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            OrderHistoryResult.createFromParcel(parcel)
                        }
                    )
                }
                arrayList
            }
            // parentOrderNumber is read last, matching the final write.
            val parentOrderNumber = parcel.readString()
            // The arguments are named, so their order here does not matter; only the order of the
            // reads above has to follow writeToParcel.
            return SubscriptionProductDetailsResponse(
                ruleId = ruleId,
                orderNumber = orderNumber,
                recipientNumber = recipientNumber,
                brand = brand,
                recipient = recipient,
                productId = productId,
                productName = productName,
                price = price,
                checkoutBrand = checkoutBrand,
                customerInterface = customerInterface,
                totalAmount = totalAmount,
                productImageCategory = productImageCategory,
                productImageThumbnail = productImageThumbnail,
                duration = duration,
                interval = interval,
                subscriptionType = subscriptionType,
                startDate = startDate,
                endDate = endDate,
                nextOrderDate = nextOrderDate,
                orderDate = orderDate,
                orderTime = orderTime,
                orderType = orderType,
                quantity = quantity,
                digitalWalletReference = digitalWalletReference,
                subscriptionStatus = subscriptionStatus,
                orderHistoryResult = orderHistoryResult,
                parentOrderNumber = parentOrderNumber
            )
        }

        /**
         * Supplies a null-filled array of the requested size for Parcel's typed-array reads.
         */
        override fun newArray(size: Int): Array<SubscriptionProductDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
