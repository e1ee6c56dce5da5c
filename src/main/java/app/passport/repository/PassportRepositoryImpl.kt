/*
 * Keeps Passport membership state in state flows and fills them from GraphQL queries, membership
 * service calls and SharedPreferences. Each public suspend method wraps a private Impl method in a
 * try/catch that turns failures into ApiResult.Failure, logs them and rethrows cancellation, while
 * the Impl methods write the private MutableStateFlows that the overridden properties expose.
 * getPassportContent stores a SKU entry whose item id loadPassportDetails then prefers over the
 * resource product codes, so running it first can change which product is loaded. Modal flags and
 * dates are read lazily from SharedPreferences and written back when a modal is closed.
 */
package app.passport.repository

import android.content.SharedPreferences
import android.content.res.Resources
import app.api.MembershipService
import app.api.CustomerService
import app.apollo.logging.errors.ApiErrorsException
import app.cart.model.AutoRenewRequest
import app.cart.model.Brand as Brand2
import app.cart.model.CancelMembershipRequest
import app.cart.model.CardTier
import app.cart.model.PassportContentResponse
import app.cart.model.UserAccount
import app.cart.model.VipTierDetailsResponse
import app.network.constants.Result as ApiResult
import app.resources.FindProductByIdQuery
import app.resources.GetPassportSkuContentQuery
import app.resources.R
import app.strings.StringLookup
import app.support.awaitResponse
import app.support.mapState
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.apollographql.apollo3.ApolloClient
import com.example.app.core.domain.login.LoginRepository
import web.signin.usecase.LoginState
import java.time.LocalDate
import java.util.concurrent.CancellationException

class PassportRepositoryImpl : PassportManager, KoinComponent {
    private val yotpoService: CustomerService by inject()

    private val autoRenewService by inject<MembershipService>()
    private val objectMapper by inject<ObjectMapper>()
    private val resources by inject<Resources>()
    /**
     * Evaluated at construction, so it resolves the injected Resources at once and must stay
     * declared below the resources delegate it reads.
     */
    private val env = resources.getString(R.string.key_apollo_content_stack_environment)
    private val apolloClient by inject<ApolloClient>()
    private val loginRepository by inject<LoginRepository>()
    private val sharedPrefs by inject<SharedPreferences>()
    private val _passportProduct = MutableStateFlow<FindProductByIdQuery.FindProductById?>(null)
    private val _showPassportAddOn = MutableStateFlow(false)
    private val _isPassportMember = MutableStateFlow(false)
    private val _vipTierList = MutableStateFlow<List<VipTierDetailsResponse>>(emptyList())
    /**
     * Lazy, so SharedPreferences is read only on first access to the flow, not when the repository
     * is built.
     */
    private val _passportModalDisplayed by lazy {
        MutableStateFlow(
            sharedPrefs.getBoolean(
                StringLookup.lookupStringFlagged("9269"),
                false
            )
        )
    }
    /**
     * With nothing stored, the default 0 gives epoch day 0, a date before any real display, so
     * date comparisons treat the modal as never shown.
     */
    private val _passportModalLastDisplayedDate by lazy {
        MutableStateFlow(
            LocalDate.ofEpochDay(
                sharedPrefs.getLong(
                    "passportModalLastOpened",
                    0
                )
            )
        )
    }

    private val _passportNonSubModalDisplayed by lazy {
        MutableStateFlow(
            sharedPrefs.getBoolean(
                StringLookup.lookupStringFlagged("9283"),
                false
            )
        )
    }
    private val _passportNonSubModalLastDisplayedDate by lazy {
        MutableStateFlow(
            LocalDate.ofEpochDay(
                sharedPrefs.getLong(
                    "passportNonSubModalLastOpened",
                    0
                )
            )
        )
    }

    private val _isAutoRenew = MutableStateFlow(false)
    private val _passportSkuContent = MutableStateFlow<PassportContentResponse.Entry?>(null)

    /**
     * Exposed as a MutableStateFlow, so outside code can write this and the other mutable
     * overrides directly, while the modal flows below are read-only and change only through the
     * onClose methods.
     */
    override val isPassportMember: MutableStateFlow<Boolean>
        get() = _isPassportMember
    override val showPassportAddOn: MutableStateFlow<Boolean>
        get() = _showPassportAddOn
    override val passportProduct: MutableStateFlow<FindProductByIdQuery.FindProductById?>
        get() = _passportProduct
    override val vipTierList: MutableStateFlow<List<VipTierDetailsResponse>>
        get() = _vipTierList

    override val passportModalDisplayed: StateFlow<Boolean>
        get() = _passportModalDisplayed

    override val passportModalLastDisplayedDate: StateFlow<LocalDate>
        get() = _passportModalLastDisplayedDate

    override val passportNonSubModalDisplayed: StateFlow<Boolean>
        get() = _passportNonSubModalDisplayed

    override val passportNonSubModalLastDisplayedDate: StateFlow<LocalDate>
        get() = _passportNonSubModalLastDisplayedDate

    override val isAutoRenew: MutableStateFlow<Boolean>
        get() = _isAutoRenew

