/*
 * Collects the APO/FPO state flow into an ApoFpoStateCollector bound to this fragment.
 */
package app.ui.address

class ApoFpoStateLauncher(private val fragment: ModifyOrderRecipientFragment) {
    suspend fun run() {
        fragment.modifyOrderViewModelOf().apoFpoState.collect(ApoFpoStateCollector(fragment))
    }
}
