/*
 * Collects the view model's error message flow with an ErrorMessageResetCollector, suspending
 * while collection runs.
 */
package app.ui.address

internal suspend fun collectErrorMessage(fragment: ModifyOrderRecipientFragment) {
    fragment.modifyOrderViewModelOf().errorMessage.collect(ErrorMessageResetCollector(fragment))
}