    /**
     * Built at construction from _passportProduct, which must already be initialized above; the
     * first price value is used, and no product or no prices gives 0.0.
     */
    override val passportPrice: StateFlow<Double> =
        passportProduct.mapState { product -> product?.prices?.firstOrNull()?.value ?: 0.0 }

    override val passportRenewPrice: StateFlow<Double> =
        _passportSkuContent.mapState { entry -> entry?.renewPrice ?: 0.0 }

    override val passportSkuDetails: MutableStateFlow<PassportContentResponse.Entry?>
        get() = _passportSkuContent

    /**
     * Prefers the repository's profile and falls back to the profile carried by a LoggedIn state;
     * any other login state yields null.
     */
    private fun getUserProfile(): UserAccount? =
        loginRepository.userProfile.value ?:
        loginRepository.loginState.value.let { loginState ->
            if(loginState is LoginState.LoggedIn){
                loginState.userProfile
            }else{
                null
            }
        }

    private suspend fun getAutoRenewStatusImpl() {
        // Without a profile email the request goes out with a looked-up fallback string instead of
        // failing.
        val email = loginRepository.userProfile.value?.email ?: StringLookup.lookupStringFlagged("8948")
        with(autoRenewService.getAutoRenewStatus(email)) {
            _isAutoRenew.value = isAutoRenew
        }
    }

    private suspend fun getPassportContentImpl() {
        val passportContent = apolloClient.query(
            GetPassportSkuContentQuery(
                environment = env
            )
        ).awaitResponse()
        // Converts the raw content node to PassportContentResponse.Content and keeps only its
        // first entry; a missing node or an empty entry list stores null.
        _passportSkuContent.value = passportContent.findContent?.content?.let { node ->
            objectMapper.convertValue(
                node,
                object : TypeReference<PassportContentResponse.Content>(){}
            ).entries
        }.orEmpty().firstOrNull()
    }

    private suspend fun loadPassportDetailsImpl(reload: Boolean) {
        // Returns early when a product is already cached and no reload is asked for, so repeated
        // calls skip the network.
        if (!reload && _passportProduct.value != null) return

        // Refreshes the login before getUserProfile runs below, so the membership flag is read
        // after the refresh.
        if (loginRepository.isAccountLoggedIn())
            loginRepository.refreshLogin(true)

        val today = LocalDate.now()
        // The promo product code applies between these dates
        val promoStart = LocalDate.now().withYear(2022).withMonth(1).withDayOfMonth(10)
        val promoEnd = LocalDate.now().withYear(2022).withMonth(1).withDayOfMonth(17)

        // A SKU entry with an item id wins; otherwise the resource code is chosen by the promo
        // window. Both bounds are inclusive: on promoStart itself neither isBefore nor isAfter
        // holds, so the promo code is used.
        val itemId = when (passportSkuDetails.value?.itemId != null) {
            true -> passportSkuDetails.value?.itemId.orEmpty()
            else -> {
                if (today.isBefore(promoStart) || today.isAfter(promoEnd))
                    resources.getString(R.string.key_cart_passport_product_code)
                else
                    resources.getString(R.string.key_cart_passport_product_code_promo)
            }
        }
        // Uses execute rather than awaitResponse, so GraphQL errors come back in response.errors
        // and are checked below.
        val response = apolloClient.query(
            FindProductByIdQuery(
                brand = Brand2.FLOWERS.serverName,
                environment = env,
                productId = itemId,
            )
        ).execute()

        // A non-empty errors list throws before any flow is written, so the earlier product and flags stay
        // as they were.
        response.errors.takeIf { it.orEmpty().isNotEmpty() }
            ?.let { throw ApiErrorsException(it) }

        val data = response.data
        val passportProduct = data?.findProductById
        val passportAccount = getUserProfile()
        // No profile counts as not a member.
        val isPassportMember = passportAccount?.isPassportMember ?: false

        _passportProduct.value = passportProduct
        _isPassportMember.value = isPassportMember
        // Shown only when a product was found and the user is not a member. For example, a product
        // with no profile gives true, and a null product gives false whatever the membership.
        _showPassportAddOn.value = passportProduct != null && passportAccount?.isPassportMember != true
    }

    /**
     * With no profile both ids are sent as empty strings, and the service decides what that means.
     */
    private suspend fun cancelMembershipImpl() =
        autoRenewService.cancelMembership(
            CancelMembershipRequest(
                emailId = loginRepository.userProfile.value?.email.orEmpty(),
                contactId = loginRepository.userProfile.value?.contactId.orEmpty()
            )
        )

    private suspend fun fetchVipTierListImpl() {
        // Runs the fetch on the IO dispatcher, which is why loadVipTierList does not switch
        // context itself.
        withContext(Dispatchers.IO){
            val list = yotpoService.fetchVipTiers()
            _vipTierList.value = list
        }
    }
    private suspend fun updateAutoRenewStatusImpl(enabled: Boolean): JsonNode =
        autoRenewService.updateAutoRenewStatus(
            AutoRenewRequest(
                emailId = loginRepository.userProfile.value?.email.orEmpty(),
                autoRenewFlag = enabled
            )
        )

