/*
 * Sends a password change through ProfileRepository and turns the outcome into a result for the
 * old and the new password. Success marks both fields Empty, which allValid treats as valid. A 4xx
 * HttpException has its JSON error body read and mapped to an Invalid result on one field. Any
 * other HTTP status, or an unrecognised error value, rethrows the original exception to the
 * caller.
 */
package app.account.usecase

import android.content.res.Resources
import app.resources.R
import com.example.app.core.data.repository.profile.ProfileRepository
import app.strings.StringLookup
import app.support.CartResult
import app.support.parseErrorBody
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import retrofit2.HttpException

/**
 * Performs an account password change
 */
class ModifyPasswordUseCase(
    private val mapper: ObjectMapper,
    private val resources: Resources,
    private val repo: ProfileRepository
) {

    /**
     * Null passwords are sent as empty strings rather than rejected here.
     */
    suspend operator fun invoke(
        oldPassword: String?,
        newPassword: String?
    ): ModifyPasswordResult = try {
        // Make API password reset change request
        repo.updatePassword(oldPassword.orEmpty(), newPassword.orEmpty())
        // If this call succeeds, the old password is fine...
        // And this new password is fine.
        ModifyPasswordResult(
            oldPassword = CartResult.Empty,
            newPassword = CartResult.Empty
        )
    } catch (http: HttpException) {
        val code = http.code()
        // Only parse 4xx error bodies.
        if (code !in 400..499) {
            // Statuses outside 4xx, such as 500, are not field errors and go to the caller
            // unchanged.
            throw http
        }
        // If no body can be parsed, error is null and the when below falls through to the rethrow.
        val body: JsonNode? = http.parseErrorBody(mapper)
        val error = body?.get("error")?.textValue()
        val message = body?.get("message")?.textValue()
        when (error) {
            "Unauthorized" -> ModifyPasswordResult(
                // Explicitly returned if the old password is wrong.
                oldPassword = CartResult.Invalid(
                    errorMessage = resources.getString(
                        R.string.error_dialog_reset_password_incorrect_old
                    )
                ),
                newPassword = CartResult.Empty
            )
            // Matches the error value that StringLookup returns for this key. The server's
            // message, or an empty string if it is absent, is shown against the new password.
            StringLookup.lookupStringFlagged("9587") -> ModifyPasswordResult(
                oldPassword = CartResult.Empty,
                newPassword = CartResult.Invalid(message.orEmpty())
            )
            else -> throw http
        }
    }

    data class ModifyPasswordResult(
        val oldPassword: CartResult,
        val newPassword: CartResult
    ) {
        /**
         * True only when neither field holds an Invalid or any other non-Empty result.
         */
        fun allValid(): Boolean =
            oldPassword is CartResult.Empty && newPassword is CartResult.Empty
    }
}
