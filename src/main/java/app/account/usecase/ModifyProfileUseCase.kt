/*
 * Compares the requested names and email with the repository's current profile, then sends up to
 * two field updates at the same time: one for both names and one for email. Each update records
 * its outcome in a nullable flag. Once both updates finish, the pair of flags picks a string
 * resource that is passed to the callback. A part that was not sent keeps its flag null, so the
 * message reflects only the updates actually made.
 */
package app.account.usecase

import android.content.res.Resources
import app.resources.R
import com.example.app.core.data.repository.profile.ProfileRepository
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ModifyProfileUseCase(
    private val profileRepository: ProfileRepository,
) : KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so a Koin container must be running by the time a
     * message is built.
     */
    private val resources: Resources by inject()

    suspend operator fun invoke(firstName: String?, lastName: String?, email: String?, callback: (String?) -> Unit) {
        val profile = profileRepository.profile.value
        val namesDiff = mutableMapOf<ProfileRepository.Field, String?>()
        val emailDiff = mutableMapOf<ProfileRepository.Field, String?>()

        // Both names are sent together whenever either one differs, so changing only firstName
        // also resends lastName. With no profile loaded, any non-null value counts as a change.
        if (profile?.firstName != firstName || profile?.lastName != lastName) {
            namesDiff[ProfileRepository.Field.FIRST_NAME] = firstName
            namesDiff[ProfileRepository.Field.LAST_NAME] = lastName
        }
        if (profile?.email != email) {
            emailDiff[ProfileRepository.Field.EMAIL] = email
        }

        coroutineScope {
            // Names and email updates run concurrently.
            // If either namesDiff or emailDiff is empty, no need to call its API.
            var namesApiSucceed: Boolean? = null
            var emailApiSucceed: Boolean? = null
            val namesApiRun = if (namesDiff.isNotEmpty()) {
                async {
                    val result = profileRepository.updateFields(namesDiff)
                    // A result that is neither Success nor Failure leaves the flag null, the same
                    // as an update that was never sent.
                    if (result is ApiResult.Success) namesApiSucceed = true
                    if (result is ApiResult.Failure) namesApiSucceed = false
                    result
                }
            } else {
                null
            }
            val emailApiRun = if (emailDiff.isNotEmpty()) {
                async {
                    val result = profileRepository.updateFields(emailDiff)
                    if (result is ApiResult.Success) emailApiSucceed = true
                    if (result is ApiResult.Failure) emailApiSucceed = false
                    result
                }
            } else {
                null
            }
            // Both updates must finish before the flags are read. If either child throws,
            // coroutineScope cancels the other and the callback is never called.
            namesApiRun?.await()
            emailApiRun?.await()

            // Decide output message based on success or failure
            val message = when {
                // For example, names changed and succeeded with email unchanged gives (true,
                // null), which selects the success string. If nothing changed, the flags are
                // (null, null) and the callback receives null.
                namesApiSucceed == false && emailApiSucceed == false -> resources.getString(R.string.names_and_email_both_or_single_api_failed)
                namesApiSucceed == true && emailApiSucceed == false -> resources.getString(R.string.names_api_succeed_but_email_api_failed)
                namesApiSucceed == false && emailApiSucceed == true -> resources.getString(R.string.email_api_succeed_but_names_api_failed)
                namesApiSucceed == true && emailApiSucceed == true -> resources.getString(R.string.names_and_email_both_or_single_api_succeed)
                namesApiSucceed == null && emailApiSucceed == false -> resources.getString(R.string.names_and_email_both_or_single_api_failed)
                namesApiSucceed == false && emailApiSucceed == null -> resources.getString(R.string.names_and_email_both_or_single_api_failed)
                namesApiSucceed == true && emailApiSucceed == null -> resources.getString(R.string.names_and_email_both_or_single_api_succeed)
                namesApiSucceed == null && emailApiSucceed == true -> resources.getString(R.string.names_and_email_both_or_single_api_succeed)
                else -> null
            }
            // Pass message to the caller
            callback(message)
        }
    }
}
