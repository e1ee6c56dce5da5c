/*
 * Reads and writes the userProfile table through a SqlDriver. The UserProfileAdapter converts
 * Instant, LocalDate and LoginType values to stored strings and back. The writes,
 * insertUserProfile and deleteAll, each call notifyQueries afterwards so that live Query objects
 * built by getUserProfile can re-run. getUserProfile hands the row's columns to a caller-supplied
 * mapper and returns whatever type that mapper builds.
 */
package app.userprofile

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.strings.ResourceStrings
import app.cart.model.LoginType
import java.time.Instant
import java.time.LocalDate

class UserProfileQueries(
  driver: SqlDriver,
  private val userProfileAdapter: UserProfileAdapter,
) : TransacterImpl(driver) {
  /**
   * Clears every row, then notifies userProfile listeners so a re-run getUserProfile finds no row.
   */
  public fun deleteAll() {
    driver.execute(403017030, """DELETE FROM userProfile""", 0)
    notifyQueries(403017030, { emit -> emit("userProfile") })
  }

  /**
   * LIMIT 1 without ORDER BY returns at most one row, and which row is not fixed if several exist.
   * Cursor indexes follow the SELECT list, with contact_id at 0 and login_type at 12. Both are
   * read with !!, so a NULL in either column throws when the row is mapped. The other columns pass
   * NULL through, and their adapters run only on non-null strings.
   */
  public fun <T : Any> getUserProfile(mapper: (
    contact_id: String,
    email: String?,
    first_name: String?,
    last_name: String?,
    user_name: String?,
    picture_url: String?,
    registered_at: Instant?,
    is_passport_member: Boolean?,
    is_newly_registered: Boolean?,
    membership_start_date: LocalDate?,
    membership_end_date: LocalDate?,
    user_id: String?,
    login_type: LoginType,
    loyalty_status: String?,
  ) -> T): Query<T> = Query(-919795083, arrayOf(ResourceStrings.lookupStringFlagged("4786")), driver,
      "userProfile.sq", "getUserProfile",
      "SELECT userProfile.contact_id, userProfile.email, userProfile.first_name, userProfile.last_name, userProfile.user_name, userProfile.picture_url, userProfile.registered_at, userProfile.is_passport_member, userProfile.is_newly_registered, userProfile.membership_start_date, userProfile.membership_end_date, userProfile.user_id, userProfile.login_type, userProfile.loyalty_status FROM userProfile LIMIT 1") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6)?.let { userProfileAdapter.registered_atAdapter.decode(it) },
      cursor.getBoolean(7),
      cursor.getBoolean(8),
      cursor.getString(9)?.let { userProfileAdapter.membership_start_dateAdapter.decode(it) },
      cursor.getString(10)?.let { userProfileAdapter.membership_end_dateAdapter.decode(it) },
      cursor.getString(11),
      userProfileAdapter.login_typeAdapter.decode(cursor.getString(12)!!),
      cursor.getString(13)
    )
  }

  /**
   * The parameters are not in the statement's column order. The binds below follow the statement,
   * so contact_id, sixth in the column list, is bound at index 5.
   */
  public fun insertUserProfile(
    email: String?,
    first_name: String?,
    last_name: String?,
    user_name: String?,
    picture_url: String?,
    contact_id: String,
    registered_at: Instant?,
    is_passport_member: Boolean?,
    is_newly_registered: Boolean?,
    membership_start_date: LocalDate?,
    membership_end_date: LocalDate?,
    user_id: String?,
    login_type: LoginType,
    loyalty_status: String?,
  ) {
    // INSERT OR REPLACE overwrites a row that clashes with a unique constraint instead of failing.
    // The 14 must equal the number of placeholders.
    driver.execute(-1529201800, """
        |INSERT OR REPLACE INTO userProfile (
        |        email,
        |        first_name,
        |        last_name ,
        |        user_name ,
        |        picture_url,
        |        contact_id,
        |        registered_at,
        |        is_passport_member,
        |        is_newly_registered ,
        |        membership_start_date,
        |        membership_end_date,
        |        user_id ,
        |        login_type,
        |        loyalty_status
        |) VALUES (
        |          ?,
        |          ?,
        |          ? ,
        |          ? ,
        |          ?,
        |          ?,
        |          ?,
        |          ?,
        |          ? ,
        |          ?,
        |          ?,
        |          ? ,
        |          ?,
        |                    ?)
        """.trimMargin(), 14) {
      bindString(0, email)
      bindString(1, first_name)
      bindString(2, last_name)
      bindString(3, user_name)
      bindString(4, picture_url)
      bindString(5, contact_id)
      // A null Instant is bound as SQL NULL without calling the adapter, and the two date columns
      // below follow the same rule.
      bindString(6, registered_at?.let { userProfileAdapter.registered_atAdapter.encode(it) })
      bindBoolean(7, is_passport_member)
      bindBoolean(8, is_newly_registered)
      bindString(9, membership_start_date?.let { userProfileAdapter.membership_start_dateAdapter.encode(it) })
      bindString(10, membership_end_date?.let { userProfileAdapter.membership_end_dateAdapter.encode(it) })
      bindString(11, user_id)
      // login_type is non-null, so it is always encoded and never stored as NULL, which the !! in
      // getUserProfile relies on.
      bindString(12, userProfileAdapter.login_typeAdapter.encode(login_type))
      bindString(13, loyalty_status)
    }
    // Runs only after the write, so listeners that re-query see the new row.
    notifyQueries(-1529201800, { emit -> emit("userProfile") })
  }
}
