/*
 * Holds the delivery details for one cart item (date, zip code, location type, service level and
 * flex options) as a Parcelable value that can be passed between Android components.
 */
package app.cart.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import java.time.LocalDateTime

@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class UpdateDeliveryInfoRequest(
    val cartItemId: String?,
    val deliveryDate: LocalDateTime?,
    val zipCode: String?,
    val locationType: String,
    val deliverySLA: String,
    val calculateCart: Boolean?,
    val flexOptionId: String?,
    val holidayCode: String?,
    val deliveryDateType: String?,
    val deliverRangeStartDate: LocalDateTime?,
    val variantId: String? = null,
    val flexOptionKey: String? = null
) : Parcelable
