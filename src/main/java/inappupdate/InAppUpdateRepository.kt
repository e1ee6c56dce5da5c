/*
 * Contract exposing the latest in-app update content as observable state, plus a suspend call that
 * fetches it.
 */
package inappupdate

import app.cart.model.InAppUpdateContentResponse
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.StateFlow

interface InAppUpdateRepository {
    val inAppData: StateFlow<ApiResult<InAppUpdateContentResponse.Entry?>?>
    suspend fun getInAppUpdateData(): ApiResult<InAppUpdateContentResponse.Entry?>
}
