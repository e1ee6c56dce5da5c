package app.contacts.ui.permission

/**
 *  Asks for contact permissions and, once they are granted, lets the user pick a contact.
 */
interface ContactPermissionHelper {
    fun requestPermissions(vararg permissions: String)

    fun requestReadContactsPermission()
}
