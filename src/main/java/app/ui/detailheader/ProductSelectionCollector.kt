/*
 * Reloads the delivery calendar whenever the last valid zip code, the selected option's id, the
 * location type or the zip-code visibility flag changes. combine waits until each of the four
 * flows has emitted once, then builds a DeliveryDetail from their latest values.
 */
package app.ui.detailheader

import app.cart.model.DeliveryDetail
import app.cart.model.LocationType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.strings.StringLookup

internal class ProductSelectionCollector(
    private val viewModel: DetailHeaderViewModel,
) {

    suspend fun collectSelection() {
        val zipCodeFlow = viewModel.locationSelectorController.lastValidZipCode
        val productId = viewModel.productOptionSelected.map { it?.id }

        with(viewModel) {
            combine(
                zipCodeFlow,
                productId,
                viewModel.selectedLocationType,
                viewModel.isShowLocationTypeAndZipCode
            ) { zipCode, productSkuId, locationType, isShowLocationTypeAndZipCode ->
                DeliveryDetail(productSkuId, zipCode, locationType, isShowLocationTypeAndZipCode)
            }.flowOnMainState(null)
        }.collect { deliveryDetail ->
            deliveryDetail?.run {
                if (isShowLocationTypeAndZipCode) {
                    viewModel.reloadCalendar(productSkuId, zipCode, locationType)
                } else {
                    // When zip code and location type are hidden, the calendar loads with a
                    // looked-up string in place of the zip code and the residence location type.
                    viewModel.reloadCalendar(
                        productSkuId,
                        StringLookup.lookupStringFlagged("10087"),
                        LocationType.RESIDENCE.value
                    )
                }
            }
        }
    }
}
