/*
 * Collects the view model's selected location type flow with a LocationTypeCollector, suspending
 * while collection runs.
 */
package app.ui.address

internal suspend fun collectLocationType(fragment: ModifyOrderRecipientFragment) {
    fragment.modifyOrderViewModelOf().selectedLocationType.collect(LocationTypeCollector(fragment))
}
