/*
 * Holds the first and next available delivery dates, each with an additional amount, plus an
 * optional selected date and its additional text.
 */
package app.cart.model

import app.strings.StringLookup

data class DeliveryDateOption(
    val firstAvailableDate: String?,
    val firstAvailableAdditional: Double,
    val nextAvailableDate: String?,
    val nextAvailableAdditional: Double,
    val dateSelected: String? = null,
    val dateSelectedAdditional: String? = null
) {
    override fun toString(): String {
        // Fixed text is split around two StringLookup fragments, so the output depends on what
        // those keys return.
        return "DeliveryDateOption(firstAvailableDate=$firstAvailableDate" + StringLookup.lookup("8251") +
            "$firstAvailableAdditional, nextAvailableDate=$nextAvailableDate, nextAvailableAdditional=$nextAvailableAdditional, dateSelected=$dateSelected, dateSelectedAdditional=$dateSelectedAdditional" +
            StringLookup.lookup("8252")
    }
}
