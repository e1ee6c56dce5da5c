package app.cart.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.support.formatLocalDate
import app.support.formatLongDate
import app.support.formatMediumDate
import app.support.formatMonthDay
import app.strings.jbf6758ac
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

// Nested parcelable models for the cart context, the customer and the delivery info,
// including the delivery date text helpers.
@Parcelize
@Keep
class CartModels() : Parcelable {

    @Parcelize
    @Keep
    data class CartContext(
        val displayCharges: Boolean? = null,
    ) : Parcelable {
        /**
         * Only displayCharges exists, so this prints the whole state under the name Context.
         */
        override fun toString(): String = "Context(displayCharges=$displayCharges)"
    }

    @Parcelize
    @Keep
    data class Customer(
        val customerId: String?,
        val customerType: String?,
        val customerStatus: String?,
        val enterpriseId: String?,
    ) : Parcelable

    @Parcelize
    @Keep
    data class DeliveryInfo(
        val zipCode: String?,
        val locationType: String?,
        val countryCode: String?,
        val deliveryDate: LocalDateTime?,
        val displayDate: String?,
        val deliverySLA: String?,
        val deliveryDateType: String?,
        val deliveryRangeStartDate: LocalDateTime?,
        val attributes: @RawValue List<ShippingMethodAttribute>? = null,
        val deliverRangeStartDate: LocalDateTime?,
        val deliveryTimeWindow: DeliveryModels.DeliveryTimeWindow? = null,
        ) : Parcelable {
        // A range is shown when the range start falls on another day than the delivery date.
        val accessibilityDeliveryDate: String
            get() {
                // Same result as deliveryDateFormat, with "to" between the two dates instead of
                // "-".
                return deliverRangeStartDate
                    ?.toLocalDate()
                    ?.takeIf { rangeStart -> !rangeStart.equals(deliveryDate?.toLocalDate()) }
                    ?.let {
                        "${deliveryRangeStartDate?.toLocalDate()?.let { formatMonthDay(it) } ?: ""} to ${deliveryDate?.toLocalDate()?.let { formatMediumDate(it) }?: ""}"
                    }
                    ?: deliveryDate?.toLocalDate()?.let { formatMediumDate(it) } ?: ""
            }

        /**
         * For a single day this property always uses the medium format, unlike
         * getDeliveryDateFormat() with its "" default, which uses the long format.
         */
        val deliveryDateFormat: String
            get() {
                return deliverRangeStartDate
                    ?.toLocalDate()
                    ?.takeIf { rangeStart -> !rangeStart.equals(deliveryDate?.toLocalDate()) }
                    ?.let {
                        "${deliveryRangeStartDate?.toLocalDate()?.let { formatMonthDay(it) } ?: ""} - ${deliveryDate?.toLocalDate()?.let { formatMediumDate(it) }?: ""}"
                    }
                    ?: deliveryDate?.toLocalDate()?.let { formatMediumDate(it) } ?: ""
            }

        fun getAccessibilityDeliveryDate(calenderType: String? = jbf6758ac.k304859ae("8276"), deliveryDateMessage: String? = null): String {
            // Every "-" in the result is replaced, including any inside a caller's
            // deliveryDateMessage.
            return getDeliveryDateFormat(calenderType, deliveryDateMessage) .replace("-", jbf6758ac.k304859ae("8277"))
        }

        fun getDeliveryDateFormat(calenderType: String? = "", deliveryDateMessage: String? = null): String {
            // A non-empty message is returned as is and every date field is ignored; null and ""
            // both fall through to the date formatting.
            if(deliveryDateMessage.isNullOrEmpty()) {
                // Days are compared with toLocalDate, so a range start on the same calendar day as
                // the delivery, at any time, yields a single date.
                return deliverRangeStartDate
                    ?.toLocalDate()
                    ?.takeIf { rangeStart -> !rangeStart.equals(deliveryDate?.toLocalDate()) }
                    ?.let {
                        "${deliveryRangeStartDate?.toLocalDate()?.let { formatMonthDay(it) } ?: ""} - ${deliveryDate?.toLocalDate()?.let { formatMediumDate(it) } ?: ""}"
                    }
                    ?: run {
                        // The calendar-type branches apply only when no range is shown; a range
                        // always uses month-day and medium date.
                        when (calenderType) {
                            CalendarType.MONTH.calendarType -> {
                                jbf6758ac.k304859ae("8278") + (formatLocalDate(
                                    deliveryDate?.toLocalDate()
                                ) ?: "")
                            }
                            CalendarType.WEEK.calendarType -> {
                                "Arrives in week of  " + (formatMonthDay(
                                    deliveryDate?.toLocalDate()
                                ) ?: "")
                            }
                            else -> {
                                // Null or empty calenderType gives the long date format, and any
                                // other unmatched value gives the medium format.
                                if (calenderType.isNullOrEmpty()) deliveryDate?.toLocalDate()
                                    ?.let {
                                        formatLongDate(
                                            it
                                        )
                                    } ?: "" else deliveryDate?.toLocalDate()?.let {
                                    formatMediumDate(
                                        it
                                    )
                                } ?: ""
                            }
                        }
                    }
            } else {
                return deliveryDateMessage
            }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int = 0
    }

}
