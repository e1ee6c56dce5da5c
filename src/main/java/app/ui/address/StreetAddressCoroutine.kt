/*
 * Collects the saved-or-selected street address flow into a StreetAddressCollector, suspending
 * while collecting.
 */
package app.ui.address

internal object StreetAddressCoroutine {
    suspend fun collectStreetAddress(fragment: ModifyOrderRecipientFragment) {
        val flow = modifyOrderViewModelOf(fragment).saveOrSelectedStreetAddress
        flow.collect(StreetAddressCollector(fragment))
    }
}
