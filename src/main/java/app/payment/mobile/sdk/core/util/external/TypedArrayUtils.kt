/*
 * Reads integer enum attributes from a TypedArray and maps each value to an enum entry by its
 * ordinal. Each reader returns null when the attribute is absent or the value falls outside the
 * enum's range.
 */
package app.payment.mobile.sdk.core.util.external

import android.content.res.TypedArray

import checkout.Environment2
import checkout.Region
import checkout.ResourceEndpoint
import checkout.Theme

internal fun TypedArray.getThemeMode(
    styleable: Int
): Environment2? = if (hasValue(styleable)) {
    // The default 0 is never used, since hasValue was checked first. With three entries, a value
    // of 1 gives entries[1], while 3 or -1 give null.
    val themeModeInt = getInt(styleable, 0)
    if (themeModeInt in 0..<Environment2.entries.size) {
        Environment2.entries[themeModeInt]
    } else {
        null
    }
} else {
    null
}

internal fun TypedArray.getImageScaleType(
    styleable: Int
): Region? = if (hasValue(styleable)) {
    val themeModeInt = getInt(styleable, 0)
    if (themeModeInt in 0..<Region.entries.size) {
        Region.entries[themeModeInt]
    } else {
        null
    }
} else {
    null
}

internal fun TypedArray.getLayoutDirection(
    styleable: Int
): ResourceEndpoint? = if (hasValue(styleable)) {
    when (val value = getInt(styleable, 0)) {
        in 0..<ResourceEndpoint.entries.size -> ResourceEndpoint.values()[value]
        else -> null
    }
} else {
    null
}

/**
 * Distinguishes an unset attribute (null) from one that is explicitly set.
 */
internal fun TypedArray.getStringOrNull(
    styleable: Int
): String? = if (hasValue(styleable)) getString(styleable) else null

internal fun TypedArray.getAnimationType(
    styleable: Int
): Theme? = if (hasValue(styleable)) {
    when (val value = getInt(styleable, 0)) {
        in 0..<Theme.entries.size -> Theme.entries[value]
        else -> null
    }
} else {
    null
}
