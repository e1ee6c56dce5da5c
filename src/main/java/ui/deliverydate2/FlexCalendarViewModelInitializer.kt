/*
 * Supplies the DeliveryDateSelectorViewModel for lazy, asking ViewModelProvider for the owner's
 * instance, so repeated calls share one view model.
 */
package ui.deliverydate2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FlexCalendarViewModelInitializer(private val owner: ViewModelStoreOwner) : () -> DeliveryDateSelectorViewModel {
    override fun invoke(): DeliveryDateSelectorViewModel =
        ViewModelProvider(owner).get(DeliveryDateSelectorViewModel::class.java)
}
