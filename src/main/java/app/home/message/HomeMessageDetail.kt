/*
 * Carries one home-page message with optional countdown, link, order, address and formatted-text
 * fields, and turns the countdown string into a LocalDateTime to decide whether the countdown is
 * still running. The parsed time is recomputed from countDownTimer on every read, and the
 * applicability check can be given a time directly instead.
 */
package app.home.message

import android.text.SpannedString
import app.cart.model.ContactModels.AddressBookResponse
import app.content.raw.RawLink
import app.strings.jbf6758ac
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

data class HomeMessageDetail(
    val countDownTimer: String? = null,
    val rawLinkData: RawLink? = null,
    val description: String? = null,
    val overrideFlag: Boolean,
    val priorityValue: Int,
    val salutation: String? = null,
    val title: String,
    val typeCategory: Int,
    val orderNumber: String? = null,
    val replacementText: String? = null,
    val modifiedHomeMessage:SpannedString? = null,
    val rcpId:String? = null,
    val address: AddressBookResponse.AddressBookContact.Address? = null,
) {

    val countDownTimerLocalDateTime
        get()  = if (countDownTimer.isNullOrEmpty()) null else try {
            // The pattern expects zero-padded day, month and four-digit year, a pipe, then 24-hour
            // hours, minutes and seconds; any other shape throws and the getter yields null.
            LocalDateTime.parse(countDownTimer, DateTimeFormatter.ofPattern("ddMMyyyy|HHmmss",
                Locale.ENGLISH))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * Counts whole minutes from now to the target, so a target 59 seconds ahead gives 0 and
     * returns false; a past, missing or unparseable time also returns false.
     */
    fun isCountDownMessageApplicable(countDownTimerLocalDateTime: LocalDateTime? = null) : Boolean {

        val countDownTime = countDownTimerLocalDateTime ?: this.countDownTimerLocalDateTime

        return countDownTime?.let {
            ChronoUnit.MINUTES.between(LocalDateTime.now(), countDownTime) >= 1
        } ?: false
    }

    override fun toString(): String {
        return jbf6758ac.k304859ae("8904") + countDownTimer +
                ", rawLinkData=" + rawLinkData +
                ", description=" + description +
                ", overrideFlag=" + overrideFlag +
                ", priorityValue=" + priorityValue +
                jbf6758ac.k304859ae("8905") + salutation +
                ", title=" + title +
                ", typeCategory=" + typeCategory +
                ", orderNumber=" + orderNumber +
                ", replacementText=" + replacementText +
                jbf6758ac.k304859ae("8906") + modifiedHomeMessage +
                ", rcpId=" + rcpId +
                ", address=" + address + ")"
    }
}
