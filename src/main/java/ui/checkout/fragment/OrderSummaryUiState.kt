/*
 * Holds the fields an order summary screen shows, all nullable except hasChanges.
 */
package ui.checkout.fragment

import java.time.LocalDate

data class OrderSummaryUiState(
    val hasChanges: Boolean,
    val fullName: String?,
    val address: String?,
    val phoneNumber: String?,
    val deliveryDate: LocalDate?,
    val giftMessage: String?,
)
