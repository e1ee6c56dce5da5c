/*
 * Holds the session in three places: tokens in shared preferences, the profile in a StateFlow
 * mirrored into the profile database, and a login state derived from both. An account session is
 * marked by a refresh token. A guest session has only an access token plus the guest flag.
 * refreshToken and getNewToken renew an account session through Auth0 or fetch a new guest token.
 * Sign-in, registration and profile fetches run inside attempt and return a Result. Every change
 * of tokens or profile re-emits loginState through saveLoginState.
 */
package com.example.app.core.data.repository.login

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.api.GuestTokenService
import app.cart.model.DeviceGuid
import app.cart.model.LoginOption
import app.cart.model.LoginType
import app.cart.model.RegistrationRequest
import app.cart.model.UserAccount
import app.network.constants.Result
import app.resources.R
import app.support.AppConstants.UserType
import app.support.InstallationPrefs
import app.support.PrefKeys
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.jwt.JWT
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.example.app.core.domain.login.LoginRepository
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanvetec.userprofile.UserProfileRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import web.signin.usecase.LoginState

/**
 * Keeps the session's tokens in the app's preferences (the account's access and refresh token, or
 * the guest token with the guest flag) and the account's profile in the profile database. Signing
 * in goes to Auth0; a guest token comes from the shop's server.
 */
class LoginRepositoryImpl : LoginRepository, KoinComponent {

    private val resources: Resources by inject()
    private val sharedPreferences: SharedPreferences by inject()
    private val guestTokenService: GuestTokenService by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Built lazily, so the client id and domain resources are read only when Auth0 is first used.
     */
    private val auth0 by lazy {
        Auth0(resources.getString(R.string.key_auth0_client_id), resources.getString(R.string.key_auth0_domain))
    }
    private val authenticationClient by lazy { AuthenticationAPIClient(auth0) }
    /**
     * Recomputed on each read by joining the scope array with spaces; for example, entries openid
     * and profile give "openid profile".
     */
    private val scope: String get() = resources.getStringArray(R.array.key_auth0_scope).joinToString(" ")
    private val audience: String get() = resources.getString(R.string.key_auth0_audience)

    private val _userProfile = MutableStateFlow<UserAccount?>(null)
    override val userProfile: StateFlow<UserAccount?> = _userProfile.asStateFlow()

    private val _loginState = MutableStateFlow<LoginState>(LoginState.LoggedOut)
    override val loginState: StateFlow<LoginState> = _loginState.asStateFlow()

    override val contactId: String?
        get() = _userProfile.value?.contactId

    init {
        // The stored profile of a signed-in account is read back once; a profile saved meanwhile wins.
        coroutineScope.launch {
            if (isAccountLoggedIn()) _userProfile.compareAndSet(null, userProfileRepository.userProfile.first())
            saveLoginState()
        }
    }

    /**
     * Guest sessions have their refresh token removed, so they count as not logged in here.
     */
    override fun isAccountLoggedIn(): Boolean = token(PrefKeys.PREF_AUTH0_REFRESH_TOKEN) != null

    /**
     * True for both kinds of session, since each stores an access token.
     */
    override fun isGuestOrAccountLoggedIn(): Boolean = token(PrefKeys.PREF_AUTH0_ACCESS_TOKEN) != null

    /**
     * Yields the access token only while the guest flag is set; an account's token gives null.
     */
    override fun getGuestAccessToken(): String? =
        token(PrefKeys.PREF_AUTH0_ACCESS_TOKEN)?.takeIf { sharedPreferences.getBoolean(PrefKeys.PREF_LOGGED_IN_AS_GUEST, false) }

    /**
     * A signed-in account counts as passport only when the held profile says true, so a null
     * profile or a null flag gives registered.
     */
    override fun getCustomerType(): String = when {
        !isAccountLoggedIn() -> UserType.USER_TYPE_GUEST
        _userProfile.value?.isPassportMember == true -> UserType.USER_TYPE_PASSPORT
        else -> UserType.USER_TYPE_REGISTERED
    }

    override fun refreshToken(): String? {
        val accessToken = token(PrefKeys.PREF_AUTH0_ACCESS_TOKEN)
        // A guest token is not a JWT and is kept until the server refuses it.
        val expired = accessToken != null && runCatching { JWT(accessToken).isExpired(EXPIRY_LEEWAY_SECONDS) }.getOrDefault(false)
        return if (expired && isAccountLoggedIn()) renewSession() else accessToken
    }

