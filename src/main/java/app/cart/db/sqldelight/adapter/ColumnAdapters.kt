/*
 * Stores three value types in SQLDelight text columns. Each object's encode writes the text form,
 * and its decode parses that text back, so a value that goes through both comes back equal.
 */
package app.cart.db.sqldelight.adapter

import app.cart.model.LoginType
import app.cash.sqldelight.ColumnAdapter
import java.time.Instant
import java.time.LocalDate

/**
 * The profile table's TEXT columns: instants and dates in ISO-8601, the login type by name.
 */
object InstantAdapter : ColumnAdapter<Instant, String> {
    override fun decode(databaseValue: String): Instant = Instant.parse(databaseValue)
    override fun encode(value: Instant): String = value.toString()
}

object LocalDateAdapter : ColumnAdapter<LocalDate, String> {
    override fun decode(databaseValue: String): LocalDate = LocalDate.parse(databaseValue)
    override fun encode(value: LocalDate): String = value.toString()
}

object LoginTypeAdapter : ColumnAdapter<LoginType, String> {
    /**
     * valueOf throws IllegalArgumentException for a stored name that matches no constant, so
     * renaming a LoginType breaks the reading of older rows.
     */
    override fun decode(databaseValue: String): LoginType = LoginType.valueOf(databaseValue)
    override fun encode(value: LoginType): String = value.name
}
