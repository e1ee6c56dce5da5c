/*
 * Lets callers treat a missing IndicatorFlags as IndicatorFlags.EMPTY instead of null.
 */
package app.cart.model

fun IndicatorFlags?.orEmpty(): IndicatorFlags = this ?: IndicatorFlags.EMPTY
