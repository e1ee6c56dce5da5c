/*
 * Models a greeting-card message that Jackson fills from JSON: a text `message` plus an optional
 * nested `GreetingCardData`, which is read through a custom deserializer. The nested data is also
 * `Parcelable`, so it can travel through Android `Parcel`s. Its `JsonIgnore` fields are never
 * bound from JSON and get values only from the constructor or a parcel. `writeToParcel` and
 * `GreetingCardDataCreator.createFromParcel` must handle the fields in the same order, since a
 * parcel carries values by position and not by name.
 */
package app.cart.model2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import app.shop.mobile.core.data.deserializer.GreetingCardDataDeserializer

import app.strings.StringLookup

@Keep
data class PersonalizedGreetingCardMessage(
    @JsonProperty("message") val message: String = "",
    @JsonDeserialize(using = GreetingCardDataDeserializer::class)
    @JsonProperty("data") val personalizedGreetingCardData: GreetingCardData? = null
) {
    /**
     * Holds the card fields mapped from JSON, followed by cart-side fields (`cartItemId` through
     * `cardQuantity`) that only code or a parcel can set.
     */
    @Keep
    data class GreetingCardData(
        @JsonProperty("status") val status: String? = "",
        @JsonProperty("card_image") val cardImage: String? = "",
        @JsonProperty("card_name") val cardName: String? = "",
        @JsonProperty("card_id") val cardId: String? = "",
        @JsonProperty("card_text") val cardText: String? = "",
        @JsonProperty("artist_signature") val artistSignature: String = "",
        @JsonProperty("pickup_code") val pickupCode: String = "",
        @JsonProperty("orientation") val orientation: String = "",
        @JsonProperty("occasion_code") val occasionCode: String = "",
        @JsonProperty("occasion_description") val occasionDescription: String = "",
        @JsonProperty("video_code") val videoCode: String? = null,
        @field:JsonIgnore val cartItemId: String? = null,
        @field:JsonIgnore val cardBrandCode: String? = null,
        @field:JsonIgnore val cardType: String? = null,
        @field:JsonIgnore val cardKey: String? = null,
        @field:JsonIgnore val cardPrice: Double? = null,
        @field:JsonIgnore val cardQuantity: Int? = 0
    ): Parcelable {

        /**
         * A card counts as available when `pickupCode` has at least one non-whitespace character,
         * so the default "" or "  " gives false.
         */
        fun isPersonalizedGreetingCardAvailable(): Boolean {
            return !(pickupCode.isBlank())
        }

        /**
         * Returns true only when `cartItemId` is set and not blank; because JSON never sets it, a
         * freshly deserialized object always returns false.
         */
        fun isPersonalizedGreetingCardSubmitted(): Boolean {
            return !(cartItemId == null || cartItemId.isBlank())
        }

        /**
         * Builds the text by concatenation, so null fields print as "null"; some labels come from
         * `StringLookup.lookupStringFlagged` by key instead of literals.
         */
        override fun toString(): String {
            return StringLookup.lookupStringFlagged("8313") + status +
                ", cardImage=" + cardImage +
                ", cardName=" + cardName +
                ", cardId=" + cardId +
                ", cardText=" + cardText +
                StringLookup.lookupStringFlagged("8314") + artistSignature +
                ", pickupCode=" + pickupCode +
                ", orientation=" + orientation +
                ", occasionCode=" + occasionCode +
                ", occasionDescription=" + occasionDescription +
                StringLookup.lookupStringFlagged("8315") + videoCode +
                ", cartItemId=" + cartItemId +
                ", cardBrandCode=" + cardBrandCode +
                ", cardType=" + cardType +
                ", cardKey=" + cardKey +
                StringLookup.lookupStringFlagged("8316") + cardPrice +
                ", cardQuantity=" + cardQuantity +
                ")"
        }

        override fun describeContents(): Int = 0

        /**
         * `writeString` accepts null, so nullable strings need no flag, unlike the two numbers at
         * the end.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status)
            parcel.writeString(cardImage)
            parcel.writeString(cardName)
            parcel.writeString(cardId)
            parcel.writeString(cardText)
            parcel.writeString(artistSignature)
            parcel.writeString(pickupCode)
            parcel.writeString(orientation)
            parcel.writeString(occasionCode)
            parcel.writeString(occasionDescription)
            parcel.writeString(videoCode)
            parcel.writeString(cartItemId)
            parcel.writeString(cardBrandCode)
            parcel.writeString(cardType)
            parcel.writeString(cardKey)
            // Nullable numbers are written as a presence flag followed by the value
            if (cardPrice == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                parcel.writeDouble(cardPrice)
            }

            // `cardQuantity` defaults to 0, not null, so a default object writes 1 then 0; only an
            // explicit null writes the lone 0 flag.
            if (cardQuantity == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                parcel.writeInt(cardQuantity)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GreetingCardData> = GreetingCardDataCreator()
        }

        class GreetingCardDataCreator: Parcelable.Creator<GreetingCardData> {
            override fun createFromParcel(parcel: Parcel): GreetingCardData {
                // Reads in exactly the order `writeToParcel` wrote; the `!!` on the five non-null
                // strings throws if that slot holds null.
                return GreetingCardData(
                    status = parcel.readString(),
                    cardImage = parcel.readString(),
                    cardName = parcel.readString(),
                    cardId = parcel.readString(),
                    cardText = parcel.readString(),
                    artistSignature = parcel.readString()!!,
                    pickupCode = parcel.readString()!!,
                    orientation = parcel.readString()!!,
                    occasionCode = parcel.readString()!!,
                    occasionDescription = parcel.readString()!!,
                    videoCode = parcel.readString(),
                    cartItemId = parcel.readString(),
                    cardBrandCode = parcel.readString(),
                    cardType = parcel.readString(),
                    cardKey = parcel.readString(),
                    cardPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    cardQuantity = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Returns an array of the requested size with every slot null, as `Parcelable.Creator`
             * expects.
             */
            override fun newArray(size: Int): Array<GreetingCardData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The nested data prints through its own `toString`, or as "null" when absent.
     */
    override fun toString(): String {
        return StringLookup.lookupStringFlagged("8380") + message +
            ", personalizedGreetingCardData=" + personalizedGreetingCardData +
            ")"
    }
}
