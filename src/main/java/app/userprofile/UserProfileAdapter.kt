/*
 * Groups the four column adapters that convert userProfile's Instant, LocalDate and LoginType
 * values to and from stored strings.
 */
package app.userprofile

import app.cash.sqldelight.ColumnAdapter
import app.cart.model.LoginType
import java.time.Instant
import java.time.LocalDate

class UserProfileAdapter(
  val registered_atAdapter: ColumnAdapter<Instant, String>,
  val membership_start_dateAdapter: ColumnAdapter<LocalDate, String>,
  val membership_end_dateAdapter: ColumnAdapter<LocalDate, String>,
  val login_typeAdapter: ColumnAdapter<LoginType, String>,
)
