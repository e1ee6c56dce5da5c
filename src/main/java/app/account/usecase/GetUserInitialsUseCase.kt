/*
 * Derives a user's initials from the profile held by ProfileRepository, either once or as a flow
 * that follows the profile. Each name adds at most its first non-space character, passed through
 * capitalize, and a result with no visible characters becomes null.
 */
package app.account.usecase

import com.example.app.core.data.repository.profile.ProfileRepository
import app.cart.model.UserAccount
import app.support.capitalize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Gets the initials of the user.
 */
class GetUserInitialsUseCase(
    private val repo: ProfileRepository
) {

    /**
     * Defaults to the repository's current profile value, so a call with no argument reads the
     * latest stored profile.
     */
    operator fun invoke(profile: UserAccount? = repo.profile.value): String? {
        if (profile == null) {
            return null
        }

        // For first name " ada " and last name "lovelace", trimming and take(1) give "a" and "l",
        // which are capitalized and joined. Null or blank names add nothing.
        return buildString {
            profile.firstName?.let { first ->
                sanitizeName(first)?.let { sanitized ->
                    append(sanitized)
                }
            }
            profile.lastName?.let { last ->
                sanitizeName(last)?.let { sanitized ->
                    append(sanitized)
                }
            }
        }.takeIf { it.isNotBlank() }
    }

    /**
     * A flow of user initials that will emit whenever the initials change.
     */
    fun updates(): Flow<String?> = repo.profile
        .map { invoke(it) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)

    // First character of the trimmed name, capitalized.
    private fun sanitizeName(name: String): String? {
        // A blank name trims to empty, so take(1) yields an empty string rather than failing.
        return name
            .trim()
            .take(1)
            .capitalize()
    }
}
