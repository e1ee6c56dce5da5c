package app.ui.address

import androidx.lifecycle.Observer
import app.support.showToastMessage

/**
 * The ErrorMessageCoroutine class is used to observe the error message from the modifyOrderViewModel
 * and display it as a toast message in the ModifyOrderRecipientFragment.
 *
 * @property fragment The ModifyOrderRecipientFragment instance.
 */
private class ErrorMessageCoroutine(private val fragment: ModifyOrderRecipientFragment) {

    operator fun invoke() {
        // Observing with viewLifecycleOwner drops the observer when the fragment's view is
        // destroyed, so toasts appear only while that view is active.
        fragment.modifyOrderViewModel.verifyAddressHelper.errorMessage.observe(
            fragment.viewLifecycleOwner,
            Observer<String> { errorMessage ->
                fragment.requireContext().showToastMessage(errorMessage)
            })
    }
}
