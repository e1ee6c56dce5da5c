package app.cart.model

import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean

/**
 * One choice of the review sorting list: its name and whether it is ticked.
 */
@Keep
data class ReviewSortingOption(val name: String) {
    val selected = ObservableBoolean(false)
}
