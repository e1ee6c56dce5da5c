/*
 * Exposes a nullable user-profile stream, with suspend calls to store a possibly null profile or
 * clear it.
 */
package lanvetec.userprofile

import app.cart.model.UserAccount as UserProfile
import kotlinx.coroutines.flow.Flow

interface UserProfileRepository {
    val userProfile: Flow<UserProfile?>
    suspend fun insertUserProfile(userProfile: UserProfile?)
    suspend fun clearUserProfile()
}
