/*
 * Backs the passport loyalty screen. loadPassportLoyalty starts four child coroutines in
 * viewModelScope that fetch customer details, the VIP tier list, campaigns and a product carousel.
 * Only the customer-details request drives the loading flag and the error message. Membership
 * status and renew price are derived flows built when the view model is constructed.
 */
package app.ui.passport.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.model.ContentSection
import app.home.HomeRepository
import app.loyalty.api.LoyaltyApi
import app.passport.repository.PassportManager
import app.strings.StringLookup
import app.support.getPassportMemberStateFlow
import app.support.logMessageWithThrowable
import app.support.mapState
import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.mp.KoinPlatformTools
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import org.koin.core.component.KoinComponent
import com.example.app.core.domain.login.LoginRepository

class PassportLoyaltyViewModel : ViewModel(), KoinComponent {

    // Dependencies are resolved lazily from the root Koin scope
    private val passportRepository: PassportManager by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().scopeRegistry.rootScope.get<PassportManager>(PassportManager::class, null, null)
    }
    private val homePageContentRepository: HomeRepository by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().scopeRegistry.rootScope.get<HomeRepository>(HomeRepository::class, null, null)
    }
    private val customerRepository: LoyaltyApi by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().scopeRegistry.rootScope.get<LoyaltyApi>(LoyaltyApi::class, null, null)
    }
    private val loginRepository: LoginRepository by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().scopeRegistry.rootScope.get<LoginRepository>(LoginRepository::class, null, null)
    }
    private val objectMapper: ObjectMapper by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().scopeRegistry.rootScope.get<ObjectMapper>(ObjectMapper::class, null, null)
    }

    private val _isLoading = MutableStateFlow(false)
    private val _errorMessage = MutableLiveData("")
    val errorMessage: LiveData<String> = _errorMessage
    /**
     * Built during construction, so loginRepository is resolved here rather than on first use; it
     * must stay declared above this line.
     */
    private val _isPassportMember = loginRepository.getPassportMemberStateFlow(viewModelScope)
    private val _productCarousel = MutableStateFlow<ContentSection.VariantColorBlock?>(null)

    val productCarousel: StateFlow<ContentSection.VariantColorBlock?> = _productCarousel
    val isLoading: StateFlow<Boolean> = _isLoading
    val isPassportMember: StateFlow<Boolean> = _isPassportMember
    /**
     * Null when passportSkuDetails is null; otherwise each emitted SKU detail maps to its renew
     * price, which may itself be null.
     */
    val passportRenewPrice = passportRepository.passportSkuDetails?.mapState {
        it?.renewPrice
    }

    fun loadPassportLoyalty() {

        viewModelScope.launch {
            // The four children run concurrently, so completion order is not fixed and isLoading
            // can turn false while the other requests are still running.
            launch {
                try {
                    _isLoading.value = true
                    // The returned details are not used here.
                    customerRepository.getCustomerDetails(true)
                } catch (e: HttpException) {
                    val errorCode = e.code()
                    // The log text joins a looked-up prefix with the HTTP status, for example the
                    // prefix followed by 404.
                    logMessageWithThrowable(
                        "PassportStatus",
                        StringLookup.lookupStringFlagged("11578") + errorCode, e
                    )
                    // The error message is updated only when the failed response carries a JSON body
                    // with an error field; otherwise the previous value stays.
                    val errorResponse = e.response()?.errorBody()?.string()
                    if (errorResponse != null) {
                        // runCatching turns malformed JSON into null, and ?.get yields null when
                        // the "error" field is absent, so neither case changes the message.
                        val errorMessage = runCatching {
                            objectMapper.readTree(errorResponse)?.get("error")?.asText()
                        }.getOrNull()
                        if (errorMessage != null) {
                            _errorMessage.value = errorMessage
                        }
                    }
                } catch (e: Exception) {
                    logMessageWithThrowable(
                        "PassportStatus",
                        "Encountered an error loading the customer details", e
                    )
                } finally {
                    // Runs on success, on either caught exception and on cancellation, so the
                    // loading flag is always cleared.
                    _isLoading.value = false
                }
            }
            launch {
                passportRepository.loadVipTierList()
            }
            launch {
                customerRepository.getCampaignsByCustomer()
            }
            launch {
                // A failed fetch becomes null, which replaces any carousel shown before.
                _productCarousel.value = homePageContentRepository.getProductCarousel().getOrNull()
            }
        }
    }
}
