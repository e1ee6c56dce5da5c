/*
 * Keeps the signed-in customer's loyalty data in observable state flows, loading and updating it
 * through an injected service keyed by the email from the login repository. Each public suspend
 * method wraps a private implementation. Any exception other than CancellationException becomes a
 * logged Failure, while CancellationException is rethrown so coroutine cancellation still
 * propagates. Service results are written into the mutable flows that callers observe. The
 * tier-achievement name and a modal flag are also mirrored in SharedPreferences and read lazily on
 * first access. Setting a birthday triggers a campaign refresh and a forced details reload after
 * the service call.
 */
package app.loyalty.api

import android.content.SharedPreferences
import androidx.core.content.edit
import app.api.CustomerService
import app.broadcast.PreferencesReader
import app.cart.model.CustomerActionRequest
import app.cart.model.CustomerBirthdayRequest
import app.cart.model.CustomerDetailsResponse
import app.cart.model.GetCampaignResponse
import app.cart.model.ReferralRecord
import app.network.constants.Result as ApiResult
import app.strings.StringLookup
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.example.app.core.domain.login.LoginRepository

class CustomerRepositoryImpl internal constructor() : LoyaltyApi, KoinComponent {
    /**
     * Koin resolves each injected dependency on first access, not at construction.
     */
    private val service: CustomerService by inject()
    override val customerDetails: MutableStateFlow<CustomerDetailsResponse?> =
        MutableStateFlow(null)
    override val customerPoints: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val campaigns: MutableStateFlow<List<GetCampaignResponse>> =
        MutableStateFlow(emptyList())
    override val lastLoadedCustomerAction: MutableStateFlow<ReferralRecord?> =
        MutableStateFlow(null)

    private val sharedPrefs: SharedPreferences by inject()
    private val loginRepository: LoginRepository by inject()

    // Created on first use so the preferences are only read when needed
    private val _customerCurrentTierAchievement: MutableStateFlow<String?> by lazy {
        // Preferences are read once, when this flow is first used; after that,
        // setCurrentTierAchievementImpl updates the flow and the stored value together.
        MutableStateFlow(PreferencesReader.getString(sharedPrefs, "customerCurrentTierAchievement", null))
    }
    override val customerCurrentTierAchievement: StateFlow<String?>
        get() = _customerCurrentTierAchievement

    private val _isTierAchievementModalShown: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(sharedPrefs.getBoolean("passportTierModalDoNotShow", false))
    }
    override val isTierAchievementModalShown: StateFlow<Boolean>
        get() = _isTierAchievementModalShown

    override suspend fun getCustomerDetails(reload: Boolean): ApiResult<Unit> {
        return try {
            getCustomerDetailsImpl(reload)
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            val error = ApiResult.Failure(e)
            error.logError("ErrorWhileDataParsing")
            error
        }

    }

    override suspend fun getCampaignsByCustomer(): ApiResult<Unit> {
        return try {
            getCampaignsByCustomerImpl()
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            val error = ApiResult.Failure(e)
            error.logError("ErrorWhileDataParsing")
            error
        }

    }

    override suspend fun recordCustomerAction(request: CustomerActionRequest): ApiResult<Unit> {
        return try {
            recordCustomerActionImpl(request)
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            val error = ApiResult.Failure(e)
            error.logError(StringLookup.getStringLookupTable("8717"))
            error
        }

    }

    override suspend fun setCustomerBirthday(
        customerBirthdayRequest: CustomerBirthdayRequest
    ): ApiResult<JsonNode> {
        return try {
            val result = setCustomerBirthdayImpl(customerBirthdayRequest)
            ApiResult.Success(result)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            val error = ApiResult.Failure(e)
            error.logError("ErrorWhileDataParsing")
            error
        }

    }

    /**
     * Despite the method name, this only sets the modal flag to true and persists it.
     */
    override suspend fun resetCustomerState(): ApiResult<Unit> {
        return try {
            markModalShownImpl()
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            val error = ApiResult.Failure(e)
            error.logError("ErrorWhileDataParsing")
            error
        }

    }

    override suspend fun setCurrentTierAchievement(tierName: String): ApiResult<Unit> {
        return try {
            setCurrentTierAchievementImpl(tierName)
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            val error = ApiResult.Failure(e)
            error.logError("ErrorWhileDataParsing")
            error
        }

    }

    private suspend fun getCustomerDetailsImpl(reload: Boolean) = withContext(Dispatchers.IO) {
        // Cached details are reused unless a reload is requested
        if (!reload && customerDetails.value != null) return@withContext

        // Points are cleared before the request so observers see null while it runs; if the fetch
        // throws, points stay null while customerDetails keeps its previous value.
        customerPoints.value = null

        val result = service.fetchCustomerDetails(
            customer_email = loginRepository.userProfile.value?.email.orEmpty(),
            with_referral_code = false,
            with_history = true
        )

        // A missing points value counts as zero, e.g. pointsEarned = null gives customerPoints =
        // 0, so points are never null after a successful fetch.
        val pointsEarned = result.pointsEarned ?: 0
        customerPoints.value = pointsEarned
        // Details are published after points, so any observer reacting to new details already sees
        // the matching points.
        customerDetails.value = result
    }

    private suspend fun getCampaignsByCustomerImpl() = withContext(Dispatchers.IO) {
        val campaignsList = service.fetchCampaignsByCustomer(
            withStatus = true,
            customerEmail = loginRepository.userProfile.value?.email.orEmpty()
        )

        campaigns.value = campaignsList
    }

    /**
     * Unlike the other implementations, this does not switch to Dispatchers.IO and runs in the
     * caller's context.
     */
    private suspend fun recordCustomerActionImpl(request: CustomerActionRequest) {
        lastLoadedCustomerAction.value = service.recordCustomerAction(request)
    }

    private suspend fun setCurrentTierAchievementImpl(tierName: String) =
        withContext(Dispatchers.IO) {
            // The in-memory flow is updated before the preference write, so observers get the new
            // name immediately.
            _customerCurrentTierAchievement.value = tierName
            sharedPrefs.edit {
                putString("customerCurrentTierAchievement", tierName)
            }
        }

    private suspend fun setCustomerBirthdayImpl(
        customerBirthdayRequest: CustomerBirthdayRequest
    ): JsonNode {
        // If this call throws, neither refresh runs; if a refresh throws afterwards, the wrapper
        // reports Failure even though the birthday call already succeeded.
        val result = service.setCustomerBirthday(customerBirthdayRequest)

        getCampaignsByCustomerImpl()
        // Passing true bypasses the cached details so the refreshed customer data is fetched.
        getCustomerDetailsImpl(true)

        return result
    }

    private suspend fun markModalShownImpl() = withContext(Dispatchers.IO) {
        // The first access here initialises the lazy flow from preferences before it is
        // overwritten with true.
        _isTierAchievementModalShown.value = true
        sharedPrefs.edit {
            putBoolean(StringLookup.getStringLookupTable("8924"), true)
        }
    }
}
