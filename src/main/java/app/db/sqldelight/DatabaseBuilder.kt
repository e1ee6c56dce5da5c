/*
 * Builds a UserProfileDatabase on the given SQL driver, attaching the column adapters that the
 * user profile table uses for its instant, local date and login type values.
 */
package app.db.sqldelight

import app.cart.db.sqldelight.adapter.InstantAdapter
import app.cart.db.sqldelight.adapter.LocalDateAdapter
import app.cart.db.sqldelight.adapter.LoginTypeAdapter
import app.cash.sqldelight.db.SqlDriver
import app.mobile.client.shared.db.UserProfileDatabase
import app.userprofile.UserProfileAdapter

public class DatabaseBuilder(
  private val driver: SqlDriver,
) {
  public fun build(): UserProfileDatabase {
    // Both membership date columns share LocalDateAdapter, and each build call makes a new adapter
    // set and database.
    val userProfileAdapter: UserProfileAdapter = UserProfileAdapter(
      registered_atAdapter = InstantAdapter,
      membership_start_dateAdapter = LocalDateAdapter,
      membership_end_dateAdapter = LocalDateAdapter,
        login_typeAdapter = LoginTypeAdapter,
    )
    return UserProfileDatabase(
      driver = driver,
      userProfileAdapter = userProfileAdapter,
    )
  }
}
