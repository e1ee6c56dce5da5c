/*
 * Exposes order summary state that stays null until initialize fills it with fixed sample values,
 * including an address looked up from string resources by key.
 */
package ui.checkout.fragment

import androidx.lifecycle.ViewModel
import runtime.strings.ResourceStrings
import java.time.LocalDate
import java.time.Month
import kotlinx.coroutines.flow.MutableStateFlow

internal class OrderSummaryViewModel : ViewModel() {
    val state: MutableStateFlow<OrderSummaryUiState?> =
        MutableStateFlow(null)

    fun initialize() {
        val tomorrow = LocalDate.of(2022, Month.JANUARY, 15)

        // Assigning a whole new object emits one update to collectors.
        state.value = OrderSummaryUiState(
            hasChanges = true,
            fullName = "Sam Sample",
            address = ResourceStrings.getString("11422"),
            phoneNumber = "(555) 010-0100",
            deliveryDate = tomorrow,
            giftMessage = null,
        )
    }
}
