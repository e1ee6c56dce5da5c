/*
 * Keeps one enterprise id for the device in SharedPreferences under "accountEnterpriseId",
 * mirrored into enterpriseIdFlow and pushed to Braze. startEnterpriseIdProcess launches a job that
 * first reuses the stored id or registers a new one through PersonalizeApi. That registration uses
 * the persisted client UUID and any loaded profile. The job then watches the login state and, on
 * each switch into LoggedIn, patches the id with data read from the access token.
 * addUpdateBillingEnterpriseIdIdentifier posts or patches on its own, depending on whether an id
 * is stored, and each server response updates the flow and the preference together.
 */
package enterprise.identity.repository

import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import app.broadcast.PreferencesReader
import app.strings.StringLookup
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import app.network.constants.Result as ApiResult
import app.api.PersonalizeApi
import app.cart.model.BrazeUserAttribute
import app.cart.model.EnterpriseIdRequest
import com.example.app.core.data.repository.braze.BrazeRepository
import lanvetec.enterpriseid.EnterpriseIdRepository
import app.core.repository.datadog.DataDogRepository
import com.example.app.core.domain.login.LoginRepository
import web.signin.usecase.LoginState
import app.support.AppFlavor
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class EnterpriseIdRepositoryImpl : EnterpriseIdRepository, KoinComponent {

    private val sharedPreferences: SharedPreferences by inject()
    private val coroutineScope: CoroutineScope by inject()
    /**
     * Holds the job launched by startEnterpriseIdProcess so a repeated call can cancel it before
     * starting a new one.
     */
    private var processJob: Job? = null
    private val objectMapper: ObjectMapper by inject()
    private val loginRepository: LoginRepository by inject()
    private val brazeRepository: BrazeRepository by inject()
    private val enterpriseIdService: PersonalizeApi by inject()
    private val datadogRepository: DataDogRepository by inject()
    /**
     * Last login state seen by processImpl's collector; each new emission is compared with it so
     * the patch runs only on a transition into LoggedIn.
     */
    private var loginState: LoginState = LoginState.LoggedOut
    override val enterpriseIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Reads the preference on every access and yields an empty string, not null, when nothing is
     * stored; storedEnterpriseId() keeps the null for callers that must tell the two cases apart.
     */
    override val enterpriseId: String get() = storedEnterpriseId().orEmpty()

    private fun storedEnterpriseId(): String? =
        PreferencesReader.getString(sharedPreferences, "accountEnterpriseId", null)

    /**
     * Drops values that are null, empty or whitespace-only, so a profile with contactId "" or "  "
     * adds no contactId entry; callers add the result only when it is non-null.
     */
    private fun getIdentifier(key: String, value: String?): EnterpriseIdRequest.Identifier? =
        if (value.isNullOrBlank().not()) {
            EnterpriseIdRequest.Identifier(key, value)
        } else {
            null
        }

    private suspend fun getOrGenerateEnterpriseId(): String {
        // Check if accountEnterpriseId is stored already, if yes that means Enterprise Id is registered, so no need to re-register it
        // Otherwise register the brand with the unique client ID, plus the user data when a user profile exists, and store that Enterprise Id
        lateinit var newEnterpriseId: String
        val storedEnterpriseId = storedEnterpriseId()
        try {
            if (storedEnterpriseId != null) {
                enterpriseIdFlow.value = storedEnterpriseId
                newEnterpriseId = storedEnterpriseId
            } else {
                val request = buildProfileRequest()
                val response = enterpriseIdService.postEnterpriseId(request)
                newEnterpriseId = response.enterpriseId
                // Braze user switch happens only on the celebration app
                if (AppFlavor.isCelebrationApp()) {
                    brazeRepository.changeUser(newEnterpriseId)
                }
                enterpriseIdFlow.value = newEnterpriseId
                // Persisted last, so a later call finds the id and skips the POST.
                sharedPreferences.edit { putString("accountEnterpriseId", newEnterpriseId) }
            }
            // Runs for both the stored and the newly registered id, keeping the Braze USER_ID
            // attribute equal to the persisted value.
            updateBrazeUserId(newEnterpriseId)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure with an id already stored still pushes that id to Braze before the error
            // is sent to Datadog.
            if (storedEnterpriseId != null) updateBrazeUserId(storedEnterpriseId)
            datadogRepository.logError(message = e.message ?: e.localizedMessage, throwable = e)
        }
        return newEnterpriseId
    }

    /**
     * Treats the access token as a JWT: takes the second dot-separated segment, base64url-decodes
     * it and parses the JSON payload. A token without a second segment throws here; when called
     * from patchLoginMetadata, that exception is caught and logged by the catch in processImpl's
     * collector.
     */
    private fun getPayloadFromToken(accessToken: String): JsonNode {
        val split = accessToken.split(".")
        val secondPart = split[1]
        val decoded = Base64.decode(secondPart, Base64.URL_SAFE)
        val payload = String(decoded)
        return objectMapper.readTree(payload)
    }

    private fun updateBrazeUserId(newEnterpriseId: String) {
        brazeRepository.setUserAttribute(BrazeUserAttribute.USER_ID, newEnterpriseId)
    }

    /**
     * A getter with a side effect: the first read with no stored value generates a random UUID and
     * persists it under browseruuid, so later reads and every request built here carry the same
     * value.
     */
    override val uniqueClientId: String get() {
        // If uuid exists return it, if doesn't exist, generate uuid and store it before returning.
        var uniqueClientIdString = PreferencesReader.getString(sharedPreferences, CLIENT_UNIQUE_ID, null)
        if (uniqueClientIdString.isNullOrEmpty()) {
            uniqueClientIdString = UUID.randomUUID().toString()
            sharedPreferences.edit { putString(CLIENT_UNIQUE_ID, uniqueClientIdString) }
        }
        return uniqueClientIdString
    }

    /**
     * Puts the client UUID first. Profile identifiers (contactId, email, auth0UserId) are added
     * only when isEnterpriseIdEmpty is true and a profile is loaded. The billing email and phone
     * are always appended, even when empty.
     */
    private fun buildEnterpriseIdRequest(
        isEnterpriseIdEmpty: Boolean = false,
        billingEmailAddress: String,
        billingPhoneNumber: String
    ): EnterpriseIdRequest {
        val enterpriseIdRequest = EnterpriseIdRequest()
        val uniqueClientIdString = uniqueClientId
        enterpriseIdRequest.brandId = BRAND

        val identifiers = mutableListOf(EnterpriseIdRequest.Identifier(CLIENT_UNIQUE_ID, uniqueClientIdString))
        if (isEnterpriseIdEmpty) loginRepository.userProfile.value?.let { profile ->
            getIdentifier(CONTACT_ID, profile.contactId.orEmpty())?.let { identifiers.add(it) }
            identifiers.add(EnterpriseIdRequest.Identifier(StringLookup.lookupStringFlagged("8933"), profile.email))
            getIdentifier(USER_ID, profile.userId.orEmpty())?.let { identifiers.add(it) }
        }
        identifiers.add(EnterpriseIdRequest.Identifier(BILLING_EMAIL, billingEmailAddress))
        identifiers.add(EnterpriseIdRequest.Identifier(PHONE_NUMBER, billingPhoneNumber))

        enterpriseIdRequest.identifiers = identifiers
        return enterpriseIdRequest
    }

    /**
     * Builds the registration request: always the client UUID, plus, when a profile is loaded,
     * contactId and the user id if not blank, and the email under "emailId" without that check.
     */
    private fun buildProfileRequest(): EnterpriseIdRequest {
        val enterpriseIdRequest = EnterpriseIdRequest()
        val uniqueClientIdString = uniqueClientId
        enterpriseIdRequest.brandId = StringLookup.lookupStringFlagged("8931")
        val identifiers = mutableListOf(EnterpriseIdRequest.Identifier(CLIENT_UNIQUE_ID, uniqueClientIdString))
        loginRepository.userProfile.value?.let { profile ->
            getIdentifier(CONTACT_ID, profile.contactId.orEmpty())?.let { identifiers.add(it) }
            identifiers.add(EnterpriseIdRequest.Identifier("emailId", profile.email))
            getIdentifier(StringLookup.lookupStringFlagged("8932"), profile.userId.orEmpty())?.let { identifiers.add(it) }
        }
        enterpriseIdRequest.identifiers = identifiers
        return enterpriseIdRequest
    }

    /**
     * Clears only the stored id and the flow; the client UUID, the running job and Braze are left
     * as they are, so the next startEnterpriseIdProcess posts a new registration.
     */
    override fun removeEnterpriseId() {
        try {
            sharedPreferences.edit {
                remove("accountEnterpriseId")
            }
            enterpriseIdFlow.value = null
        } catch (e: Exception) {
            datadogRepository.logError(message = e.message ?: e.localizedMessage, throwable = e)
        }
    }

    /**
     * Resetting loginState to LoggedOut means a user who is already logged in counts as a fresh
     * transition, so the new job patches login metadata on the first emission. The previous job is
     * cancelled first so its collector stops instead of patching alongside the new one.
     */
    override fun startEnterpriseIdProcess() {
        loginState = LoginState.LoggedOut
        processJob?.cancel()
        processJob = coroutineScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    processImpl()
                } catch (e: Exception) {
                    // Cancellation is rethrown so cancelling processJob ends the coroutine instead
                    // of being logged as a parsing error.
                    if (e is CancellationException) {
                        throw e
                    }
                    ApiResult.Failure(e).logError("ErrorWhileDataParsing")
                }
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun processImpl() {
        val accEnterpriseId: String

        // Step 1
        try {
            val result: ApiResult<String> = try {
                ApiResult.Success(getOrGenerateEnterpriseId())
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                ApiResult.Failure(e).also { it.logError("ErrorWhileDataParsing") }
            }
            accEnterpriseId = result.getOrThrow()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Step 2
        loginRepository.loginState.collect {
            val previousLoginState = loginState
            loginState = it
            // Patches only on a transition: LoggedOut to LoggedIn patches, a second LoggedIn in a
            // row does not, and LoggedIn, LoggedOut, LoggedIn patches twice.
            if (it is LoginState.LoggedIn && previousLoginState !is LoginState.LoggedIn) {
                try {
                    withContext(Dispatchers.IO) {
                        try {
                            // The profile email, when present, is preferred over the one inside
                            // the token.
                            val email = it.userProfile?.email
                            patchLoginMetadata(accEnterpriseId, it.accessToken, email)
                        } catch (e: Exception) {
                            if (e is CancellationException) {
                                throw e
                            }
                            ApiResult.Failure(e).logError(StringLookup.lookupStringFlagged("8851"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * API exceptions are not caught here and reach the caller; the flow, Braze and the preference
     * change only after a response arrives.
     */
    override suspend fun addUpdateBillingEnterpriseIdIdentifier(
        billingEmailAddress: String,
        billingPhoneNumber: String
    ) {
        // A null or empty stored id means a POST that includes profile identifiers; otherwise the
        // stored id is patched with the client UUID and billing fields only.
        val enterpriseIdResponse = if (storedEnterpriseId().isNullOrEmpty()) {
            // perform a POST
            val request = buildEnterpriseIdRequest(
                isEnterpriseIdEmpty = true,
                billingEmailAddress = billingEmailAddress,
                billingPhoneNumber = billingPhoneNumber
            )
            enterpriseIdService.postEnterpriseId(request)
        } else {
            // perform a PATCH
            val request = buildEnterpriseIdRequest(
                billingEmailAddress = billingEmailAddress,
                billingPhoneNumber = billingPhoneNumber
            )
            enterpriseIdService.patchEnterpriseId(enterpriseId = enterpriseId, request)
        }

        enterpriseIdFlow.value = enterpriseIdResponse.enterpriseId
        // Braze user switch happens only on the celebration app
        if (AppFlavor.isCelebrationApp()) {
            brazeRepository.changeUser(enterpriseIdResponse.enterpriseId)
            brazeRepository.setUserAttribute(BrazeUserAttribute.USER_ID, enterpriseIdResponse.enterpriseId)
        }
        sharedPreferences.edit { putString("accountEnterpriseId", enterpriseIdResponse.enterpriseId) }
    }

    /**
     * Reads the metadata node and the sub claim from the token payload, then patches the given id.
     * Unlike the builders above, missing values are sent as empty strings instead of being
     * dropped. Token parsing runs before the try, so token errors go to the caller while API
     * errors are logged to Datadog here.
     */
    private suspend fun patchLoginMetadata(enterpriseId: String, accessToken: String, email: String?) {
        val tokenPayload = getPayloadFromToken(accessToken)
        val tokenMetaData = tokenPayload.get(StringLookup.lookupStringFlagged("8935"))
        val uniqueClientIdTmp = uniqueClientId

        // Falls back to emailId in the token metadata, and to null when the metadata node is
        // absent.
        val emailId: String? = email ?: tokenMetaData?.get("emailId")?.asText()
        val tokenContactId = tokenMetaData?.get(CONTACT_ID)?.asText()
        val auth0UserId = tokenPayload.get(SUB)?.asText()

        try {
            val request = EnterpriseIdRequest(
                brandId = BRAND,
                identifiers =
                listOf(
                    EnterpriseIdRequest.Identifier(key = StringLookup.lookupStringFlagged("8936"), value = uniqueClientIdTmp),
                    EnterpriseIdRequest.Identifier(key = "emailId", value = emailId.orEmpty()),
                    EnterpriseIdRequest.Identifier(key = CONTACT_ID, value = tokenContactId.orEmpty()),
                    EnterpriseIdRequest.Identifier(key = USER_ID, value = auth0UserId.orEmpty())
                )
            )
            val enterpriseIdResponse = enterpriseIdService.patchEnterpriseId(enterpriseId = enterpriseId, request)

            this.enterpriseIdFlow.value = enterpriseIdResponse.enterpriseId
            // Braze user switch happens only on the celebration app
            if (AppFlavor.isCelebrationApp()) {
                brazeRepository.changeUser(enterpriseIdResponse.enterpriseId)
                brazeRepository.setUserAttribute(BrazeUserAttribute.USER_ID, enterpriseIdResponse.enterpriseId)
            } else if (AppFlavor.isFlowersApp() && emailId?.isNotEmpty() == true) {
                brazeRepository.changeUser(emailId)
            }
            sharedPreferences.edit { putString("accountEnterpriseId", enterpriseIdResponse.enterpriseId) }
        } catch (e: Exception) {
            e.printStackTrace()
            datadogRepository.logError(message = e.message ?: e.localizedMessage, throwable = e)
        }
    }

    /**
     * Identifier keys shared by the request builders; BRAND is the brandId sent with billing
     * requests and login patches.
     */
    companion object {
        private const val TAG = "EnterpriseIdRepositoryImpl"
        const val BRAND = "18F"
        @JvmField
        val EMAIL_ID = StringLookup.lookupStringFlagged("8930")
        const val CONTACT_ID = "contactId"
        const val BILLING_EMAIL = "billingEmail"
        const val PHONE_NUMBER = "phoneNumber"
        const val USER_ID = "auth0UserId"
        const val CLIENT_UNIQUE_ID = "browseruuid"
        const val SUB = "sub"
    }
}
