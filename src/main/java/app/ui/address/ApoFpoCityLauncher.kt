/*
 * Collects the dropdown's APO/FPO city flow and hands each emission to an ApoFpoCityCollector.
 */
package app.ui.address

class ApoFpoCityLauncher(private val fragment: ModifyOrderRecipientFragment) {
    suspend fun run() {
        fragment.modifyOrderViewModelOf().selectedApoFpoCityFromDropdown.collect(ApoFpoCityCollector(fragment))
    }
}
