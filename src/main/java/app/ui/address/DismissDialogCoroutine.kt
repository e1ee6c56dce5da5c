package app.ui.address

import androidx.navigation.fragment.findNavController

/**
 * Coroutine used for dismissing the dialog when the `dismissDialogEvent`
 * is triggered in the ModifyOrderViewModel.
 *
 * This coroutine listens for the `dismissDialogEvent` flow to emit `true`.
 * Once emitted, it retrieves the value of `updatedRecipientDetails` from the
 * ModifyOrderViewModel and sets it to the `key_updated_recipient_detail` key in the
 * saved state handle of the previous back stack entry. After that, it pops the back stack
 * to dismiss the dialog.
 *
 * @param fragment The ModifyOrderRecipientFragment instance.
 */
private class DismissDialogCoroutine(private val fragment: ModifyOrderRecipientFragment) {

    suspend operator fun invoke() {
        // Only true dismisses. The updated details go into the previous entry's saved state under
        // key_updated_recipient_detail before popping, so that screen can read them on return.
        // With no previous entry, nothing is written or popped.
        fragment.modifyOrderViewModel.dismissDialogEvent.collect { isDismiss ->
            if (isDismiss) {
                // Get Navigation Controller
                val navController = fragment.findNavController()

                // Get the SavedStateHandle from the previous NavBackStackEntry
                navController.previousBackStackEntry?.savedStateHandle?.let {
                    // Set the updated recipient details in the SavedStateHandle
                it["key_updated_recipient_detail"]= fragment.modifyOrderViewModel.updatedRecipientDetails.value
                // Navigate back to the previous backStackEntry
                navController.popBackStack()

            }
                // Reset follows every true, whether or not a pop happened, so a later true arrives
                // as a new value.
                fragment.modifyOrderViewModel.dismissDialogEvent.value = false
        }
    }
}
}
