/*
 * Returns true only when the flag is set and the list has at least one element.
 */
package app.ui.billingaddress

internal suspend fun nonEmptyAddressListSuspend(flag: Boolean, list: List<String>): Boolean {
    return if (flag) list.isEmpty().not() else false
}
