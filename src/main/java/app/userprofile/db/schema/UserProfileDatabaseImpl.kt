/*
 * Implements the user profile database: queries run through the given driver, and Schema either
 * creates the latest userProfile table or upgrades an older one. migrate sorts the caller's
 * AfterVersion callbacks. Before each callback it calls applyMigrations to bring the schema to the
 * version just after that callback's afterVersion, then runs the callback, and any remaining steps
 * run at the end. applyMigrations chooses each upgrade step by whether it lies between the old and
 * new versions, so the steps run in ascending order.
 */
package app.userprofile.db.schema

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.mobile.client.shared.db.UserProfileDatabase
import runtime.strings.ResourceStrings
import app.userprofile.UserProfileAdapter
import app.userprofile.UserProfileQueries

internal class UserProfileDatabaseImpl(
    driver: SqlDriver,
    userProfileAdapter: UserProfileAdapter
) : TransacterImpl(driver), UserProfileDatabase {

    /**
     * Uses the same driver that is passed to TransacterImpl.
     */
    override val userProfileQueries: UserProfileQueries = UserProfileQueries(driver, userProfileAdapter)

    internal object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // This is the current schema version: create builds this shape directly, and
        // applyMigrations has steps up to it (1 to 2, 2 to 3, 3 to 4).
        override val version: Long
            get() = 4

        // Runs every schema step that lies between the two versions.
        private fun applyMigrations(driver: SqlDriver, oldVersion: Long, newVersion: Long): QueryResult.Value<Unit> {

            // This is the step from 1 to 2. Each step runs when oldVersion is at or below its
            // start and newVersion is above it, so old 1 and new 3 runs this step and the next one
            // but not the step from 3 to 4.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, "ALTER TABLE userProfile ADD COLUMN `loyalty_status` TEXT", 0)
            }

            // The step from 2 to 3 rebuilds the table: it creates newUserProfile with the full
            // column list, copies the rows, then drops the old table.
            if (oldVersion <= 2 && newVersion > 2) {
                driver.execute(
                    null,
                    """CREATE TABLE IF NOT EXISTS newUserProfile(
contact_id TEXT PRIMARY KEY NOT NULL,
email TEXT,
first_name TEXT,
last_name TEXT,
user_name TEXT,
picture_url TEXT,
registered_at TEXT,
is_passport_member INTEGER,
is_newly_registered INTEGER,
membership_start_date TEXT,
membership_end_date TEXT,
user_id TEXT,
login_type TEXT NOT NULL,
loyalty_status TEXT)""",
                    0
                )

                // INSERT OR REPLACE keeps one row per contact_id, so if the source holds
                // duplicates, the later row overwrites the earlier one instead of failing the
                // copy.
                driver.execute(
                    null,
                    """INSERT OR REPLACE INTO newUserProfile (
    contact_id,
    email,
    first_name,
    last_name,
    user_name,
    picture_url,
    registered_at,
    is_passport_member,
    is_newly_registered,
    membership_start_date,
    membership_end_date,
    user_id,
    login_type,
    loyalty_status
)
SELECT
    contact_id,
    email,
    first_name,
    last_name,
    user_name,
    picture_url,
    registered_at,
    is_passport_member,
    is_newly_registered,
    membership_start_date,
    membership_end_date,
    user_id,
    login_type,
    loyalty_status
FROM userProfile""",
                    0
                )

                driver.execute(null, "DROP TABLE IF EXISTS userProfile", 0)

                driver.execute(null, ResourceStrings.lookupStringFlagged("9231"), 0)
            }

            // The step from 3 to 4 repeats the same rebuild. Because of CREATE TABLE IF NOT
            // EXISTS, a newUserProfile table already present is reused rather than recreated.
            if (oldVersion <= 3 && newVersion > 3) {

                driver.execute(
                    null,
                    """CREATE TABLE IF NOT EXISTS newUserProfile(
contact_id TEXT PRIMARY KEY NOT NULL,
email TEXT,
first_name TEXT,
last_name TEXT,
user_name TEXT,
picture_url TEXT,
registered_at TEXT,
is_passport_member INTEGER,
is_newly_registered INTEGER,
membership_start_date TEXT,
membership_end_date TEXT,
user_id TEXT,
login_type TEXT NOT NULL,
loyalty_status TEXT)""",
                    0
                )

                driver.execute(
                    null,
                    """INSERT OR REPLACE INTO newUserProfile (
    contact_id,
    email,
    first_name,
    last_name,
    user_name,
    picture_url,
    registered_at,
    is_passport_member,
    is_newly_registered,
    membership_start_date,
    membership_end_date,
    user_id,
    login_type,
    loyalty_status
)
SELECT
    contact_id,
    email,
    first_name,
    last_name,
    user_name,
    picture_url,
    registered_at,
    is_passport_member,
    is_newly_registered,
    membership_start_date,
    membership_end_date,
    user_id,
    login_type,
    loyalty_status
FROM userProfile""",
                    0
                )

                driver.execute(null, "DROP TABLE IF EXISTS userProfile", 0)

                // The old table must be dropped first, because renaming onto an existing name
                // would fail; after the rename, the queries find the copied rows under
                // userProfile.
                driver.execute(null, "ALTER TABLE newUserProfile RENAME TO userProfile", 0)
            }
            return QueryResult.Unit
        }

        // Fresh databases get the version-4 table in a single statement and never go through
        // applyMigrations.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(
                null, """CREATE TABLE userProfile (
contact_id TEXT PRIMARY KEY NOT NULL,
email TEXT,
first_name TEXT,
last_name TEXT,
user_name TEXT,
picture_url TEXT,
registered_at TEXT ,
is_passport_member INTEGER,
is_newly_registered INTEGER,
membership_start_date TEXT,
membership_end_date TEXT,
user_id TEXT,
login_type TEXT NOT NULL,
loyalty_status TEXT)"""
                , 0
            )
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> {
            // Shadows the parameter so the loop can record how far the schema has been upgraded so
            // far.
            var oldVersion = oldVersion
            // The filter and sort run once, against the starting versions. A callback is kept when
            // its afterVersion is from oldVersion up to but below newVersion. For example, with
            // old 1, new 4 and callbacks after 2 and 5, only the callback after 2 is kept.
            for (callback in callbacks
                .filter {
                    val atOrAfterOld = oldVersion <= it.afterVersion
                    val beforeNew = it.afterVersion < newVersion
                    atOrAfterOld && beforeNew
                }
                .sortedWith(
                    VersionComparator()
                )
            ) {
                // Continuing the example, tag is 3: the steps from 1 to 2 and from 2 to 3 run, the
                // callback sees the version-3 schema, and oldVersion becomes 3.
                val tag = callback.afterVersion + 1
                applyMigrations(driver, oldVersion, tag)
                callback.block(driver)
                oldVersion = tag
            }
            // This runs the remaining steps, here the step from 3 to 4. It is skipped when the
            // last callback's tag already equals newVersion.
            if (oldVersion < newVersion) {
                applyMigrations(driver, oldVersion, newVersion)
            }

            return QueryResult.Unit
        }
    }
}
