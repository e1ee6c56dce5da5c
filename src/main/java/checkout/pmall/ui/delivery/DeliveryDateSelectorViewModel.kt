/*
 * Holds a delivery selector's shipping methods and formatted delivery text as state flows. A
 * collector started at construction watches the selected method and, for each non-null selection,
 * rewrites the delivery date and signed surcharge strings. initialize stores the list and legacy
 * id but does not pick a method.
 */
package checkout.pmall.ui.delivery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.ShippingMethodsResponse as Cart
import app.support.formatMediumDate
import app.support.formatSignedCurrency
import app.support.parseLocalDateFlexible
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DeliveryDateSelectorViewModel : ViewModel(), KoinComponent {
    val shippingMethodList = MutableStateFlow<List<Cart.ShippingMethod>>(emptyList())
    val deliveryDate = MutableStateFlow<LocalDate?>(null)
    val additionalCharge = MutableStateFlow<String?>(null)
    val deliveryDateValue = MutableStateFlow("")
    var selectedShippingMethodLegacyId: String? = null
    val selectedShippingMethod = MutableStateFlow<Cart.ShippingMethod?>(null)

    // The call to action is enabled once a delivery date has been picked.
    val ctaEnabled: StateFlow<Boolean> =
        deliveryDate.map { it != null }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // The collector runs in viewModelScope, so it ends when the view model is cleared; a null
        // selection leaves the previous text in place.
        viewModelScope.launch {
            selectedShippingMethod.collect {
                it?.let { shippingMethod -> updateShippingDetails(shippingMethod) }
            }
        }
    }

    fun initialize(
        shippingMethodList: List<Cart.ShippingMethod>,
        legacyId: String,
    ) {
        this.shippingMethodList.value = shippingMethodList
        selectedShippingMethodLegacyId = legacyId
    }

    private fun updateShippingDetails(shippingMethod: Cart.ShippingMethod?) =
        with(shippingMethod) {
            // A method without charges is shown as a zero surcharge, not as no value.
            val additionalCharges = this?.shippingCharges ?: 0.0
            val deliveryDateParsed = this?.deliveryDate?.parseLocalDateFlexible()
            // orEmpty turns a null formatted result into an empty string, matching the flow's
            // initial value.
            deliveryDateValue.value = deliveryDateParsed.formatMediumDate().orEmpty()
            additionalCharge.value = additionalCharges.formatSignedCurrency()
        }
}
