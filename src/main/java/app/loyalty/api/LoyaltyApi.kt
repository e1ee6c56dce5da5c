/*
 * Declares the loyalty contract: state flows for points, campaigns, customer details, the last
 * loaded customer action and tier achievement, plus suspend calls that load or change that state.
 * The campaign and customer-detail loads return ApiResult<Unit>, so callers read the loaded data
 * from the flows rather than from the return value.
 */
package app.loyalty.api

import app.cart.model.CustomerActionRequest
import app.cart.model.CustomerBirthdayRequest
import app.cart.model.CustomerDetailsResponse
import app.cart.model.GetCampaignResponse
import app.cart.model.ReferralRecord
import app.network.constants.Result as ApiResult
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface LoyaltyApi {

    /**
     * Exposed as MutableStateFlow, so any holder of this interface can write the value directly.
     */
    abstract val customerPoints: MutableStateFlow<Int?>

    abstract val campaigns: MutableStateFlow<List<GetCampaignResponse>>

    /**
     * Null until the customer's details are first loaded.
     */
    abstract val customerDetails: MutableStateFlow<CustomerDetailsResponse?>

    abstract val lastLoadedCustomerAction: MutableStateFlow<ReferralRecord?>

    /**
     * Unlike the flows above, this flow and the next are exposed read-only, so callers cannot
     * assign them.
     */
    abstract val customerCurrentTierAchievement: StateFlow<String?>

    abstract val isTierAchievementModalShown: StateFlow<Boolean>

    abstract suspend fun recordCustomerAction(request: CustomerActionRequest): ApiResult<Unit>

    abstract suspend fun getCampaignsByCustomer(): ApiResult<Unit>

    abstract suspend fun getCustomerDetails(reload: Boolean = true): ApiResult<Unit>

    /**
     * Unlike the other calls, this returns the raw JSON response body as a JsonNode.
     */
    abstract suspend fun setCustomerBirthday(request: CustomerBirthdayRequest): ApiResult<JsonNode>

    abstract suspend fun setCurrentTierAchievement(tierName: String): ApiResult<Unit>

    abstract suspend fun resetCustomerState(): ApiResult<Unit>
}
