/*
 * Flow collector that calls resetFieldsOnZipcodeBlank whenever the emitted ZIP text is null or
 * blank.
 */
package app.ui.billingaddress

import kotlinx.coroutines.flow.FlowCollector

internal class ZipCodeBlankCollector(private val fragment: BillingAddressScreenFragment) :
    FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val text = value
        // Whitespace-only text such as "  " counts as blank, and any non-blank value is ignored.
        if (text == null || text.isBlank()) {
            fragment.viewModel.resetFieldsOnZipcodeBlank()
        }
    }
}
