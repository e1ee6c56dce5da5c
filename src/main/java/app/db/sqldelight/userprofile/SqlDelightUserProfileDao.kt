/*
 * Stores and observes a single user profile through SQLDelight-generated queries, implementing
 * UserProfileRepository. Reads go through a Flow that runs getUserProfile and turns the row into a
 * profile with mapperForUserProfile. Clear and insert calls run their queries on dispatchers.io
 * and suspend until they finish.
 */
package app.db.sqldelight.userprofile

import app.cart.model.LoginType
import app.cart.model.UserAccount as UserProfile
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.mobile.client.shared.db.UserProfileDatabase
import lanvetec.userprofile.UserProfileRepository
import app.support.dispatchers.CoroutineDispatchers
import app.support.orDefault
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

public class SqlDelightUserProfileDao(
  public val database: UserProfileDatabase,
  private val dispatchers: CoroutineDispatchers,
) : UserProfileRepository {

  public companion object {
    /**
     * Passed to orDefault as the fallback value for the contact_id column when a profile is
     * inserted.
     */
    public const val ALTERNATIVE_PRIMARY_KEY: String = "18f_cp_db_primary_key"
  }

  /**
   * Each read builds a new Flow. It emits the mapped profile, or null when the query returns no
   * row, and re-queries on the io dispatcher when the query is notified of changes.
   */
  override val userProfile: Flow<UserProfile?>
    get() = database.userProfileQueries.getUserProfile(::mapperForUserProfile).asFlow().mapToOneOrNull(dispatchers.io)

  /**
   * Runs deleteAll off the caller's thread and suspends until it returns.
   */
  override suspend fun clearUserProfile() {
    withContext(dispatchers.io) {
      database.userProfileQueries.deleteAll()
    }
  }

  override suspend fun insertUserProfile(
    userProfile: UserProfile?,
  ) {
    // A null profile is ignored, so no query runs and no stored row is touched.
    if (userProfile != null) {
      withContext(dispatchers.io) {
        database.userProfileQueries.insertUserProfile(
          email = userProfile.email,
          first_name = userProfile.firstName,
          last_name = userProfile.lastName,
          user_name = userProfile.username,
          picture_url = userProfile.pictureUrl,
          contact_id = userProfile.contactId.orDefault(ALTERNATIVE_PRIMARY_KEY),
          registered_at = userProfile.registeredAt,
          is_passport_member = userProfile.isPassportMember,
          is_newly_registered = userProfile.isNewlyRegistered,
          membership_start_date = userProfile.membershipStartDate,
          membership_end_date = userProfile.membershipEndDate,
          user_id = userProfile.userId,
            login_type = userProfile.loginType,
            loyalty_status = userProfile.loyaltyStatus
        )
      }
    }
  }

  /**
   *
   * Build a single UserProfile that conforms to our schema
   *
   */
  private fun mapperForUserProfile(
    contactId: String,
    email: String?,
    firstName: String?,
    lastName: String?,
    userName: String?,
    pictureUrl: String?,
    registeredAt: Instant?,
    isPassportMember: Boolean?,
    isNewlyRegistered: Boolean?,
    membershipStartDate: LocalDate?,
    membershipEndDate: LocalDate?,
    userId: String?,
      loginType: LoginType,
    loyaltyStatus: String?
  ): UserProfile {

    // A null email column is replaced by an empty string, while every other value is passed
    // through as read.
    return UserProfile(
      email = email ?: "",
      firstName = firstName,
      lastName = lastName,
      username = userName,
      pictureUrl = pictureUrl,
      contactId = contactId,
      registeredAt = registeredAt,
      isPassportMember = isPassportMember,
        loyaltyStatus = loyaltyStatus,
      isNewlyRegistered = isNewlyRegistered,
      membershipStartDate = membershipStartDate,
      membershipEndDate = membershipEndDate,
      userId = userId,
        loginType = loginType
    )
  }
}
