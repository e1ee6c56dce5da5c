/*
 * Extension functions on the UserProfileDatabase class that its companion calls: one returns the
 * single Schema object, and the other constructs the internal UserProfileDatabaseImpl.
 */
package app.userprofile.db.schema

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.mobile.client.shared.db.UserProfileDatabase
import kotlin.reflect.KClass
import app.userprofile.UserProfileAdapter

public fun KClass<UserProfileDatabase>.getSchema(): SqlSchema<QueryResult.Value<Unit>> = UserProfileDatabaseImpl.Schema

internal fun KClass<UserProfileDatabase>.newInstance(driver: SqlDriver, userProfileAdapter: UserProfileAdapter): UserProfileDatabase =
    UserProfileDatabaseImpl(driver, userProfileAdapter)
