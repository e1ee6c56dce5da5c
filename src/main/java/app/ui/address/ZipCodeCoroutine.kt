/*
 * Collects the recipient zip code text flow into a ZipCodeCollector, suspending while collecting.
 */
package app.ui.address

internal object ZipCodeCoroutine {
    suspend fun collectZipCode(fragment: ModifyOrderRecipientFragment) {
        val flow = modifyOrderViewModelOf(fragment).recipientZipCode.text
        flow.collect(ZipCodeCollector(fragment))
    }
}
