/*
 * Models an add-to-cart request as a list of product entries, each with optional delivery,
 * recipient, component, personalization, age-check and subscription data, and lets the whole tree
 * be passed between Android components through Parcelable. Each nested type writes its fields in
 * writeToParcel and reads them back, in exactly the same order, in a secondary constructor taking
 * a Parcel, which its CREATOR companion calls. The top-level request reads its own layout in its
 * CREATOR. Parents write and read children inline through the child's writeToParcel and
 * CREATOR.createFromParcel, so a child's layout is part of its parent's. Nullable nested
 * Parcelable objects, object lists and nullable Booleans are preceded by an int presence flag (1
 * present, 0 absent) that the reader checks before reading the value. Recipient also converts
 * itself into address-verification and subscription-address request objects.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.gift.request.UpdateSubscriptionAddressRequest
import com.example.shop.app.data.mapping.CountryDetailRepository as CountryRepository
import com.example.shop.app.data.mapping.LocationTypeMapper
import com.fasterxml.jackson.annotation.JsonIgnore
import app.strings.jbf6758ac
import java.time.LocalDateTime

@Keep
data class AddToCartRequest(val products : List<ProductEntry>) : Parcelable {

    /**
     * Lets callers pass entries directly, so AddToCartRequest(a, b) equals AddToCartRequest(listOf(a, b)).
     */
    constructor(vararg products: ProductEntry) : this(products.asList())

    /**
     * One cart line. productCode and brandCode are required, quantity defaults to 1 and every
     * other property is optional. components, personalization, lineItemType, priceRules and
     * subscription are var. Because they are primary-constructor properties, they take part in the
     * generated equals, hashCode and copy. Changing one after the entry has been stored in a
     * hash-based set, or used as a map key, breaks lookups.
     */
    @Keep
    data class ProductEntry(val productCode: String,
                            val brandCode: String,
                            val seo: SeoMetadata? = null,
                            val quantity: Int = 1,
                            val delivery: DeliveryDetails? = null,
                            val recipientInfo: RecipientInfo? = null,
                            var components: List<Component>? = null,
                            val wineVerify: WineVerification? = null,
                            val greeting: GiftMessage? = null,
                            var personalization: Personalization? = null,
                            val attributes: List<Attribute>? = null,
                            val isFreeGift: Boolean? = null,
                            var lineItemType: String? = null,
                            var priceRules: List<String>? = null,
                            var subscription: Subscription? = null) : Parcelable {
        // Reads fields in the exact order writeToParcel writes them. Reordering, adding or
        // removing a field on one side only shifts every later read and gives wrong values or an
        // exception. The two leading strings are read with !! because writeToParcel writes these
        // non-null properties first.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().takeIf { it != 0 }?.let {
                // The int read just before this block is the presence flag. takeIf passes it on to
                // let only when it is non-zero, so a 0 yields null and consumes nothing more from
                // the parcel.
                SeoMetadata.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.let {
                DeliveryDetails.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                RecipientInfo.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                // A present list is stored as its size followed by that many elements. For two
                // components the parcel holds 1, 2 and then both components back to back. An empty
                // list is written as 1, 0 and comes back as an empty list, not null.
                val size = parcel.readInt()
                mutableListOf<Component>().apply {
                    repeat(size) {
                        add(Component.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                WineVerification.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                GiftMessage.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                Personalization.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                val size = parcel.readInt()
                mutableListOf<Attribute>().apply {
                    repeat(size) {
                        add(Attribute.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                // Booleans use two ints: the presence flag, then 1 or 0 for the value. A null is
                // written as 0, true as 1 then 1, and false as 1 then 0, and each reads back as
                // written.
                parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readInt().takeIf { it != 0 }?.let {
                Subscription.CREATOR.createFromParcel(parcel)
            }
        )

        // Replaces the generated toString and lists every property in constructor order. Parts of
        // the text between some field values come from jbf6758ac.k304859ae lookups.
        override fun toString(): String {
            return "ProductEntry(productCode=$productCode, brandCode=$brandCode${jbf6758ac.k304859ae("7858")}$seo, quantity=$quantity, delivery=$delivery, recipientInfo=$recipientInfo, components=$components${jbf6758ac.k304859ae("7859")}$wineVerify, greeting=$greeting, personalization=$personalization, attributes=$attributes, isFreeGift=$isFreeGift${jbf6758ac.k304859ae("7860")}$lineItemType, priceRules=$priceRules, subscription=$subscription)"
        }

        // Writes the layout that the Parcel constructor reads: two strings, then, for each field,
        // either a plain value or a presence flag followed by the value. Nested objects write
        // themselves with the same flags value passed through.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productCode)
            parcel.writeString(brandCode)
            // let is used only to name the value. The flag is always written, and the object's own
            // fields follow only when it is non-null.
            seo.let {
                parcel.writeInt(if (it != null) 1 else 0)
                it?.writeToParcel(parcel, flags)
            }
            // quantity is non-null, so it is written bare with no flag, matching the plain readInt
            // on the read side.
            parcel.writeInt(quantity)
            delivery.let {
                parcel.writeInt(if (it != null) 1 else 0)
                it?.writeToParcel(parcel, flags)
            }
            recipientInfo.let {
                parcel.writeInt(if (it != null) 1 else 0)
                it?.writeToParcel(parcel, flags)
            }
            // Object lists write a flag, the size, and then each element's fields. The reader must
            // rebuild them with the same element CREATOR, one element at a time.
            components.let {
                parcel.writeInt(if (it != null) 1 else 0)
                if (it != null) {
                    parcel.writeInt(it.size)
                    it.forEach { component ->
                        component.writeToParcel(parcel, flags)
                    }
                }
            }

            wineVerify.let {
                parcel.writeInt(if (it != null) 1 else 0)
                it?.writeToParcel(parcel, flags)
            }
            greeting.let {
                parcel.writeInt(if (it != null) 1 else 0)
                it?.writeToParcel(parcel, flags)
            }
            personalization.let {
                parcel.writeInt(if (it != null) 1 else 0)
                it?.writeToParcel(parcel, flags)
            }
            attributes.let {
                parcel.writeInt(if (it != null) 1 else 0)
                if (it != null) {
                    parcel.writeInt(it.size)
                    it.forEach { attr ->
                        attr.writeToParcel(parcel, flags)
                    }
                }
            }
            // The read side turns the second int back into a Boolean with != 0.
            isFreeGift.let {
                parcel.writeInt(if (it != null) 1 else 0)
                if (it != null) {
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            // lineItemType is written without a presence flag because Parcel.writeString records a
            // null itself and readString returns it.
            parcel.writeString(lineItemType)
            // writeStringList records a null list, so createStringArrayList on the read side
            // returns null. A non-null list comes back as an ArrayList.
            parcel.writeStringList(priceRules)
            subscription.let {
                parcel.writeInt(if (it != null) 1 else 0)
                it?.writeToParcel(parcel, flags)
            }
        }

        // 0 means the parcel carries no file descriptors.
        override fun describeContents(): Int =
            0

        // The framework finds this named companion through the static CREATOR field. Parents also
        // call it directly to read an embedded entry.
        companion object CREATOR : Parcelable.Creator<ProductEntry> {
            override fun createFromParcel(parcel: Parcel): ProductEntry =
                ProductEntry(parcel)

            /**
             * Returns an array of nulls of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<ProductEntry?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Delivery data for an entry. zipCode and deliverySLA are required. deliverRangeStartDate and
     * deliveryDateType have no default, so every caller must pass them, possibly as null. There
     * are no nested Parcelables, so each field is written with a single call.
     */
    @Keep
    data class DeliveryDetails(val zipCode: String,
                               val deliverySLA: String,
                               val deliveryDate: LocalDateTime? = null,
                               val deliverRangeStartDate: LocalDateTime?,

                               val deliveryDateType: String?,
                               val flexOptionId: String? = null,
                               val locationType: String? = null,
                               val holidayCode: String? = null,
                               val countryCode: String? = null,
                               val variantId: String? = null,
                               val flexOptionKey: String? = null
    ) : Parcelable {
        /**
         * Strings are read in the order they were written. The two dates are read back as
         * Serializable objects and cast, and a null date comes back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as LocalDateTime?,
            parcel.readSerializable() as LocalDateTime?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun toString(): String {
            return "DeliveryDetails(zipCode=$zipCode, deliverySLA=$deliverySLA, deliveryDate=$deliveryDate${jbf6758ac.k304859ae("7747")}$deliverRangeStartDate, deliveryDateType=$deliveryDateType, flexOptionId=$flexOptionId, locationType=$locationType, holidayCode=$holidayCode${jbf6758ac.k304859ae("7748")}$countryCode, variantId=$variantId, flexOptionKey=$flexOptionKey)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(zipCode)
            parcel.writeString(deliverySLA)
            // LocalDateTime is Serializable, so each date goes through Java serialization.
            // writeSerializable accepts null, so no presence flag is needed.
            parcel.writeSerializable(deliveryDate)
            parcel.writeSerializable(deliverRangeStartDate)
            parcel.writeString(deliveryDateType)
            parcel.writeString(flexOptionId)
            parcel.writeString(locationType)
            parcel.writeString(holidayCode)
            parcel.writeString(countryCode)
            parcel.writeString(variantId)
            parcel.writeString(flexOptionKey)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeliveryDetails> {
            override fun createFromParcel(parcel: Parcel): DeliveryDetails {
                return DeliveryDetails(parcel)
            }

            override fun newArray(size: Int): Array<DeliveryDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Recipient(val city: String? = null,
                         val email: String? = null,
                         val phoneNumber: String? = null,
                         val mobileNumber: String? = null,
                         val state: String? = null,
                         val zipCode: String? = null,
                         val addressId: String? = null,
                         val firstName: String? = null,
                         val lastName: String? = null,
                         val address1: String? = null,
                         val address2: String? = null,
                         val address3: String? = null,
                         val country: String? = null,
                         val organizationName: String? = null,
                         val locationType: String? = null,
                         val isAddressVerified: Boolean? = null,
                         val dpvIndicator: String? = null,
                         val isAddressUpdate: Boolean? = null,
                         val skipAddressBookAdd: Boolean? = null,
                         val addressStatus: String? = null,
                         val relationship: DeliveryType? = null,
                         @field:JsonIgnore val addressTypeFromContact: String? = null) : Parcelable {
        /**
         * Fifteen strings come first, from city to locationType. Then come isAddressVerified as
         * flag plus value, dpvIndicator, the other two Booleans, addressStatus, relationship and
         * addressTypeFromContact. This order must mirror writeToParcel line for line.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                // Same tri-state Boolean scheme as in ProductEntry: a flag, then 1 or 0.
                parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt() != 0
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                // The enum travels as its constant name. valueOf throws IllegalArgumentException
                // if the name read does not match a DeliveryType constant.
                DeliveryType.valueOf(parcel.readString()!!)
            },
            parcel.readString()
        )

        override fun toString(): String {
            return "Recipient(city=$city${jbf6758ac.k304859ae("7967")}$email, phoneNumber=$phoneNumber, mobileNumber=$mobileNumber, state=$state, zipCode=$zipCode${jbf6758ac.k304859ae("7968")}$addressId, firstName=$firstName, lastName=$lastName, address1=$address1, address2=$address2${jbf6758ac.k304859ae("7969")}$address3, country=$country, organizationName=$organizationName, locationType=$locationType, isAddressVerified=$isAddressVerified${jbf6758ac.k304859ae("7970")}$dpvIndicator, isAddressUpdate=$isAddressUpdate, skipAddressBookAdd=$skipAddressBookAdd, addressStatus=$addressStatus, relationship=$relationship${jbf6758ac.k304859ae("7971")}$addressTypeFromContact)"
        }

        /**
         * Nullable strings are written bare, while the three Booleans and the enum carry a
         * presence flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(city)
            parcel.writeString(email)
            parcel.writeString(phoneNumber)
            parcel.writeString(mobileNumber)
            parcel.writeString(state)
            parcel.writeString(zipCode)
            parcel.writeString(addressId)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(address1)
            parcel.writeString(address2)
            parcel.writeString(address3)
            parcel.writeString(country)
            parcel.writeString(organizationName)
            parcel.writeString(locationType)
            isAddressVerified.let {
                parcel.writeInt(if (it != null) 1 else 0)
                if (it != null) {
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            parcel.writeString(dpvIndicator)
            isAddressUpdate.let {
                parcel.writeInt(if (it != null) 1 else 0)
                if (it != null) {
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            skipAddressBookAdd.let {
                parcel.writeInt(if (it != null) 1 else 0)
                if (it != null) {
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            parcel.writeString(addressStatus)
            // Writes the name rather than the ordinal, so reading back depends on the constant's
            // name, not its position in DeliveryType.
            relationship.let {
                parcel.writeInt(if (it != null) 1 else 0)
                if (it != null) {
                    parcel.writeString(it.name)
                }
            }
            // Written last, so it must also be the last value the Parcel constructor reads.
            parcel.writeString(addressTypeFromContact)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Recipient> {
            override fun createFromParcel(parcel: Parcel): Recipient {
                return Recipient(parcel)
            }

            override fun newArray(size: Int): Array<Recipient?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns a copy with addressStatus stored. isAddressVerified is true only when the status
         * is exactly "V"; for "U" or any other string it becomes false. The receiver is left
         * unchanged because copy builds a new instance.
         */
        fun addAddressVerificationStatus(addressStatus: String) : Recipient = this.copy(isAddressVerified = addressStatus == "V",addressStatus = addressStatus)
        /**
         * Passes address1, address2, city, state, zipCode and country by position, so this
         * argument order must match AddressForVerification's parameter order.
         */
        fun addressForVerification() : AddressForVerification = AddressForVerification(address1,address2,city,state, zipCode, country)
        /**
         * Maps this recipient onto a subscription-address update for ruleId. Address lines, city,
         * state, zip, names and organization copy over directly. The country becomes a two-letter
         * code through CountryRepository, and the location type display name becomes its id text
         * through LocationTypeMapper. Only phoneNumber goes into Phones; mobileNumber, email and
         * the verification fields are not carried.
         */
        fun toUpdateSubscriptionAddressRequest(ruleId: String) : UpdateSubscriptionAddressRequest {
            // Looks up the stored country value. When the lookup gives null, countryCode in the
            // request is null.
            val country = CountryRepository.getCountryDetail(this.country)

            // A null locationType is replaced by an empty string before the mapper call, and the
            // id the mapper returns is sent as its toString text.
            return UpdateSubscriptionAddressRequest(
                ruleId = ruleId,
                streetAddress1 = address1,
                streetAddress2 = address2,
                streetAddress3 = address3,
                cityName = city,
                state = state,
                zipCode = zipCode,
                countryCode = country?.twoLetterCountryCode,
                locationType = LocationTypeMapper.getLocationTypeIdUsingLocationDisplayName(locationType ?: "").toString(),
                recipientFirstName = firstName,
                recipientLastName = lastName,
                organizationName = organizationName,
                phones = UpdateSubscriptionAddressRequest.Phones(
                    telephoneNumber = phoneNumber,
                )
            )
        }
    }

    /**
     * Pairs a Recipient with an entry id. recipient is required, so it is embedded directly, with
     * no presence flag, between the two strings.
     */
    @Keep
    data class RecipientInfo(val entryId: String, val recipient: Recipient, val addressId: String? = null) : Parcelable {
        /**
         * Reads entryId with !!, then the full Recipient layout, then the optional addressId.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            Recipient.CREATOR.createFromParcel(parcel),
            parcel.readString()) {
        }

        override fun toString(): String {
            return "RecipientInfo(entryId=$entryId, recipient=$recipient${jbf6758ac.k304859ae("8006")}$addressId)"
        }

        /**
         * recipient writes its own fields in place, so any change to Recipient's layout changes
         * this one too.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(entryId)
            recipient.writeToParcel(parcel, flags)
            parcel.writeString(addressId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RecipientInfo> {
            override fun createFromParcel(parcel: Parcel): RecipientInfo {
                return RecipientInfo(parcel)
            }

            override fun newArray(size: Int): Array<RecipientInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A sub-product of an entry. Its three id strings are required. It carries the all-string
     * SubscriptionDetails rather than the int-based Subscription used by ProductEntry.
     */
    @Keep
    data class Component(val productId: String,val productCode: String, val brandCode: String, val quantity : Int = 1,
                         val componentType: String? = null,val collection:Boolean?=null, val attributes : List<Attribute>? = null,
                         val subscription: SubscriptionDetails? = null,val wineVerify: WineVerification?=null) : Parcelable {
        /**
         * Read order: three required strings, quantity and componentType, then the flagged
         * collection, attributes, subscription and wineVerify.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                parcel.readInt() != 0
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                val size = parcel.readInt()
                mutableListOf<Attribute>().apply {
                    repeat(size) {
                        add(Attribute.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                SubscriptionDetails.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                WineVerification.CREATOR.createFromParcel(parcel)
            }
        ) {
        }

        override fun toString(): String {
            return "Component(productId=$productId, productCode=$productCode${jbf6758ac.k304859ae("7699")}$brandCode, quantity=$quantity, componentType=$componentType, collection=$collection, attributes=$attributes${jbf6758ac.k304859ae("7700")}$subscription, wineVerify=$wineVerify)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
            parcel.writeString(productCode)
            parcel.writeString(brandCode)
            parcel.writeInt(quantity)
            parcel.writeString(componentType)
            // Writes the same tri-state layout as the let-based blocks elsewhere, using if/else: 0
            // for null, otherwise 1 and then the value.
            collection.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                }
            }
            // An absent list writes only 0. A present list writes 1, its size, and then each
            // Attribute's two strings.
            attributes.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { attr ->
                        attr.writeToParcel(parcel, flags)
                    }
                }
            }
            subscription.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            wineVerify.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Component> {
            override fun createFromParcel(parcel: Parcel): Component {
                return Component(parcel)
            }

            override fun newArray(size: Int): Array<Component?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Name/value pair with no toString override, so the data class's generated toString is used.
     * Its parcel form is just the two nullable strings.
     */
    @Keep
    data class Attribute(val attributeName: String? = null, val attributeValue: String? = null) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(attributeName)
            parcel.writeString(attributeValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel): Attribute {
                return Attribute(parcel)
            }

            override fun newArray(size: Int): Array<Attribute?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Optional personalization holding a flagged, size-prefixed list of lines.
     */
    @Keep
    data class Personalization(
        val personalizationId: String? = null,
        val personalizationType: String? = null,
        val personalizationLines: List<PersonalizationLine>? = null
    ) : Parcelable {
        /**
         * Reads the id and type, then the list only when its flag is non-zero. A flag of 1 with a
         * size of 0 gives an empty list.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                val size = parcel.readInt()
                mutableListOf<PersonalizationLine>().apply {
                    repeat(size) {
                        add(PersonalizationLine.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        ) {
        }

        override fun toString(): String {
            return "Personalization(personalizationId=$personalizationId, personalizationType=$personalizationType${jbf6758ac.k304859ae("7798")}$personalizationLines)"
        }

        /**
         * Writes the id, the type and the flagged list in the order the constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(personalizationId)
            parcel.writeString(personalizationType)
            personalizationLines.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { line ->
                        line.writeToParcel(parcel, flags)
                    }
                }
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Personalization> {
            override fun createFromParcel(parcel: Parcel): Personalization {
                return Personalization(parcel)
            }

            override fun newArray(size: Int): Array<Personalization?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One personalization attribute id/value pair, parcelled as two nullable strings.
     */
    @Keep
    data class PersonalizationLine(val perAttributeId: String? = null, val perAttributeValue: String? = null) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
        }

        override fun toString(): String {
            return "${jbf6758ac.k304859ae("7819")}$perAttributeId, perAttributeValue=$perAttributeValue)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(perAttributeId)
            parcel.writeString(perAttributeValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PersonalizationLine> {
            override fun createFromParcel(parcel: Parcel): PersonalizationLine {
                return PersonalizationLine(parcel)
            }

            override fun newArray(size: Int): Array<PersonalizationLine?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Age-verification data kept as plain strings. The class does no date or number parsing.
     */
    @Keep
    data class WineVerification(
        val birthDate: String? = null,
        val minAge: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
        }

        override fun toString(): String {
            return "WineVerification(birthDate=$birthDate${jbf6758ac.k304859ae("8214")}$minAge)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(birthDate)
            parcel.writeString(minAge)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WineVerification> {
            override fun createFromParcel(parcel: Parcel): WineVerification {
                return WineVerification(parcel)
            }

            override fun newArray(size: Int): Array<WineVerification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * String-valued subscription data used by Component, parcelled as three nullable strings in
     * declaration order.
     */
    @Keep
    data class SubscriptionDetails(val duration: String? = null, val interval: String? = null, val type: String? = null) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun toString(): String {
            return "SubscriptionDetails(duration=$duration, interval=$interval${jbf6758ac.k304859ae("8188")}$type)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(duration)
            parcel.writeString(interval)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SubscriptionDetails> {
            override fun createFromParcel(parcel: Parcel): SubscriptionDetails {
                return SubscriptionDetails(parcel)
            }

            override fun newArray(size: Int): Array<SubscriptionDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Subscription used by ProductEntry. duration and interval are ints and type is required, so
     * none of its fields is flagged.
     */
    @Keep
    data class Subscription(
        val duration: Int,
        val interval: Int,
        val type: String
    ) : Parcelable {
        /**
         * Reads two ints, then type with !!. The order must stay duration, interval, type to match
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readString()!!) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(duration)
            parcel.writeInt(interval)
            parcel.writeString(type)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription =
                Subscription(parcel)

            override fun newArray(size: Int): Array<Subscription?> =
                arrayOfNulls(size)
        }
    }

        /**
         * Writes the product count first so the CREATOR knows how many entries to read. With no
         * products, the parcel holds only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the layout written by writeToParcel above.
     */
    companion object CREATOR : Parcelable.Creator<AddToCartRequest> {
        override fun createFromParcel(parcel: Parcel): AddToCartRequest {
            // The count comes from writeToParcel. Each entry is then rebuilt in the same order, so
            // the list order survives the round trip.
            val size = parcel.readInt()
            val productList = mutableListOf<ProductEntry>().apply {
                repeat(size) {
                    add(ProductEntry.CREATOR.createFromParcel(parcel))
                }
            }
            // Passing a List selects the primary constructor, not the vararg one.
            return AddToCartRequest(productList )
        }

        override fun newArray(size: Int): Array<AddToCartRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Overrides the generated data class toString with the same products text.
     */
    override fun toString(): String {
        return "AddToCartRequest(products=$products)"
    }

}
