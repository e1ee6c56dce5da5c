/*
 * Reports errors only after a submit attempt with a non-empty error list.
 */
package ui.billingaddress

internal suspend fun billingAddressNonEmptyErrors(
    submitAttempted: Boolean,
    fieldErrors: List<String>
): Boolean =
    submitAttempted && fieldErrors.isNotEmpty()