    /**
     * Renews an account session, or else fetches a fresh guest token, which throws on failure.
     */
    override fun getNewToken(): String? = if (isAccountLoggedIn()) renewSession() else autoGuestLogin()

    override fun autoGuestLogin(): String {
        val guid = InstallationPrefs(sharedPreferences).installationUuid.toString()
        // execute() runs the request synchronously on the calling thread; loginAsGuest moves it
        // onto Dispatchers.IO.
        val response = guestTokenService.fetchGuestToken(DeviceGuid(guid)).execute()
        val guestToken = response.body()?.accessToken
        // On a failed response, or a body with no token, HttpException is thrown before any stored
        // token changes.
        if (!response.isSuccessful || guestToken == null) throw HttpException(response)
        // Removing the refresh token is what makes isAccountLoggedIn false for the guest session.
        sharedPreferences.edit {
            putString(PrefKeys.PREF_AUTH0_ACCESS_TOKEN, guestToken)
            remove(PrefKeys.PREF_AUTH0_REFRESH_TOKEN)
            putBoolean(PrefKeys.PREF_LOGGED_IN_AS_GUEST, true)
        }
        clearProfile()
        return guestToken
    }

    override fun clearSession() {
        sharedPreferences.edit {
            remove(PrefKeys.PREF_AUTH0_ACCESS_TOKEN)
            remove(PrefKeys.PREF_AUTH0_REFRESH_TOKEN)
            remove(PrefKeys.PREF_LOGGED_IN_AS_GUEST)
        }
        clearProfile()
    }

    override suspend fun loginAsGuest(): Result<String> = attempt {
        withContext(Dispatchers.IO) { autoGuestLogin() }
    }

    override suspend fun loginByWeb(parentActivity: FragmentActivity?, loginOption: LoginOption?): Result<Unit> = attempt {
        val activity = requireNotNull(parentActivity) { "Web sign-in needs an activity" }
        val login = WebAuthProvider.login(auth0)
            .withScheme(resources.getString(R.string.key_auth0_scheme))
            .withAudience(audience)
            .withScope(scope)
        // Auth0's page opens on its sign-up form.
        if (loginOption == LoginOption.SIGN_UP) login.withParameters(mapOf("screen_hint" to "signup"))
        // await suspends until the browser flow returns credentials, which are then stored as an
        // account session.
        saveSession(login.await(activity))
    }

    override suspend fun loginByEmail(emailAddress: String, password: String): Result<Unit> = attempt {
        saveSession(
            authenticationClient.login(emailAddress, password, resources.getString(R.string.key_auth0_connection_name))
                .setScope(scope)
                .setAudience(audience)
                .await()
        )
    }

    override suspend fun registerOnly(request: RegistrationRequest): Result<Unit> = attempt {
        val userMetadata = mapOf(
            "firstName" to request.firstName,
            "lastName" to request.lastName,
            "phoneNumber" to request.phoneNumber.orEmpty(),
        )
        // Only creates the Auth0 user. Nothing is stored, so the current session stays as it was.
        authenticationClient.createUser(
            email = request.email,
            password = request.password,
            connection = resources.getString(R.string.key_auth0_connection_name),
            userMetadata = userMetadata,
        ).await()
        // Makes the block's value Unit, to match Result<Unit>, instead of the created user.
        Unit
    }

    override suspend fun fetchUserProfile(forceRefresh: Boolean): Result<UserAccount> = attempt {
        // The held profile is returned unless forceRefresh is set. Otherwise an account session is
        // required and its token is possibly renewed first. check and checkNotNull throw
        // IllegalStateException for a guest or for a missing token.
        _userProfile.value?.takeIf { !forceRefresh } ?: run {
            check(isAccountLoggedIn()) { "No account is signed in" }
            val accessToken = checkNotNull(withContext(Dispatchers.IO) { refreshToken() }) { "The session has no access token" }
            authenticationClient.userInfo(accessToken).await().toUserAccount().also { saveUserProfile(it) }
        }
    }

    override suspend fun refreshLogin(forceRefresh: Boolean): Result<UserAccount> {
        // The renewed token itself is dropped; only a failure stops the profile fetch.
        // forceRefresh both forces renewal and bypasses the held profile. A renewal that yields
        // null still goes on to the fetch.
        val renewal = attempt { withContext(Dispatchers.IO) { if (forceRefresh) renewSession() else refreshToken() } }
        return if (renewal is Result.Failure) renewal else fetchUserProfile(forceRefresh)
    }

