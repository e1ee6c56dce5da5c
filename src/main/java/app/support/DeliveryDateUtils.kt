/*
 * Helpers for order screens that pick a delivery-date label and date text from delivery date
 * details, flex details and a brand code. They also format flex date ranges and gift messages,
 * pass an order-modified flag back to the previous screen, and show the changes-in-progress
 * dialog. getDeliveryDateLabel, isFlexDate and getDeliveryDate share one flex test: a non-blank
 * flex date whose arrival start and end differ. Label text is read from a Resources instance taken
 * lazily from Koin's root scope.
 */
package app.support

import android.content.Context
import android.content.res.Resources
import androidx.navigation.NavController
import app.resources.R
import app.order.item.DeliveryDateDetails
import app.order.item.FlexDetails
import app.delivery.model.ModifyOrderDetail
import app.cart.model.Brand as Brand2
import app.cart.model.Order
import app.strings.StringLookup
import app.support.InputPatterns.GIFT_MESSAGE_FORMAT_REGEX
import app.support.InputPatterns.MULTIPLE_WHITESPACES_TO_SINGLE_SPACE_REGEX
import app.support.InputPatterns.OPTIONAL_SPACES_AROUND_NEWLINES_REGEX
import app.support.InputPatterns.PIPE_PRECEDED_BY_SPACE
import app.support.InputPatterns.PIPE_PRECEDED_BY_SPACE_AND_LINE_BREAK_REGEX
import java.time.LocalDate
import java.time.Year
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Resolved from the Koin root scope on first read, not when the file loads, so the lookup waits
 * until getDeliveryDateLabel first needs a string.
 */
private val resources: Resources by lazy {
    org.koin.mp.KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope.get(Resources::class, null, null) as Resources
}

/**
 * Returns a copy whose gift message is replaced by the detail's formattedGiftMessage; when
 * giftMessageDetail is null, the copy keeps it null.
 */
fun ModifyOrderDetail.withFormattedGiftMessage(): ModifyOrderDetail {
    val formattedGiftMessage = this.giftMessageDetail?.formattedGiftMessage
    return this.copy(giftMessageDetail = this.giftMessageDetail?.copy(
        giftMessage = formattedGiftMessage))
}

/**
 * Writes the flag into the previous back stack entry's SavedStateHandle under
 * key_is_order_modified, so the screen below can read it on return; with no previous entry,
 * nothing is stored.
 */
fun setOrderModifiedResult(navController: NavController, isOrderModified: Boolean = true) {
    navController.previousBackStackEntry?.savedStateHandle?.set("key_is_order_modified", isOrderModified)
}

fun Context.showModifyOrderChangesInProgressDialog(callback: (() -> Unit)? = null) {
    DialogHelper.showMessageDialog(
        this,
        getString(R.StringResources.dialog_title_modify_order_changes_in_progress),
        getString(R.StringResources.dialog_message_modify_order_changes_in_progress),
        false,
        callback = callback
    )
}

/**
 * True only when flexDetails exists with a non-blank flexDate and the arrival start and end
 * differ; equal dates mean a single day, not a range.
 */
fun isFlexDate(flexDetails: FlexDetails?, deliveryDateDetails: DeliveryDateDetails?): Boolean {
    return flexDetails != null && !flexDetails.flexDate.isNullOrBlank() && !isStartAndEndDateSame(
        deliveryDateDetails?.arrivalStartDate,
        deliveryDateDetails?.arrivalEndDate
    )
}

fun isStartAndEndDateSame(
    startDate: String?,
    endDate: String?
): Boolean {
    // Case-insensitive and null-aware: two nulls count as the same, so missing arrival dates never
    // make a flex range, while null against a value counts as different.
    return startDate.equals(endDate, true)
}