    /**
     * Updates the flows first and then writes their current values, so the stored values and the
     * flows always match.
     */
    private fun saveNonSubModalState(doNotShow: Boolean, date: LocalDate) {
        _passportNonSubModalDisplayed.value = doNotShow
        _passportNonSubModalLastDisplayedDate.value = date
        // The inner apply is Kotlin's scope function on the editor; the trailing apply() is
        // SharedPreferences.Editor.apply, which commits asynchronously.
        sharedPrefs.edit().apply {
            putBoolean(
                "passportNonSubModalDoNotShow",
                _passportNonSubModalDisplayed.value
            )
            putLong(
                "passportNonSubModalLastOpened",
                _passportNonSubModalLastDisplayedDate.value.toEpochDay()
            )
        }.apply()
    }

    /**
     * Same order as the non-sub save: flows first, then an asynchronous write of their values.
     */
    private fun savePassportModalState(doNotShow: Boolean, date: LocalDate) {
            _passportModalDisplayed.value = doNotShow
            _passportModalLastDisplayedDate.value = date
            sharedPrefs.edit().apply {
                putBoolean(
                    StringLookup.lookupStringFlagged("8949"),
                    _passportModalDisplayed.value
                )
                putLong(
                    "passportModalLastOpened",
                    _passportModalLastDisplayedDate.value.toEpochDay()
                )
            }.apply()
        }

    override suspend fun cancelMembership(): ApiResult<JsonNode> {
        return try {
            ApiResult.Success(cancelMembershipImpl())
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // reported as a Failure.
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError("ErrorWhileDataParsing")
            }
        }
    }

    override suspend fun getAutoRenewStatus(): ApiResult<Unit> =
        try {
            getAutoRenewStatusImpl()
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError("ErrorWhileDataParsing")
            }
        }


    /**
     * Moves the whole call, including the Apollo query and the JSON conversion, onto the IO
     * dispatcher.
     */
    override suspend fun getPassportContent(): ApiResult<Unit> = withContext(Dispatchers.IO) {
        try {
            getPassportContentImpl()
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // The query name is attached to the Failure so the logged error identifies which
            // request failed.
            ApiResult.Failure(e, GET_PASSPORT_SKU_CONTENT_QUERY).also {
                it.logError("ErrorWhileDataParsing")
            }
        }
    }

    /**
     * Returns the profile's own status string, casing kept, only when it matches the GIFTASTIC or
     * GIFTED tier name ignoring case. For example, "gifted" comes back as "gifted", while null or
     * any other value gives the GIFTY tier name.
     */
    override val userLoyaltyStatus: String get() {
        return loginRepository.userProfile.value?.loyaltyStatus?.takeIf { loyaltyStatus ->
            loyaltyStatus.equals(CardTier.GIFTASTIC.toTierName(), ignoreCase = true) ||
                loyaltyStatus.equals(CardTier.GIFTED.toTierName(), ignoreCase = true)
        } ?: CardTier.GIFTY.toTierName()
    }

    /**
     * Runs on the IO dispatcher; a thrown ApiErrorsException from the errors check becomes a
     * Failure here.
     */
    override suspend fun loadPassportDetails(reload: Boolean): ApiResult<Unit> = withContext(Dispatchers.IO) {
        try {
            loadPassportDetailsImpl(reload)
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e, "FindProductByIdQuery").also {
                it.logError("ErrorWhileDataParsing")
            }
        }
    }


    override suspend fun loadVipTierList(): ApiResult<Unit> =
        try {
            fetchVipTierListImpl()
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError(StringLookup.lookupStringFlagged("8951"))
            }
        }


    /**
     * Failures can only come from the SharedPreferences editor, since the flow writes themselves
     * do not throw.
     */
    override suspend fun onClosePassportModal(permanent: Boolean, date: LocalDate): ApiResult<Unit> =
        try {
            savePassportModalState(permanent, date)
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError("ErrorWhileDataParsing")
            }
        }

    override suspend fun onClosePassportNonSubModal(permanent: Boolean, date: LocalDate): ApiResult<Unit> =
        try {
            saveNonSubModalState(permanent, date)
            ApiResult.Success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError("ErrorWhileDataParsing")
            }
        }

    /**
     * Hides the add-on until the next loadPassportDetails recomputes the flag.
     */
    override suspend fun resetPassportAddOnState() {
        _showPassportAddOn.value = false
    }
    /**
     * Returns the raw service response on success so callers can inspect it.
     */
    override suspend fun updateAutoRenewStatus(autoRenew: Boolean): ApiResult<JsonNode> =
        try {
            ApiResult.Success(updateAutoRenewStatusImpl(autoRenew))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Failure(e).also {
                it.logError("ErrorWhileDataParsing")
            }
        }

    companion object {
        const val GET_PASSPORT_SKU_CONTENT_QUERY = "GetPassportSkuContentQuery"
        /**
         * Exposed as a static Java field rather than through a getter.
         */
        @JvmField
        val FIND_PRODUCT_BY_ID_QUERY = StringLookup.lookupStringFlagged("8947")
    }
}
