/*
 * Declares the contract for passport membership state. Read-only StateFlows expose membership,
 * auto-renew, pricing, product, VIP tier and modal display state to observers. Suspend functions
 * load or change that state and report the outcome as an ApiResult.
 */
package app.passport.repository

import app.cart.model.PassportContentResponse
import app.cart.model.VipTierDetailsResponse
import app.network.constants.Result as ApiResult
import app.resources.FindProductByIdQuery
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

interface PassportManager {
	val isAutoRenew: StateFlow<Boolean?>
	val passportProduct: StateFlow<FindProductByIdQuery.FindProductById?>
	val passportPrice: StateFlow<Double>
	val passportRenewPrice: StateFlow<Double>
	val passportSkuDetails: StateFlow<PassportContentResponse.Entry?>
	val isPassportMember: StateFlow<Boolean?>
	val showPassportAddOn: StateFlow<Boolean>
	/**
	 * Unlike its neighbours this is a plain value, so collectors get no update when it changes.
	 */
	val userLoyaltyStatus: String?
	val vipTierList: StateFlow<List<VipTierDetailsResponse>>
	val passportModalDisplayed: StateFlow<Boolean>
	val passportModalLastDisplayedDate: StateFlow<LocalDate>
	val passportNonSubModalDisplayed: StateFlow<Boolean>
	val passportNonSubModalLastDisplayedDate: StateFlow<LocalDate>

	suspend fun loadPassportDetails(reload: Boolean): ApiResult<Unit>
	suspend fun updateAutoRenewStatus(autoRenew: Boolean): ApiResult<JsonNode>
	suspend fun cancelMembership(): ApiResult<JsonNode>
	suspend fun getPassportContent(): ApiResult<Unit>
	suspend fun getAutoRenewStatus(): ApiResult<Unit>
	suspend fun loadVipTierList(): ApiResult<Unit>
	/**
	 * Each modal close call takes a permanent flag and a date, and the modal's displayed flag and
	 * last-displayed date are exposed as separate flows above.
	 */
	suspend fun onClosePassportModal(permanent: Boolean, date: LocalDate): ApiResult<Unit>
	suspend fun onClosePassportNonSubModal(permanent: Boolean, date: LocalDate): ApiResult<Unit>
	suspend fun resetPassportAddOnState()
}