fun getDeliveryDateLabel(
    brandCode: String?,
    deliveryDateDetails: DeliveryDateDetails?,
    flexDetails: FlexDetails?
): String {
    // An eight-character value, such as a three-letter month, a dash and a four-digit year, that
    // parses as MMM-yyyy is a month only and gets the arrives-by label; a failed parse is logged
    // and the rules below decide.
    if (deliveryDateDetails?.deliveryDate?.length == 8) {
        val formatter = "MMM-yyyy".createFormatter()
        try {
            YearMonth.parse(deliveryDateDetails.deliveryDate, formatter)
            return resources.getString(R.StringResources.label_delivery_date_arrives_by)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    // A flex range takes precedence over every brand rule.
    if (isFlexDate(flexDetails, deliveryDateDetails)) {
        return resources.getString(R.StringResources.label_delivery_date_arrives_between)
    } else if (Brand2.isProductFoodBrand(brandCode.orEmpty())) {
        return resources.getString(R.StringResources.label_delivery_date_arrives_by)
    } else if (Brand2.isProductCherylsCookies(brandCode.orEmpty())) {
        // Cookie orders get arrives-on when an estimated date exists or start and end match,
        // compared case-sensitively here; otherwise the dates differ and the range label is used.
        val estimatedDeliveryDate = deliveryDateDetails?.estimatedDeliveryDate
        if (!estimatedDeliveryDate.isNullOrBlank() || deliveryDateDetails?.arrivalStartDate.equals(
                deliveryDateDetails?.arrivalEndDate
            )
        ) {
            return resources.getString(R.StringResources.label_delivery_date_arrives_on)
        } else if (!deliveryDateDetails?.arrivalStartDate.equals(
                deliveryDateDetails?.arrivalEndDate
            )
        ) {
            return resources.getString(R.StringResources.label_delivery_date_arrives_between)
        }
    } else if (Brand2.isProductFloralBrand(brandCode.orEmpty())) {
        // Floral brands and any other brand both get the arrives-on label.
        return resources.getString(R.StringResources.label_delivery_date_arrives_on)
    } else {
        return resources.getString(R.StringResources.label_delivery_date_arrives_on)
    }
    return resources.getString(R.StringResources.label_delivery_date_arrives_on)
}

/**
 * Builds a range string by parsing the arrival start and end with one input pattern and printing
 * each with its own output pattern; any exception, such as a null or malformed date, yields null.
 */
fun getFlexDate(
    deliveryDateDetails: DeliveryDateDetails?
): String? {
    return try {
        val notFormattedFlexStartDate = deliveryDateDetails?.arrivalStartDate
        val notFormattedFlexEndDate = deliveryDateDetails?.arrivalEndDate
        val dateInputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
        // The start pattern comes from a string lookup by key, so it can differ from the end
        // pattern.
        val fromDateFormat = DateTimeFormatter.ofPattern(StringLookup.lookupStringFlagged("11870"))
        val toDateFormat = DateTimeFormatter.ofPattern("MMMM dd, yyyy")

        val flexStartDate =
            notFormattedFlexStartDate.convertToFormattedDate(dateInputFormat, fromDateFormat)
        val flexEndDate =
            notFormattedFlexEndDate.convertToFormattedDate(dateInputFormat, toDateFormat)
        "$flexStartDate - $flexEndDate"
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Returns the flex range when the same flex test as isFlexDate holds and getFlexDate produced
 * text; otherwise, including a null or blank range, arrivesOnDate is returned unchanged.
 */
fun getDeliveryDate(
    arrivesOnDate: String?,
    deliveryDateDetails: DeliveryDateDetails?,
    flexDetails: FlexDetails?
): String? {
    return if (!flexDetails?.flexDate.isNullOrBlank() && !isStartAndEndDateSame(
            deliveryDateDetails?.arrivalStartDate,
            deliveryDateDetails?.arrivalEndDate
        )
    ) {
        val flexDate = getFlexDate(deliveryDateDetails)
        if (flexDate.isNullOrBlank().not()) {
            flexDate
        } else {
            arrivesOnDate
        }
    } else {
        arrivesOnDate
    }
}

fun getOrderListingFlexDate(
    deliveryDateDetails: DeliveryDateDetails?,
    item: Order.OrderItemModel
): String? {
    return try {
        val arrivalStartDate = deliveryDateDetails?.arrivalStartDate
        val arrivalEndDate = deliveryDateDetails?.arrivalEndDate

        val dateInputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")

        val flexStartDate = parseDate(arrivalStartDate, dateInputFormat)
        val flexEndDate = parseDate(arrivalEndDate, dateInputFormat)

        // A missing end date throws here and the catch returns null; the result is negative when
        // the end date's year is before the current year by the system clock.
        val sameFlexYear = flexEndDate!!.year.compareTo(Year.now().value)
        // The separator is looked up by key; only a delivered order whose range ended in an
        // earlier year gets the medium end-date format, while every other case prints month and
        // day at both ends.
        val separator = StringLookup.lookupStringFlagged("11871")

        // Formatting flex dates
        if (sameFlexYear < 0 && item.status == Order.DeliveryStatus.DELIVERED) {
            "${formatMonthDay(flexStartDate)}$separator${formatMediumDate(flexEndDate)}"
        } else {
            "${formatMonthDay(flexStartDate)}$separator${formatMonthDay(flexEndDate)}"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Each match of the combined pattern is tested against the specific patterns in the order given
 * and replaced by the first that matches it whole: pipe cases and whitespace runs become a space,
 * spacing around newlines becomes one newline, and anything else stays. The result is trimmed, and
 * null in gives null out.
 */
fun String?.getFormattedGiftMessage(): String? {
    return this?.replace(GIFT_MESSAGE_FORMAT_REGEX) {
        when {
            it.value.matches(PIPE_PRECEDED_BY_SPACE_AND_LINE_BREAK_REGEX) -> " "
            it.value.matches(PIPE_PRECEDED_BY_SPACE) -> " "
            it.value.matches(OPTIONAL_SPACES_AROUND_NEWLINES_REGEX) -> "\n"
            it.value.matches(MULTIPLE_WHITESPACES_TO_SINGLE_SPACE_REGEX) -> " "
            else -> it.value
        }
    }?.trim()
}
