/*
 * Compares DtwOption items by the first character of their names in reverse order, so a name
 * starting with "Z" sorts before one starting with "A".
 */
package app.ui.deliverydetails

import app.cart.model.DTWOptionsResponse as DtwOptionsResponse

internal object NamedItemComparator : (DtwOptionsResponse.DtwOption, DtwOptionsResponse.DtwOption) -> Int {
    override fun invoke(first: DtwOptionsResponse.DtwOption, second: DtwOptionsResponse.DtwOption): Int {
        val firstOptionName: String? =  first.name
        val secondOptionName: String? =  second.name
        // Descending by first character; items without a name sort as "less"
        return when {
            // Blank means null, empty or whitespace only. "Ab" and "Ax" also tie at 0, since only
            // index 0 is compared. The comparison uses character codes, so "a" (97) sorts ahead of
            // "Z" (90).
            firstOptionName.isNullOrBlank() && secondOptionName.isNullOrBlank() -> 0
            firstOptionName.isNullOrBlank() -> -1
            secondOptionName.isNullOrBlank() -> 1
            else -> secondOptionName[0].compareTo(firstOptionName[0])
        }
    }
}
