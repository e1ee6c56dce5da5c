package app.db.sqldelight

import app.cart.db.sqldelight.adapter.ContactIdAdapter
import app.cart.db.sqldelight.adapter.LocalDateAdapter
import app.cart.db.sqldelight.adapter.LoginTypeAdapter
import app.cash.sqldelight.db.SqlDriver
import app.userprofile.db.UserProfileDatabase
import app.userprofile.UserProfileAdapter

public class DatabaseBuilder(
  private val driver: SqlDriver,
) {
  public fun build(): UserProfileDatabase {
    // Both membership date columns use the same LocalDateAdapter, so start and end dates are
    // encoded identically.
    val userProfileAdapter: UserProfileAdapter = UserProfileAdapter(
      contactIdAdapter = ContactIdAdapter,
      membershipStartDateAdapter = LocalDateAdapter,
      membershipEndDateAdapter = LocalDateAdapter,
        loginTypeAdapter = LoginTypeAdapter,
    )
    return UserProfileDatabase(
      driver = driver,
      userProfileAdapter = userProfileAdapter,
    )
  }
}
