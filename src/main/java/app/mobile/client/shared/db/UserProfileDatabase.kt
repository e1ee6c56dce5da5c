/*
 * Exposes the user profile store as a SQLDelight Transacter with its query object. The companion
 * returns the schema and builds instances by handing the driver and adapter to extension functions
 * in the schema package.
 */
package app.mobile.client.shared.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.userprofile.db.schema.getSchema
import app.userprofile.db.schema.newInstance
import app.userprofile.UserProfileAdapter
import app.userprofile.UserProfileQueries

interface UserProfileDatabase : Transacter {

    val userProfileQueries: UserProfileQueries

    companion object {

        val schema: SqlSchema<QueryResult.Value<Unit>>
            get() = UserProfileDatabase::class.getSchema()

        /**
         * Lets callers write UserProfileDatabase(driver, adapter) without naming the internal
         * implementation class.
         */
        operator fun invoke(
            driver: SqlDriver,
            userProfileAdapter: UserProfileAdapter
        ): UserProfileDatabase {
            return UserProfileDatabase::class.newInstance(
                driver, userProfileAdapter
            )
        }
    }
}
