/*
 * Models a delivery-calendar response as nested Parcelable data classes and adds the date and
 * charge logic used when a delivery date is picked. GetCalendarResponse wraps one CalendarDetails,
 * which holds the CalendarDate list, an optional HolidayCodeList and an optional guaranteed method
 * and charge. Each CalendarDate may carry FlexDetails with FlexDetailsOption entries and their
 * FlexMessage texts. Each class writes its fields to a Parcel and reads them back through its
 * CREATOR in the same fixed order, with child objects written inline, so a field change must be
 * made on both sides together. Charge and date-type results on CalendarDate depend on
 * isExactDayDeliverySelected together with hasDateRangeAvailable(), and callers pass in the
 * CalendarDetails guaranteed values where they are needed.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import app.strings.StringLookup
import app.support.createFormatter
import app.support.orDefault
import app.support.parseLocalDate
import app.support.parseLocalDateFlexible
import com.fasterxml.jackson.annotation.JsonIgnore
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Matched case-insensitively against FlexMessage.msgTypeLocation when FlexDetailsOption picks its
 * defaultMsg.
 */
private const val msgTypeProduct = "Product"

@Keep
data class GetCalendarResponse(
    val response: CalendarDetails,
) : Parcelable {

    /**
     * Holds the values shared by one calendar: the dates plus guaranteedMethod and
     * guaranteedCharge, which the CalendarDate methods apply only to exact-day range deliveries
     * when a caller passes them in.
     */
    @Keep
    data class CalendarDetails(
        val calendarDates: List<CalendarDate> = emptyList(),
        val deliveryIndicator: String?,
        val manualCalendar: Boolean,
        val guaranteedMethod: String? = null,
        val holidayCodeList: HolidayCodeList?,
        val guaranteedCharge: Double? = null,
        ) : Parcelable {

        /**
         * Reads in the exact order writeToParcel writes: date count then each date,
         * deliveryIndicator, manualCalendar as a 0/1 int, guaranteedMethod, then holidayCodeList
         * and guaranteedCharge, each behind a 0/1 presence flag.
         */
        constructor(parcel: Parcel) : this(
            parcel.let {
                val calendarDates = mutableListOf<CalendarDate>()
                // The range end is read once, so the count written before the dates sets how many
                // CalendarDate records follow; a count of 0 gives an empty list.
                for (i in 0 until it.readInt())
                    calendarDates.add(CalendarDate.CREATOR.createFromParcel(it))

                calendarDates
            },
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else HolidayCodeList.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(calendarDates.size)
            // Each date writes its own fields inline right after the count, in list order; map is
            // used here only for that side effect.
            calendarDates.map { it.writeToParcel(parcel, flags) }
            parcel.writeString(deliveryIndicator)
            parcel.writeInt(if (manualCalendar) 1 else 0)
            parcel.writeString(guaranteedMethod)
            // Nullable objects and doubles get a leading 1 or 0 so the reader knows whether a
            // value follows; strings need no flag because Parcel strings carry null themselves.
            if (holidayCodeList == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                holidayCodeList.writeToParcel(parcel, flags)
            }
            if (guaranteedCharge == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(guaranteedCharge)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Some separators come from StringLookup message strings, so the exact text depends on
         * what that lookup returns; the other toString methods below build their text the same
         * way.
         */
        override fun toString(): String {
            return "CalendarDetails(calendarDates=$calendarDates" +
                "${StringLookup.getMessageString("8181")}$deliveryIndicator, " +
                "manualCalendar=$manualCalendar, " +
                "guaranteedMethod=$guaranteedMethod, " +
                "holidayCodeList=$holidayCodeList, " +
                "guaranteedCharge=$guaranteedCharge${StringLookup.getMessageString("8182")}"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CalendarDetails> =
                object : Parcelable.Creator<CalendarDetails> {

                    override fun createFromParcel(parcel: Parcel): CalendarDetails {
                        return CalendarDetails(
                            parcel
                        )
                    }

                    override fun newArray(size: Int): Array<CalendarDetails?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    /**
     * Wraps a list of holiday code strings for parceling.
     */
    @Keep

    data class HolidayCodeList(val holidayCode: List<String> = emptyList()) : Parcelable {

        /**
         * The list is written with writeStringList from a non-null property, so data written by
         * writeToParcel reads back as a list and the !! holds for it.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(holidayCode)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String {
            return "${StringLookup.getMessageString("7454")}$holidayCode)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HolidayCodeList> =
                object : Parcelable.Creator<HolidayCodeList> {

                    override fun createFromParcel(parcel: Parcel): HolidayCodeList {
                        return HolidayCodeList(parcel)
                    }

                    override fun newArray(size: Int): Array<HolidayCodeList?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
    @Keep
    data class CalendarDate(
        val deliveryDate: String,
        val rangeStartDate: String? = null,
        val holidayStartDate: String? = null,
        val deliverySLA: String?,
        val productSku: String?,
        val surcharge: Double,
        val upcharge: Double,
        val strikeBaseCharge: Double,
        val strikeUpCharge: Double,
        val baseCharge: Double,
        val totSurcharge: Double?,
        val calendarDateType: String?,
        val flexDetails: FlexDetails?,
        val holidayCode: List<String>? = emptyList(),
        var monthOrWeekString: String?,
        val backupSkuCode: String?,
        val backupSkuBrand: String?,
        @JsonIgnore val isExactDayDeliverySelected: Boolean = false,
        @JsonIgnore val hasDateRangeAvailable: Boolean = false,
        ) : Parcelable {

        /**
         * Argument order mirrors writeToParcel: five strings, five doubles, totSurcharge and
         * flexDetails behind 0/1 flags, the holiday code list, three more strings and
         * isExactDayDeliverySelected. hasDateRangeAvailable is not in the parcel and takes its
         * default false.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else FlexDetails.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deliveryDate)
            parcel.writeString(rangeStartDate)
            parcel.writeString(holidayStartDate)
            parcel.writeString(deliverySLA)
            parcel.writeString(productSku)
            parcel.writeDouble(surcharge)
            parcel.writeDouble(upcharge)
            parcel.writeDouble(strikeBaseCharge)
            parcel.writeDouble(strikeUpCharge)
            parcel.writeDouble(baseCharge)
            // totSurcharge needs a flag because a primitive double written to the parcel cannot
            // carry null.
            if (totSurcharge == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(totSurcharge)
            }
            parcel.writeString(calendarDateType)
            if (flexDetails == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                flexDetails.writeToParcel(parcel, flags)
            }

            // writeStringList also accepts a null list and createStringArrayList returns null for
            // it, so a null holidayCode survives the round trip.
            parcel.writeStringList(holidayCode)
            parcel.writeString(monthOrWeekString)
            parcel.writeString(backupSkuCode)
            parcel.writeString(backupSkuBrand)
            parcel.writeInt(if (isExactDayDeliverySelected) 1 else 0)
        }

        override fun describeContents(): Int = 0

        /**
         * Selection state for data binding. It is declared in the body, so it is not part of
         * equals, hashCode, copy or the parcel, and a restored or copied date starts unselected.
         */
        val selected = ObservableBoolean()

        /**
         * Parsed on first access and cached for this instance; a DateTimeParseException gives
         * null, so callers must handle dates whose text does not parse.
         */
        val localDate: LocalDate? by lazy {
            try {
                parseLocalDateFlexible(deliveryDate)
            } catch (ex: DateTimeParseException) {
                null
            }
        }

        /**
         * For an exact-day range delivery the calendar-wide guaranteedMethod wins and deliverySLA
         * is only the fallback; otherwise deliverySLA is used alone. A null calendarDetails acts
         * like a missing guaranteedMethod, and a null result becomes an empty string.
         */
        fun getDeliverySLA(calendarDetails: CalendarDetails?): String {
            val guaranteedMethod = if (isExactDayRangeDelivery()) {
                calendarDetails?.guaranteedMethod ?: deliverySLA
            } else deliverySLA
            return guaranteedMethod ?: ""
        }

        // The holiday start date only counts while holiday codes are present.
        private val deliveryRangeStartDate: String?
            get() {
                // An empty holidayStartDate counts as missing, so the value falls back to
                // rangeStartDate, which may itself be null.
                val startDate = this.holidayStartDate.takeIf { it?.isNotEmpty() == true && holidayCode?.isNotEmpty().orDefault(false) }
                return startDate ?: rangeStartDate
            }

        /**
         * With an option id, only the option whose optionCode equals it counts; without one, the
         * first option counts. No flexDetails, no options or no match all give 0.0; for example,
         * id "B" against a single option "A" gives 0.0.
         */
        private fun getFlexSurgeCharge(selectedFlexOptionId: String? = null): Double {
            return if (selectedFlexOptionId != null) {
                this.flexDetails?.option?.find { it.optionCode.equals(selectedFlexOptionId) }?.flexAmount ?: 0.0
            } else this.flexDetails?.option?.firstOrNull()?.flexAmount ?: 0.0
        }

        // The guaranteed charge only applies to an exact-day delivery within a date range.
        private fun getTotalCharges(guaranteedCharge: Double = 0.0): Double {
            // totSurcharge, when present, replaces surcharge rather than adding to it, and
            // upcharge is always added. Example: totSurcharge null, surcharge 4.0 and upcharge 2.0
            // give 6.0, and a guaranteedCharge of 3.0 on an exact-day range delivery makes it 9.0.
            val totalSurcharge = (totSurcharge ?: surcharge).plus(upcharge)
            return totalSurcharge + (if (isExactDayRangeDelivery()) {
                guaranteedCharge
            } else {
                0.0
            })
        }

        /**
         * True only when flexDetails exists and has at least one option.
         */
        private fun isFlexDate(): Boolean = flexDetails?.option?.isNotEmpty() == true

        /**
         * Needs both the isExactDayDeliverySelected flag and a real range. The parenthesized call
         * resolves to the hasDateRangeAvailable() function, not the Boolean constructor property
         * of the same name.
         */
        private fun isExactDayRangeDelivery() =
            isExactDayDeliverySelected && hasDateRangeAvailable()

        /**
         * In month mode only month and year must match, so any day of the same month returns true;
         * in every other mode the full dates must be equal. Two null dates count as equal in both
         * modes.
         */
        fun compareLocalDateAccordingToCalendarType(calendarType: String, currentSelectedDate: LocalDate?): Boolean {
            return if (calendarType == CalendarType.MONTH.calendarType) {
                localDate?.month == currentSelectedDate?.month && localDate?.year == currentSelectedDate?.year
            } else localDate == currentSelectedDate
        }

        /**
         * When the date has options, the flex amount of the chosen option, or of the first one, is
         * added on top of the total. Example: a total of 6.0 and a chosen option with flexAmount
         * 5.0 give 11.0, while an id that matches no option gives 6.0.
         */
        fun getAdditionalCharges(guaranteedCharge: Double = 0.0, selectedFlexOptionId: String?): Double {
            val totalCharge = getTotalCharges(guaranteedCharge)
            return if (isFlexDate()) {
                totalCharge + getFlexSurgeCharge(selectedFlexOptionId = selectedFlexOptionId)
            } else {
                totalCharge
            }
        }

        /**
         * Unlike getAdditionalCharges, the first option's flex amount is used only when the total
         * is exactly 0.0, and it then replaces the total instead of adding to it. Example: total
         * 0.0 with a first flexAmount of 5.0 gives 5.0, and total 6.0 gives 6.0.
         */
        fun getAdditionalChargesForSelectedDate(guaranteedCharge: Double = 0.0): Double {
            val totalCharge = getTotalCharges(guaranteedCharge)
            return if (isFlexDate() && totalCharge == 0.0) {
                getFlexSurgeCharge()
            } else {
                totalCharge
            }
        }

        /**
         * An exact-day choice gives null even when a range exists. Otherwise the effective start,
         * the holiday start or else rangeStartDate, is parsed with a yyyy-MM-dd formatter.
         */
        fun getDeliveryRangeStartLocalDate(): LocalDate? {
            return if (isExactDayDeliverySelected) null else deliveryRangeStartDate.parseLocalDate(
                createFormatter("yyyy-MM-dd")
            )
        }

        /**
         * An exact-day range delivery reports the ON type even though its calendarDateType is
         * BETWEEN; every other case returns calendarDateType unchanged, including null.
         */
        fun getDeliveryDateType(): String? {
            return if (isExactDayRangeDelivery()) {
                DeliveryDateType.ON.type
            } else calendarDateType
        }

        /**
         * A range exists only for BETWEEN dates whose effective start is present and differs from
         * deliveryDate, since a start equal to deliveryDate is a single day. The comparison is on
         * the raw strings, so the same day written in two formats counts as different.
         */
        fun hasDateRangeAvailable(): Boolean {
            return calendarDateType == DeliveryDateType.BETWEEN.type && deliveryRangeStartDate != null && deliveryDate != deliveryRangeStartDate
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CalendarDate> =
                object : Parcelable.Creator<CalendarDate> {

                    override fun createFromParcel(parcel: Parcel): CalendarDate {
                        return CalendarDate(parcel)
                    }

                    override fun newArray(size: Int): Array<CalendarDate?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun toString(): String {
            return "CalendarDate(deliveryDate=$deliveryDate" +
                "${StringLookup.getMessageString("7980")}$rangeStartDate" +
                ", holidayStartDate=$holidayStartDate" +
                ", deliverySLA=$deliverySLA" +
                ", productSku=$productSku" +
                ", surcharge=$surcharge" +
                "${StringLookup.getMessageString("7981")}$upcharge" +
                ", strikeBaseCharge=$strikeBaseCharge" +
                ", strikeUpCharge=$strikeUpCharge" +
                ", baseCharge=$baseCharge" +
                ", totSurcharge=$totSurcharge" +
                "${StringLookup.getMessageString("7982")}$calendarDateType" +
                ", flexDetails=$flexDetails" +
                ", holidayCode=$holidayCode" +
                ", monthOrWeekString=$monthOrWeekString" +
                ", backupSkuCode=$backupSkuCode" +
                "${StringLookup.getMessageString("7983")}$backupSkuBrand" +
                ", isExactDayDeliverySelected=$isExactDayDeliverySelected" +
                ")"
        }
    }

    /**
     * Groups the flex options offered for one date; the CalendarDate charge methods read only
     * option from it.
     */
    @Keep
    data class FlexDetails(
        val showPopup: String?,
        val option: List<FlexDetailsOption> = emptyList(),
        val variantId: String?,
        val forceFlex: Boolean,
        ) : Parcelable {

        /**
         * Uses the same count-then-items layout as CalendarDetails: showPopup, the option count
         * with each option inline, variantId, then forceFlex as 0/1.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.let {
                val options = mutableListOf<FlexDetailsOption>()
                for (i in 0 until it.readInt())
                    options.add(FlexDetailsOption.CREATOR.createFromParcel(it))

                options
            },
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(showPopup)
            parcel.writeInt(option.size)
            option.map { it.writeToParcel(parcel, flags) }
            parcel.writeString(variantId)
            parcel.writeInt(if (forceFlex) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String {
            return "FlexDetails(showPopup=$showPopup, option=$option," +
                " variantId=$variantId${StringLookup.getMessageString("8233")}$forceFlex)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FlexDetails> =
                object : Parcelable.Creator<FlexDetails> {

                    override fun createFromParcel(parcel: Parcel): FlexDetails {
                        return FlexDetails(
                            parcel
                        )
                    }

                    override fun newArray(size: Int): Array<FlexDetails?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * One flex choice with its amount, forced delivery date, range bounds and messages; optionCode
     * is the value getFlexSurgeCharge matches a selected id against.
     */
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
        val flexMsg: List<FlexMessage> = emptyList(),
        ) : Parcelable {

        /**
         * Field order mirrors writeToParcel. optionKey is the one required string, and the message
         * count comes before the messages.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.let {
            val flexMessages = mutableListOf<FlexMessage>()
            for (i in 0 until it.readInt())
                flexMessages.add(FlexMessage.CREATOR.createFromParcel(it))

            flexMessages
        }
        )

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
            flexMsg.map { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        /**
         * Picks the first message whose msgTypeLocation matches msgTypeProduct, ignoring case, and
         * renders its msgText as HTML in compact mode. If there is no such message, or its text is
         * null, the result is null; the result is computed once and cached.
         */
        val defaultMsg: Spanned? by lazy {
            val msg = flexMsg.find { it.msgTypeLocation.equals(msgTypeProduct, true) }?.msgText
            if (msg != null) {
                Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT)
            } else null
        }

        /**
         * A missing forcedDelDate returns null from the lazy block early, and text that does not
         * fit FORCE_DELIVERY_DATE_FORMAT also gives null. The MMM part matches month abbreviations
         * of the default locale.
         */
        val localDate: LocalDate? by lazy {
            try {
                val formatter: DateTimeFormatter =
                    DateTimeFormatter.ofPattern(FORCE_DELIVERY_DATE_FORMAT)
                LocalDate.parse(this.forcedDelDate ?: return@lazy null, formatter)
            } catch (ex: DateTimeParseException) {
                null
            }
        }

        override fun toString(): String {
            return "FlexDetailsOption(optionCode=$optionCode," +
                " optionKey=$optionKey, flexDate=$flexDate, forcedDelDate=$forcedDelDate" +
                "${StringLookup.getMessageString("7360")}$rangeStartDate" +
                ", rangeEndDate=$rangeEndDate, flexAmount=$flexAmount," +
                " defaultOption=$defaultOption, flexMsg=${flexMsg}${StringLookup.getMessageString("7361")}"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FlexDetailsOption> =
                object : Parcelable.Creator<FlexDetailsOption> {

                    override fun createFromParcel(parcel: Parcel): FlexDetailsOption {
                        return FlexDetailsOption(
                            parcel
                        )
                    }

                    override fun newArray(size: Int): Array<FlexDetailsOption?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * One message text with its type and display location, written and read as three nullable
     * strings in the same order.
     */
    @Keep
    data class FlexMessage(
        val msgType: String?,
        val msgText: String?,
        val msgTypeLocation: String?,
        ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(msgType)
            parcel.writeString(msgText)
            parcel.writeString(msgTypeLocation)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String {
            return "FlexMessage(msgType=$msgType${StringLookup.getMessageString("7439")}" +
                "$msgText, msgTypeLocation=$msgTypeLocation)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FlexMessage> =
                object : Parcelable.Creator<FlexMessage> {

                    override fun createFromParcel(parcel: Parcel): FlexMessage {
                        return FlexMessage(
                            parcel
                        )
                    }

                    override fun newArray(size: Int): Array<FlexMessage?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Only the wrapped CalendarDetails is written and CREATOR reads it back directly, so the
     * wrapper adds nothing to the parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "GetCalendarResponse(response=$response${StringLookup.getMessageString("7469")}"
    }

    companion object {
        /**
         * Pattern for forcedDelDate: a two-digit day, an abbreviated month name and a two-digit
         * year.
         */
        const val FORCE_DELIVERY_DATE_FORMAT = "dd-MMM-yy"

        @JvmField
        val CREATOR: Parcelable.Creator<GetCalendarResponse> =
            object : Parcelable.Creator<GetCalendarResponse> {

                // Builds the wrapper around CalendarDetails.CREATOR, because GetCalendarResponse
                // has no Parcel constructor of its own.
                override fun createFromParcel(parcel: Parcel): GetCalendarResponse {
                    return GetCalendarResponse(
                        CalendarDetails.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<GetCalendarResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