    /**
     * Keeps an account's session: its tokens, and the profile that its ID token carries.
     */
    suspend fun saveSession(credentials: Credentials) {
        // edit writes with apply, so the in-memory preferences change at once and the profile and
        // state steps below already see the new tokens.
        sharedPreferences.edit {
            putString(PrefKeys.PREF_AUTH0_ACCESS_TOKEN, credentials.accessToken)
            putString(PrefKeys.PREF_AUTH0_REFRESH_TOKEN, credentials.refreshToken)
            putBoolean(PrefKeys.PREF_LOGGED_IN_AS_GUEST, false)
        }
        // credentials.user carries the ID token's claims, which become the profile.
        saveUserProfile(credentials.user.toUserAccount())
    }

    /**
     * Emits the state that the stored tokens and the held profile make.
     */
    fun saveLoginState() {
        val accessToken = token(PrefKeys.PREF_AUTH0_ACCESS_TOKEN)
        // LoggedIn needs both tokens, but the profile may still be null, for example during init
        // before the stored profile is read.
        _loginState.value = if (isAccountLoggedIn() && accessToken != null) {
            LoginState.LoggedIn(_userProfile.value, accessToken)
        } else {
            LoginState.LoggedOut
        }
    }

    /**
     * Null when the account has no refresh token; Auth0 keeps the old one when it sends none.
     */
    private fun renewSession(): String? {
        val refreshToken = token(PrefKeys.PREF_AUTH0_REFRESH_TOKEN) ?: return null
        // execute() blocks the calling thread, and any Auth0 error propagates to the caller.
        val credentials = authenticationClient.renewAuth(refreshToken).execute()
        sharedPreferences.edit {
            putString(PrefKeys.PREF_AUTH0_ACCESS_TOKEN, credentials.accessToken)
            // A null refresh token in the reply leaves the stored one in place.
            credentials.refreshToken?.let { putString(PrefKeys.PREF_AUTH0_REFRESH_TOKEN, it) }
        }
        saveLoginState()
        return credentials.accessToken
    }

    private suspend fun saveUserProfile(profile: UserAccount) {
        _userProfile.value = profile
        saveLoginState()
        // The StateFlow and login state change before the database, whose copy is replaced by
        // clearing and then inserting.
        userProfileRepository.clearUserProfile()
        userProfileRepository.insertUserProfile(profile)
    }

    private fun clearProfile() {
        _userProfile.value = null
        saveLoginState()
        // Launched on the injected scope because clearProfile runs in non-suspending code such as
        // autoGuestLogin and clearSession.
        coroutineScope.launch { userProfileRepository.clearUserProfile() }
    }

    private fun token(key: String): String? = sharedPreferences.getString(key, null)

    private inline fun <T> attempt(action: () -> T): Result<T> = Result.deferred { Result.Success(action()) }

    /**
     * A missing claim gives null; a present one is turned into its string form.
     */
    private fun UserProfile.claim(name: String): String? = getExtraInfo()[name]?.toString()

    /**
     * Boolean claims use toBoolean, so any text other than true, in any case, gives false. Date
     * claims must be yyyy-MM-dd, or LocalDate.parse throws. The login type is Facebook when any
     * identity's provider is facebook, and email otherwise.
     */
    private fun UserProfile.toUserAccount() = UserAccount(
        email = email.orEmpty(),
        firstName = givenName,
        lastName = familyName,
        username = nickname ?: name,
        pictureUrl = pictureURL,
        contactId = claim("contactId"),
        registeredAt = createdAt?.toInstant(),
        isPassportMember = claim("isPassportMember")?.toBoolean(),
        loyaltyStatus = claim("loyaltyStatus"),
        isNewlyRegistered = claim("isNewlyRegistered")?.toBoolean(),
        membershipStartDate = claim("membershipStartDate")?.let(LocalDate::parse),
        membershipEndDate = claim("membershipEndDate")?.let(LocalDate::parse),
        userId = getId(),
        loginType = if (getIdentities().any { it.provider == "facebook" }) LoginType.FACEBOOK else LoginType.EMAIL,
    )

    private companion object {
        // Leeway in seconds passed to the JWT expiry check in refreshToken.
        const val EXPIRY_LEEWAY_SECONDS = 60L
    }
}
