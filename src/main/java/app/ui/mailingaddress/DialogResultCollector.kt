/*
 * Hands a non-null address action back to the previous navigation destination through that entry's
 * saved state.
 */
package app.ui.mailingaddress

import androidx.navigation.fragment.findNavController

import app.address.action.AddressAction

import kotlinx.coroutines.flow.FlowCollector

class DialogResultCollector(private val fragment: MailingAddressDialogContentFragment) : FlowCollector<AddressAction?> {
    override suspend fun emit(value: AddressAction?) {
        // Null actions are dropped, and the ?. chain skips the store when there is no previous
        // back stack entry; a reader must use this exact key.
        if (value != null) {
            // Store result in the previous back stack entry
            fragment.findNavController()
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("needToReloadAddressList", value)
        }
    }
}
