/*
 * Models a delivery calendar: a list of dated delivery options, each with charges and optional
 * flex details, which in turn hold options and messages. Every type here is Parcelable, and each
 * writeToParcel has a matching createFromParcel that reads the same fields in the same order.
 * Lists are written as a count followed by each element, and the one nullable nested object is
 * written behind an int presence flag. Nested objects are written and read through their own
 * writeToParcel and CREATOR, so the whole tree goes into one flat parcel stream. The CalendarDate
 * and FlexDetailsOption types also parse a LocalDate from one of their string fields on first use.
 */
package app.delivery.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringLookup
import app.support.parseLocalDateFlexible
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * The top-level holder, a plain list of CalendarDate entries that is parcelled as a count followed
 * by the entries.
 */
@Keep
data class DeliveryCalendar(
    val deliveryDates: List<CalendarDate>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return StringLookup.lookupStringFlagged("8744") + deliveryDates + ")"
    }

    /**
     * Writes the entry count first so createFromParcel knows how many entries to read back; an
     * empty list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deliveryDates.size)
        deliveryDates.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryCalendar> {
        override fun createFromParcel(parcel: Parcel): DeliveryCalendar {
            // Reads exactly size entries through CalendarDate.CREATOR, with no class name in the
            // stream, so this must mirror writeToParcel entry for entry.
            val size = parcel.readInt()
            val deliveryDates = ArrayList<CalendarDate>(size)
            for (i in 0 until size) {
                deliveryDates.add(CalendarDate.CREATOR.createFromParcel(parcel))
            }
            return DeliveryCalendar(deliveryDates)
        }

        override fun newArray(size: Int): Array<DeliveryCalendar?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Flex settings for one calendar date, nested inside CalendarDate when present.
     */
    @Keep
    data class FlexDetails(
        val showPopup: String?,
        val option: List<FlexDetailsOption> = emptyList(),
        val variantId: String?,
        val forceFlex: Boolean
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun toString(): String {
            return StringLookup.lookupStringFlagged("8601") + showPopup + ", option=" + option +
                ", variantId=" + variantId + ", forceFlex=" + forceFlex + ")"
        }

        /**
         * The stream order is showPopup, option count, each option, variantId, then forceFlex as
         * an int; createFromParcel reads back in this exact order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(showPopup)
            parcel.writeInt(option.size)
            option.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(variantId)
            parcel.writeInt(if (forceFlex) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<FlexDetails> {
            override fun createFromParcel(parcel: Parcel): FlexDetails {
                val showPopup = parcel.readString()
                val optionSize = parcel.readInt()
                val optionList = ArrayList<FlexDetailsOption>(optionSize)
                for (i in 0 until optionSize) optionList.add(
                    FlexDetailsOption.CREATOR.createFromParcel(parcel)
                )
                val variantId = parcel.readString()
                // Any nonzero int reads as true; writeToParcel only ever writes 1 or 0.
                val forceFlex = parcel.readInt() != 0
                return FlexDetails(showPopup, optionList, variantId, forceFlex)
            }

            override fun newArray(size: Int): Array<FlexDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class FlexDetailsOption(
        val optionCode: String?,
        val optionKey: String,
        val flexDate: String?,
        val forcedDelDate: String?,
        val rangeStartDate: String?,
        val rangeEndDate: String?,
        val flexAmount: Double,
        val defaultOption: String?,
        val flexMsg: List<FlexMessage> = emptyList()
    ) : Parcelable {
        /**
         * Parses forcedDelDate, not flexDate or the range dates, using a pattern obtained from
         * StringLookup. It yields null when forcedDelDate is null or fails to parse. Being a lazy
         * body property, it runs once per instance, is cached (including a null result), and is
         * left out of equals, hashCode, toString and the parcel, so it is recomputed on the copy
         * made by unparcelling.
         */
        val localDate: LocalDate? by lazy {
            val dtFormat = DateTimeFormatter.ofPattern(StringLookup.lookupStringFlagged("8627"))
            try {
                forcedDelDate?.let { LocalDate.parse(it, dtFormat) }
            } catch (e: DateTimeParseException) {
                null
            }
        }

        override fun describeContents(): Int = 0

        override fun toString(): String {
            return "FlexDetailsOption(optionCode=" + optionCode + ", optionKey=" + optionKey +
                StringLookup.lookupStringFlagged("8657") + flexDate + ", forcedDelDate=" + forcedDelDate +
                ", rangeStartDate=" + rangeStartDate + ", rangeEndDate=" + rangeEndDate +
                ", flexAmount=" + flexAmount + StringLookup.lookupStringFlagged("8658") + defaultOption +
                ", flexMsg=" + flexMsg + ")"
        }

        /**
         * Eight scalar fields go out in declaration order, then the message count and each
         * message; createFromParcel mirrors this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(optionCode)
            parcel.writeString(optionKey)
            parcel.writeString(flexDate)
            parcel.writeString(forcedDelDate)
            parcel.writeString(rangeStartDate)
            parcel.writeString(rangeEndDate)
            parcel.writeDouble(flexAmount)
            parcel.writeString(defaultOption)
            parcel.writeInt(flexMsg.size)
            flexMsg.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR: Parcelable.Creator<FlexDetailsOption> {
            override fun createFromParcel(parcel: Parcel): FlexDetailsOption {
                val optionCode = parcel.readString()
                // The non-null assertion relies on optionKey being non-null when written above; a
                // parcel holding null here throws NullPointerException.
                val optionKey = parcel.readString()!!
                val flexDate = parcel.readString()
                val forcedDelDate = parcel.readString()
                val rangeStartDate = parcel.readString()
                val rangeEndDate = parcel.readString()
                val flexAmount = parcel.readDouble()
                val defaultOption = parcel.readString()
                val flexMsgSize = parcel.readInt()
                val flexMsg = ArrayList<FlexMessage>(flexMsgSize)
                for (i in 0 until flexMsgSize) {
                    flexMsg.add(FlexMessage.CREATOR.createFromParcel(parcel))
                }
                return FlexDetailsOption(
                    optionCode, optionKey, flexDate, forcedDelDate, rangeStartDate,
                    rangeEndDate, flexAmount, defaultOption, flexMsg
                )
            }

            override fun newArray(size: Int): Array<FlexDetailsOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One flex message, three nullable strings written and read in a fixed order.
     */
    @Keep
    data class FlexMessage(
        val msgType: String?,
        val msgText: String?,
        val msgTypeLocation: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun toString(): String {
            return StringLookup.lookupStringFlagged("8679") + msgType + ", msgText=" + msgText +
                ", msgTypeLocation=" + msgTypeLocation + ")"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(msgType)
            parcel.writeString(msgText)
            parcel.writeString(msgTypeLocation)
        }

        companion object CREATOR : Parcelable.Creator<FlexMessage> {
            override fun createFromParcel(parcel: Parcel): FlexMessage {
                // Kotlin evaluates arguments left to right, so the three reads line up with
                // msgType, msgText and msgTypeLocation as written.
                return FlexMessage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FlexMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One selectable delivery date; the upCharge field is bound to the JSON key "upcharge" by the
     * JsonProperty annotation.
     */
    @Keep
    data class CalendarDate(
        val date: String,
        val deliverySLA: String?,
        val productSku: String?,
        val surcharge: Double,
        @JsonProperty("upcharge") val upCharge: Double,
        val baseCharge: Double,
        val calendarDateType: String?,
        val flexDetails: FlexDetails?
    ) : Parcelable {
        /**
         * Parses date through parseLocalDateFlexible, catching only DateTimeParseException and
         * turning it into null; the result is cached per instance and not parcelled.
         */
        val localDate: LocalDate? by lazy {
            try {
                parseLocalDateFlexible(date)
            } catch (e: DateTimeParseException) {
                null
            }
        }

        override fun describeContents(): Int = 0

        override fun toString(): String {
            return "ModifyOrderCalendarDate(date=" + date + ", deliverySLA=" + deliverySLA +
                ", productSku=" + productSku + StringLookup.lookupStringFlagged("8729") + surcharge +
                ", upCharge=" + upCharge + ", baseCharge=" + baseCharge +
                ", calendarDateType=" + calendarDateType + ", flexDetails=" + flexDetails +
                StringLookup.lookupStringFlagged("8730")
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            parcel.writeString(deliverySLA)
            parcel.writeString(productSku)
            parcel.writeDouble(surcharge)
            parcel.writeDouble(upCharge)
            parcel.writeDouble(baseCharge)
            parcel.writeString(calendarDateType)
            // Writes a presence flag before the nullable flexDetails: 0 means absent, while 1 is
            // followed by the FlexDetails fields.
            if (flexDetails == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                flexDetails.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<CalendarDate> {
            override fun createFromParcel(parcel: Parcel): CalendarDate {
                // The arguments are read in write order: date, which must be non-null, two
                // strings, three doubles, calendarDateType, then the flag. For example, a flag of
                // 1 followed by showPopup, an option count of 0, variantId and a 1 rebuilds
                // FlexDetails with no options and forceFlex true.
                return CalendarDate(parcel.readString()!!, parcel.readString(),
                                    parcel.readString(), parcel.readDouble(),
                                    parcel.readDouble(), parcel.readDouble(),
                                    parcel.readString(),
                                    if (parcel.readInt() == 0) null else FlexDetails.CREATOR
                                        .createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CalendarDate?> {
                return arrayOfNulls(size)
            }
        }

    }
}
