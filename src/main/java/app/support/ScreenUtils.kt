package app.support

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DimenRes

/**
 * Returns the device's height in px
 */
internal fun getDeviceHeightInPixel() = Resources.getSystem().displayMetrics.heightPixels

/**
 * Returns the device's width in px
 */
internal fun getDeviceWidthInPixel() = Resources.getSystem().displayMetrics.widthPixels

/**
 * getDimension returns pixels as a float; toInt truncates, so 10.7 becomes 10.
 */
internal fun Context.px(@DimenRes dimen: Int) =
    resources.getDimension(dimen).toInt()
