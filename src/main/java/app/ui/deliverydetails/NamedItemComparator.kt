package app.ui.deliverydetails

import app.cart.model.DTWOptionsResponse as DtwOptionsResponse

internal object NamedItemComparator : (DtwOptionsResponse.DtwOption, DtwOptionsResponse.DtwOption) -> Int {
    /**
     * Example: "Apple" vs "Banana" gives 'B'.compareTo('A'), positive, so "Banana" comes first.
     */
    override fun invoke(p0: DtwOptionsResponse.DtwOption, p1: DtwOptionsResponse.DtwOption): Int {
        val firstCharOfP0: String? =  p0.name
        val firstCharOfP1: String? =  p1.name
        // Descending by first character; items without a name sort as "less"
        return when {
            // Only the first character counts, so "Abe" and "Amy" tie at zero.
            firstCharOfP0.isNullOrBlank() && firstCharOfP1.isNullOrBlank() -> 0
            firstCharOfP0.isNullOrBlank() -> -1
            firstCharOfP1.isNullOrBlank() -> 1
            else -> firstCharOfP1[0].compareTo(firstCharOfP0[0])
        }
    }
}
