/*
 * Collects the view model's state/province flow with a StateProvinceCollector, suspending while
 * collection runs.
 */
package app.ui.address

internal suspend fun collectStateProvince(fragment: ModifyOrderRecipientFragment) {
    fragment.modifyOrderViewModelOf().stateProvince.collect(StateProvinceCollector(fragment))
}
