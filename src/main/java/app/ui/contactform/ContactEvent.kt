/*
 * Parcelable events that carry a contact's first name, one kind for an added contact and one for
 * an updated contact.
 */
package app.ui.contactform

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ContactEvent: Parcelable {

    abstract val contactFirstName: String?

    @Parcelize
    data class ContactAdded(override val contactFirstName: String?) : ContactEvent()

    @Parcelize
    data class ContactUpdated(override val contactFirstName: String?) : ContactEvent()
}
