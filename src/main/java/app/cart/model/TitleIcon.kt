package app.cart.model

import common.ValuePair

/**
 * Plain data holder; unlike the other cart models, not Parcelable.
 */
data class TitleIcon(val resIcon: Int, val title: String, val dimension: ValuePair<Int, Int>?)
