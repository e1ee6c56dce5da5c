/*
 * Extension helpers that swap a null receiver for a default value, for strings, numbers and
 * booleans. They share no state, so any can be called in any order.
 */
package app.support

import app.strings.StringLookup

/**
 * Returns the String itself if it's neither null nor empty, defaultValue otherwise.
 */
fun String?.orDefault(defaultValue: String = "") : String {
    // isNullOrEmpty treats "" like null, so "".orDefault("x") returns "x", while a blank "  " is
    // returned unchanged.
    if (isNullOrEmpty()) {
        return defaultValue
    }
    return this
}

/**
 * The default is fetched through StringLookup on each call that omits defaultValue, since Kotlin
 * evaluates default arguments per call.
 */
fun CharSequence?.orDefault(defaultValue: String = StringLookup.lookupString("11853")) : CharSequence {
    if (isNullOrEmpty()) {
        return defaultValue
    }
    return this
}

/**
 * Returns the Int itself if it's not null, defaultValue otherwise.
 */
fun Int?.orDefault(defaultValue: Int = 0): Int {
    return this ?: defaultValue
}

fun Long?.orDefault(defaultValue: Long = 0L): Long {
    return this ?: defaultValue
}

fun Boolean?.orDefault(defaultValue: Boolean = false): Boolean {
    return this ?: defaultValue
}

fun Double?.orDefault(defaultValue: Double = 0.0): Double {
    return this ?: defaultValue
}

/**
 * Returns Int from Double
 */
fun Double?.doubleToIntOrDefault(defaultValue: Int = 0): Int {
    return this?.let {
        // Double.toInt truncates toward zero: -2.9 gives -2, NaN gives 0, and values past the Int
        // range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        return try {
            it.orDefault(0.0).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    } ?: defaultValue
}

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.valueOrFalse(): Boolean = this ?: false

/**
 * Null and false both give false; only true gives true.
 */
fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isTrueOrDefault(defaultValue: Boolean = false): Boolean = this ?: defaultValue

fun Boolean?.toBooleanOrDefault(defaultValue: Boolean = false): Boolean = this ?: defaultValue

fun Boolean?.booleanOrDefault(defaultValue: Boolean = false): Boolean = this ?: defaultValue

fun Boolean?.valueOrDefault(defaultValue: Boolean = false): Boolean = this ?: defaultValue

fun Double?.valueOrDefault(defaultValue: Double = 0.0): Double = this ?: defaultValue

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.toIntOrDefault(defaultValue: Int = 0): Int = this ?: defaultValue

/** Drops any fraction: 2.9 gives 2. */
fun Double?.toIntOrDefault(defaultValue: Int = 0): Int = this?.toInt() ?: defaultValue
