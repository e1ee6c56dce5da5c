/*
 * Returns true when any of the three values differs from the current profile, and also when no
 * profile is loaded and any argument is non-null.
 */
package app.account.usecase

import com.example.app.core.data.repository.profile.ProfileRepository

internal class ProfileChangeChecker(private val profileRepository: ProfileRepository) {
    operator fun invoke(firstName: String?, lastName: String?, email: String?): Boolean {
        val profile = profileRepository.profile.value
        return (profile?.firstName != firstName || profile?.lastName != lastName || profile?.email != email)
    }
}
