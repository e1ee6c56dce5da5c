/*
 * Orders migration callbacks by ascending afterVersion, so migrate runs them from the oldest
 * version to the newest.
 */
package app.userprofile.db.schema

import app.cash.sqldelight.db.AfterVersion
import java.util.Comparator

class VersionComparator : Comparator<AfterVersion> {
    override fun compare(o1: AfterVersion, o2: AfterVersion): Int {
        return compareValues(o1.afterVersion, o2.afterVersion)
    }
}
