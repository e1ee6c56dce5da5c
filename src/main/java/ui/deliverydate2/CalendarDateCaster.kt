/*
 * A function object that casts a Parcelable to CalendarDate for use with map; any other type
 * throws ClassCastException.
 */
package ui.deliverydate2

import android.os.Parcelable
import app.cart.model.GetCalendarResponse

internal object CalendarDateCaster : (Parcelable) -> GetCalendarResponse.CalendarDate {
    override fun invoke(parcelable: Parcelable): GetCalendarResponse.CalendarDate = parcelable as GetCalendarResponse.CalendarDate
}
