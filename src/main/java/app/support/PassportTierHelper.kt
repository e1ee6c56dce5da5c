/*
 * Watches the passport member state from the login repository and, each time it emits true,
 * fetches customer details and sends the VIP tier name to Braze as the lower-cased passport tier
 * attribute. After a successful fetch the tier is read from the repository's customerDetails
 * state, not from the result object. Collection starts only when init is called.
 */
package app.support

import com.example.app.core.data.repository.braze.BrazeRepository
import app.loyalty.api.LoyaltyApi
import app.cart.model.BrazeAttribute
import app.network.constants.Result as ApiResult
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Tracks the passport tier details of the user.
 *
 * @property coroutineScope [CoroutineScope]
 * @property brazeRepository Braze repository
 * @property loginRepository Inject login Repo
 */
class PassportTierHelper(private val coroutineScope: CoroutineScope) : KoinComponent {

    private val customerRepository: LoyaltyApi by inject()

    private val loginRepository: LoginRepository by inject()

    private val brazeRepository: BrazeRepository by inject()

    /**
     * Built when the helper is constructed, which resolves the injected login repository at that
     * moment, so Koin must already provide it.
     */
    private val isLoggedInAndPassportMember = loginRepository.getPassportMemberStateFlow(coroutineScope)

    fun init() {
        coroutineScope.launch {
            launch {
                // Every true emission starts a new fetch, so repeated true values fetch again;
                // false values are ignored.
                isLoggedInAndPassportMember.collect {
                    if (it) {
                        getCustomerDetailsAndVipTierList()
                    }
                }
            }
        }
    }

    private fun getCustomerDetailsAndVipTierList() {
        coroutineScope.launch {
            launch {
                when (val result = async { customerRepository.getCustomerDetails() }.await()) {
                    is ApiResult.Success -> {
                        withContext(Dispatchers.IO) {
                            // Reads the tier from the repository's customerDetails state rather
                            // than from result, and a null state or null tier name skips the Braze
                            // update.
                            logVipTierStatus((customerRepository.customerDetails.value)?.vipTierName)
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    /**
     * Yields null and does nothing when the tier is null; otherwise it sets the Braze attribute
     * and may store the tier achievement.
     */
    suspend fun logVipTierStatus(vipTierStatus: String? = null) =
        vipTierStatus?.let {
            updateVipTier(vipTierStatus)
        }

    private suspend fun updateVipTier(vipTierStatus: String) {
        val attributeValue = getAttributeValue(vipTierStatus)
        brazeRepository.setAttribute(BrazeAttribute.PASSPORT_TIER, attributeValue)
        val currentTierAchievementId = customerRepository.customerCurrentTierAchievement.value
        // Only store the tier achievement when none has been recorded yet
        if (currentTierAchievementId == null) {
            customerRepository.setCurrentTierAchievement(vipTierStatus)
        }
    }

    // The tier as a Braze attribute value: its name in lower case.
    private fun getAttributeValue(vipTierStatus: String): String = vipTierStatus.lowercase()
}
