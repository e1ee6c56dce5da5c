/*
 * Pairs an icon resource id with a title and an optional dimension pair.
 */
package app.cart.model

import kotlin.Pair as ValuePair

data class TitleIcon(val resIcon: Int, val title: String, val dimension: ValuePair<Int, Int>?)
