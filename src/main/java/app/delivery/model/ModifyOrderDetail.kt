/*
 * Holds the recipient, optional arrival date text and optional gift message for a modified order,
 * and exposes the arrival date as a LocalDateTime.
 */
package app.delivery.model

import app.support.createFormatter
import app.delivery.model.RecipientDetails as RecipientDetail

import app.strings.StringLookup

import java.time.LocalDate
import java.time.LocalDateTime

data class ModifyOrderDetail(
    val recipientDetails: RecipientDetail,
    val arrivesOnDate: String? = null,
    val giftMessageDetail: GiftMessageDetail? = null){
    /**
     * Recomputed on every read. Null or blank text gives null; otherwise the date is parsed with a
     * pattern from StringLookup and set to midnight.
     */
    val localOrderArrivesOnDate: LocalDateTime?
        get() = if (arrivesOnDate.isNullOrBlank()) null
        else try {
            LocalDate.parse(
                arrivesOnDate,
                createFormatter(StringLookup.lookupStringFlagged("8770"))
            ).atStartOfDay()
        } catch (e: Exception) {
            // Any parse failure is printed and turns into null instead of propagating.
            e.printStackTrace()
            null
        }
}
