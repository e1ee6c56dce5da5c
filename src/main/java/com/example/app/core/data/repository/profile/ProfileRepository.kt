package com.example.app.core.data.repository.profile

import app.cart.model.ProductContent
import app.cart.model.UserAccount
import app.network.constants.Result
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in account's profile and its changes on the shop's profile service.
 */
interface ProfileRepository {
    val profile: StateFlow<UserAccount?>

    fun getCustomerType(): String

    /**
     * Sends the given fields only; a null value clears the field.
     */
    suspend fun updateFields(fields: Map<Field, String?>): Result<JsonNode>

    /**
     * Throws the service's HttpException when it refuses the change.
     */
    suspend fun updatePassword(oldPassword: String, newPassword: String)

    suspend fun refreshProfile(): Result<UserAccount>

    suspend fun deleteAccount(): Result<JsonNode>

    /**
     * Null when the content service holds no entry for the dialog.
     */
    suspend fun getDeleteAccountModalContent(): Result<ProductContent?>

    /**
     * A profile field under its name in the service's requests.
     */
    enum class Field(val key: String) {
        FIRST_NAME("firstName"),
        LAST_NAME("lastName"),
        EMAIL("email"),
    }
}
