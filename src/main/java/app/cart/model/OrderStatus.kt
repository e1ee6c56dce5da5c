package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.resources.R

/**
 * Status of an ordered item. The order service sends the text with spaces where the constant
 * names have underscores; toString gives the text shown on the status label.
 */
enum class OrderStatus(
    private val text: String,
    @DrawableRes val iconDrawableId: Int,
    @ColorRes val backgroundColor: Int
) : Parcelable {
    CONFIRMED("Confirmed", R.drawable.ic_order_confirmed, R.color.light_blue),
    IN_TRANSIT("In Transit", R.drawable.ic_order_in_transit, R.color.light_yellow),
    DELIVERED("Delivered", R.drawable.ic_order_delivered, R.color.light_green),
    CANCELLED("Cancelled", R.drawable.ic_order_cancelled, R.color.light_gray);

    override fun toString(): String = text

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is written; CREATOR reads it back with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = object : Parcelable.Creator<OrderStatus> {
            override fun createFromParcel(parcel: Parcel): OrderStatus = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<OrderStatus?> = arrayOfNulls(size)
        }
    }
}
