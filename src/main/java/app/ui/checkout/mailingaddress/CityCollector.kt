/*
 * Copies each non-null city emitted into the city selection view; a null emission leaves the view
 * unchanged.
 */
package app.ui.checkout.mailingaddress

import kotlinx.coroutines.flow.FlowCollector

class CityCollector(
    private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) = value?.let{
        fragment.formViews.selectionCity.value = it
    }.let { Unit }
}
