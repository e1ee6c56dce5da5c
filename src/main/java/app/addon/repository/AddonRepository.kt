/*
 * Suspending contract that fetches add-on and wrap-up lists, each wrapped in an API Result.
 */
package app.addon.repository

import app.cart.model.Addon
import app.network.constants.Result as ApiResult

interface AddonRepository {

    suspend fun getAddons(partNumber: String, zipCode: String, deliveryDate: String): ApiResult<List<Addon>>

    suspend fun getWrapUps(): ApiResult<List<Addon>>

}
