package lanvetec.userprofile

import com.store.app.mobile.data.model.UserProfile
import kotlinx.coroutines.flow.Flow

/**
 * Holds a UserProfile as a Flow; clearUserProfile removes it.
 */
interface UserProfileRepository {
    val userProfile: Flow<UserProfile>
    suspend fun insertUserProfile(userProfile: UserProfile)
    suspend fun clearUserProfile()
}
