package app.contacts.ui.permission

import androidx.lifecycle.LifecycleOwner

/**
 * Creates a [ContactPermissionHelper] for the given permissions that hands picked
 * contact data to [onSuccessContactCallback].
 */
fun requestContacts(
    lifecycleOwner: LifecycleOwner,
    permissions: Array<String>,             // permissions required
    fetchValidDataOnly: Boolean = true,            // bring data only if it is valid
     onSuccessContactCallback : ((contact: ContactSuccessData) -> Unit)
): ContactPermissionHelper {
    // The callback is passed before fetchValidDataOnly, the reverse of this function's own
    // parameter order. The result is returned as ContactPermissionHelper.
    return ContactPickerHelper(
        lifecycleOwner,
        permissions,
        onSuccessContactCallback,
        fetchValidDataOnly
    )
}
