/*
 * Turns the repository's user profile into StateFlows of login status and passport-membership
 * status. Each flow is seeded from the profile's current value and recomputed on the given
 * dispatcher whenever the profile changes.
 */
package app.support

import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

fun LoginRepository.getIsLoggedInStateFlow(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): StateFlow<Boolean> {
    // Initial value: the cached profile has both a contact id and an e-mail
    val isLoggedIn =
        userProfile.value?.contactId.isNullOrBlank().not() && userProfile.value?.email.isNullOrBlank()
            .not()
    // Each new profile is checked with isAccountLoggedIn() on the dispatcher, not the caller's
    // thread; a null profile yields false.
    return userProfile.mapLatestIn(scope, isLoggedIn) { userAccount ->
        withContext(dispatcher) {
            with(userAccount != null && isAccountLoggedIn()) {
                this
            }
        }
    }
}

fun LoginRepository.getPassportMemberStateFlow(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): StateFlow<Boolean> {
    // The seed value reads only the cached flag and does not check login; later values also
    // require isAccountLoggedIn().
    return userProfile.mapLatestIn(scope, isPassportMember()) { userAccount ->
        withContext(dispatcher) {
            userAccount?.let {
                isAccountLoggedIn() && it.isPassportMember.orDefault()
            } ?: false
        }
    }
}

/**
 * Returns true only when a profile exists and its flag is exactly true; a missing profile or a
 * null flag gives false.
 */
private fun LoginRepository.isPassportMember(): Boolean {
    return userProfile.value?.let {
        if (it.isPassportMember == true) return true
        return false
    } ?: false
}
