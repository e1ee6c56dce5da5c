/*
 * Reads the profile and customer type straight from LoginRepository. Sends profile changes to
 * ProfileApi, account deletion to AccountService and the delete-account modal query to Apollo.
 * Each change first reads the signed-in account through account(), so it needs a non-null profile,
 * which a guest or signed-out session does not have. The profile's userId, or an empty string when
 * it is null, addresses ProfileApi. Its email serves as the logon id for a password change and as
 * the account key for deletion.
 */
package com.example.app.core.data.repository.profile

import android.content.res.Resources
import app.account.api.ModifyPasswordRequest
import app.api.AccountService
import app.api.ProfileApi
import app.cart.model.ProductContent
import app.cart.model.UserAccount
import app.content.raw.RawDeleteAccountContent
import app.network.constants.Result
import app.resources.GetDeleteAccountContentQuery
import app.resources.R
import app.support.awaitData
import com.apollographql.apollo3.ApolloClient
import com.example.app.core.data.repository.profile.ProfileRepository.Field
import com.example.app.core.domain.login.LoginRepository
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The profile is the one that the sign-in holds; changes go to the shop's profile and account
 * services under the signed-in account's ids.
 */
class ProfileRepositoryImpl : ProfileRepository, KoinComponent {

    private val loginRepository: LoginRepository by inject()
    private val profileApi: ProfileApi by inject()
    private val accountService: AccountService by inject()
    private val apolloClient: ApolloClient by inject()
    private val objectMapper: ObjectMapper by inject()
    private val resources: Resources by inject()

    override val profile: StateFlow<UserAccount?>
        get() = loginRepository.userProfile

    override fun getCustomerType(): String = loginRepository.getCustomerType()

    /**
     * Each entry is sent under its Field's key, and a null value is sent as an empty string, so {A
     * to null} becomes {A.key to ""}. If two fields share one key, only the later value is kept.
     */
    override suspend fun updateFields(fields: Map<Field, String?>): Result<JsonNode> = Result.deferred {
        Result.Success(profileApi.modifyFields(account().userId.orEmpty(), fields.entries.associate { it.key.key to it.value.orEmpty() }))
    }

    /**
     * Not wrapped in a Result: a missing account throws IllegalStateException from account()
     * straight to the caller, and nothing here catches what modifyPassword throws.
     */
    override suspend fun updatePassword(oldPassword: String, newPassword: String) {
        val account = account()
        profileApi.modifyPassword(account.userId.orEmpty(), ModifyPasswordRequest(logonId = account.email, oldPassword = oldPassword, password = newPassword))
    }

    override suspend fun refreshProfile(): Result<UserAccount> = loginRepository.fetchUserProfile(forceRefresh = true)

    override suspend fun deleteAccount(): Result<JsonNode> = Result.deferred {
        Result.Success(accountService.deleteAccount(account().email))
    }

    override suspend fun getDeleteAccountModalContent(): Result<ProductContent?> = Result.deferred {
        val query = GetDeleteAccountContentQuery(environment = resources.getString(R.string.key_apollo_content_stack_environment))
        // Null data anywhere along findContent or content gives a Success holding null rather than
        // a failure.
        val content = apolloClient.query(query).awaitData().findContent?.content
        // Only the first entry of the converted content becomes the modal content, and content
        // with no entries also yields null.
        Result.Success(content?.let { objectMapper.convertValue(it, RawDeleteAccountContent::class.java) }?.entries?.firstOrNull()?.toContent())
    }

    private fun account(): UserAccount = checkNotNull(profile.value) { "No account is signed in" }
}
