/*
 * Parcelable request bundling a promotion code, a membership code and a billing zip code, each
 * nullable.
 */
package app.cart.model

import android.os.Parcelable

import androidx.annotation.Keep

import app.strings.StringLookup

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PromotionRequest(val promotionCode: String?, val membershipCode: String?, val billingZipCode: String?) : Parcelable {
    override fun toString(): String {
        // The label before membershipCode is looked up through StringLookup rather than written
        // inline.
        return "PromotionRequest(promotionCode=$promotionCode${StringLookup.get("8733")}$membershipCode, billingZipCode=$billingZipCode)"
    }
}
