/*
 * Holds an address-formatting response and lets Android pass it between components as a
 * Parcelable. It carries two lists of JSON nodes and an optional metadata tree of route,
 * address-classification, delivery-point and barcode details. Each nullable object or list is
 * written as an int flag (1 present, 0 absent), followed by its payload only when the flag is 1.
 * Every secondary Parcel constructor must read fields in exactly the order its writeToParcel
 * writes them, or the following fields will be read from the wrong bytes. Nested types write and
 * read themselves through their own writeToParcel and CREATOR, so a parent only adds the presence
 * flag.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.databind.JsonNode
import app.strings.jbf6758ac

@Keep
data class FormatAddressResponse(
    val address: List<JsonNode>?,
    val components: List<JsonNode>?,
    val metadata: AddressMetadata?
) : Parcelable {

    /**
     * Reads three items in the same order writeToParcel writes them: the address list, the
     * components list, then the metadata. A 0 flag yields null and consumes nothing more, so a
     * null list stays distinct from an empty one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            // The presence flag is followed by the element count.
            val size = parcel.readInt()
            // The list is sized from the stored count. For example, ints 1 and 3 followed by three
            // values give a three-element list, while flag 1 with count 0 gives an empty, non-null
            // list.
            val tempList = ArrayList<Any?>(size)
            for (i in 0 until size) {
                // This class's loader is passed so that readValue can resolve any class names
                // stored alongside each value.
                tempList.add(parcel.readValue(FormatAddressResponse::class.java.classLoader))
            }
            // The cast is unchecked because of type erasure, so elements are not verified as
            // JsonNode here; a wrong element type fails only where an element is later used as
            // one.
            @Suppress("UNCHECKED_CAST")
            tempList as List<JsonNode>
        },

        parcel.readInt().takeIf { it!=0 }?.let{
            // The components list uses the same flag, count and values layout as the address list.
            val size = parcel.readInt()
            val tempList = ArrayList<Any?>(size)
            for(i in 0 until size){
                tempList.add(parcel.readValue(FormatAddressResponse::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            tempList as List<JsonNode>
        },
        parcel.readInt().takeIf { it!=0 }?.let{AddressMetadata.createFromParcel(parcel)}

    )

    /**
     * For address holding two nodes, null components and present metadata, the parcel receives 1,
     * 2, node, node, then 0, then 1 followed by the metadata payload.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block ends with a for loop, so its value is Unit and never null; the elvis
        // branch therefore writes 0 only when address itself is null.
        address?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(juitem in it){
                parcel.writeValue(juitem)
            }
        } ?: parcel.writeInt(0)

        components?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(juitem in it){
                parcel.writeValue(juitem)
            }
        } ?: parcel.writeInt(0)
        // writeToParcel returns Unit, so, as above, 0 is written only when metadata is null.
        metadata?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        }?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because none of these fields is flagged as holding file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Groups four optional sub-objects; each is preceded by its own presence flag, so any subset
     * can be absent.
     */
    @Keep
    data class AddressMetadata(
        val routeClassification: RouteClassification?,
        val addressClassification: AddressClassification?,
        val dpv: Dpv?,
        val barcode: Barcode?
    ) : Parcelable {

        /**
         * Reads the four flag-and-payload pairs in the same order as writeToParcel below: route,
         * address classification, dpv, barcode.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf{it!=0}?.let{RouteClassification.CREATOR.createFromParcel(parcel)},
            parcel.readInt().takeIf{it!=0}?.let{AddressClassification.CREATOR.createFromParcel(parcel)},
            parcel.readInt().takeIf{it!=0}?.let{Dpv.CREATOR.createFromParcel(parcel)},
            parcel.readInt().takeIf{it!=0}?.let{Barcode.CREATOR.createFromParcel(parcel)}
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            routeClassification?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags) }
                ?: parcel.writeInt(0)
            addressClassification?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags) }
                ?: parcel.writeInt(0)
            dpv?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags) }
                ?: parcel.writeInt(0)
            barcode?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags) }
                ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            // The text is assembled by hand from the four fields; its leading segment comes from
            // the jbf6758ac lookup rather than a literal.
            return jbf6758ac.k304859ae("7743") + routeClassification + ", addressClassification=" +
                addressClassification + ", dpv=" + dpv + ", barcode=" + barcode + ")"
        }

        /**
         * Android finds this Parcelable's creator through the static field named CREATOR, which a
         * companion object with that name provides; the outer constructor also calls
         * createFromParcel on it directly.
         */
        companion object CREATOR : Parcelable.Creator<AddressMetadata> {
            override fun createFromParcel(parcel: Parcel): AddressMetadata {
                return AddressMetadata(parcel)
            }

            override fun newArray(size: Int): Array<AddressMetadata?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Has no presence flag because writeString and readString carry null themselves.
         */
        @Keep
        data class RouteClassification(
            val carrierRoute: String?
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(carrierRoute)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<RouteClassification> {
                override fun createFromParcel(parcel: Parcel): RouteClassification {
                    return RouteClassification(parcel)
                }

                override fun newArray(size: Int): Array<RouteClassification?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class AddressClassification(
            val addressType: AddressType?,
            val deliveryType: String?
        ) : Parcelable {

            /**
             * A flag guards the nested addressType object, while deliveryType relies on
             * readString's own null handling.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt().takeIf{it!=0}?.let{AddressType.CREATOR.createFromParcel(parcel)},
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The flag is written before the nested object so that the reader knows whether an
                // AddressType payload follows.
                addressType?.let {parcel.writeInt(1);it.writeToParcel(parcel,flags) } ?: parcel.writeInt(0)
                parcel.writeString(deliveryType)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun toString(): String {
                return "AddressClassification(addressType=" + addressType + jbf6758ac.k304859ae("7654") +
                    deliveryType + ")"
            }

            companion object CREATOR : Parcelable.Creator<AddressClassification> {
                override fun createFromParcel(parcel: Parcel): AddressClassification {
                    return AddressClassification(parcel)
                }

                override fun newArray(size: Int): Array<AddressClassification?> {
                    return arrayOfNulls(size)
                }
            }

            @Keep
            data class AddressType(
                val code: String?,
                val description: String?
            ) : Parcelable {

                /**
                 * The two strings must be read in the order they are written: code first, then
                 * description.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(code)
                    parcel.writeString(description)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun toString(): String {
                    return "AddressType(code=" + code + ", description=" + description + jbf6758ac.k304859ae("7627")
                }

                companion object CREATOR : Parcelable.Creator<AddressType> {
                    override fun createFromParcel(parcel: Parcel): AddressType {
                        return AddressType(parcel)
                    }

                    override fun newArray(size: Int): Array<AddressType?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * seedIndicator is typed Any?, so it goes through writeValue and readValue, and only types
         * that Parcel.writeValue supports can be stored in it.
         */
        @Keep
        data class Dpv(
            val cmraIndicator: String?,
            val seedIndicator: Any?,
            val dpvIndicator: String?,
            val footnotes: List<String>?,
            val vacancyIndicator: List<String>?,
            val noStatsIndicator: List<String>?,
            val pbsaIndicator: List<String>?
        ) : Parcelable {

            /**
             * createStringArrayList returns null when writeStringList was given null, so the four
             * lists round-trip nullability without extra flags.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readValue(Dpv::class.java.classLoader),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cmraIndicator)
                parcel.writeValue(seedIndicator)
                parcel.writeString(dpvIndicator)
                parcel.writeStringList(footnotes)
                parcel.writeStringList(vacancyIndicator)
                parcel.writeStringList(noStatsIndicator)
                parcel.writeStringList(pbsaIndicator)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun toString(): String {
                return "Dpv(cmraIndicator=" + cmraIndicator + jbf6758ac.k304859ae("7707") + seedIndicator +
                    ", dpvIndicator=" + dpvIndicator + ", footnotes=" + footnotes + ", vacancyIndicator=" +
                    vacancyIndicator + ", noStatsIndicator=" + noStatsIndicator + jbf6758ac.k304859ae("7708") +
                    pbsaIndicator + ")"
            }

            companion object CREATOR : Parcelable.Creator<Dpv> {
                override fun createFromParcel(parcel: Parcel): Dpv {
                    return Dpv(parcel)
                }

                override fun newArray(size: Int): Array<Dpv?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class Barcode(
            val deliveryPointBarcode: String?,
            val checkDigit: Long?
        ) : Parcelable {

            /**
             * A flag precedes checkDigit because readLong has no null form. A stored 1 followed by
             * the long 7 gives 7, while a 0 gives null with no long read.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt().takeIf{it!=0}?.let{parcel.readLong()}
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(deliveryPointBarcode)
                // writeLong returns Unit, so the 0 flag is written only when checkDigit is null.
                checkDigit?.let{parcel.writeInt(1);parcel.writeLong(checkDigit)} ?: parcel.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Barcode> {
                override fun createFromParcel(parcel: Parcel): Barcode {
                    return Barcode(parcel)
                }

                override fun newArray(size: Int): Array<Barcode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * This creator rebuilds the top-level object, and it is the entry point that reads the whole
     * nested tree in the order writeToParcel produced it.
     */
    companion object CREATOR : Parcelable.Creator<FormatAddressResponse> {
        override fun createFromParcel(parcel: Parcel): FormatAddressResponse {
            return FormatAddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<FormatAddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
