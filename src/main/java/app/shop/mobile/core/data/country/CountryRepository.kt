/*
 * Declares a suspending lookup that maps SKU part numbers to country strings inside a result.
 */
package app.shop.mobile.core.data.country

import app.network.constants.Result as ApiResult

interface CountryRepository {

    suspend fun getAvailableCountriesUsingSkuPartNumber(
        partNumbers: List<String>
    ): ApiResult<List<String>?>
}
