/*
 * Models a price as a single amount, a low-to-high range, or a discount that pairs original and
 * discounted amounts. fromSkuPrices turns per-SKU retail and sale lists into one of these. Each
 * list becomes a min/max range, which collapses to a single amount when both ends match. A
 * discount results only when a sale bound undercuts retail.
 */
package app.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Price2 : Parcelable {
    @Parcelize
    data class Single(val amount: Double) : Amount()

    @Parcelize
    data class Range(
        val lowestAmount: Double,
        val highestAmount: Double
    ) : Amount()

    @Parcelize
    data class Discount(
        val originalPrice: Amount,
        val discountedPrice: Amount
    ) : Price2()

    /**
     * Only Single and Range extend Amount, so a Discount never nests another Discount.
     */
    sealed class Amount : Price2()

    companion object {
        fun fromSkuPrices(retail: List<Double>?, sale: List<Double>?): Price2? {
            // Null or empty retail gives no price, which also keeps the !! in toRange off empty
            // lists.
            if (retail.isNullOrEmpty()) {
                return null
            }
            val originalRange = retail.toRange()

            if (!sale.isNullOrEmpty()) {
                val discountedRange = sale.toRange()
                // A discount applies as soon as either bound of the sale range is below the retail one
                if (
                    discountedRange.lowestAmount < originalRange.lowestAmount ||
                    discountedRange.highestAmount < originalRange.highestAmount
                ) {
                    return Discount(
                        originalPrice = originalRange.simplify(),
                        discountedPrice = discountedRange.simplify()
                    )
                }
            }

            return originalRange.simplify()
        }

        private fun List<Double>.toRange(): Range = Range(
            lowestAmount = this.minOrNull()!!,
            highestAmount = this.maxOrNull()!!
        )

        /**
         * Retail [4.0, 4.0] gives Single(4.0), while [4.0, 6.0] stays a Range.
         */
        private fun Range.simplify(): Amount = if (lowestAmount == highestAmount) {
            Single(lowestAmount)
        } else {
            this
        }
    }
}
