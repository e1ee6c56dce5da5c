/*
 * Captures how an Activity was launched, the caller's component plus the launching intent's action
 * and categories, as an "activity" payload that flattens to a string map.
 */
package app.bridge.payload

import android.app.Activity
import app.strings.StringLookup

data class ActivityPayload(
    val activityName: String?,
    val packageName: String?,
    val action: String?,
    val categories: Collection<String>?,
) : Payload {

    override val type = "activity"

    override fun toMap(): Map<String, String> = buildMap {
        // Null fields are left out of the map, so a key appears only when its value exists.
        activityName?.let { put("activityName", it) }
        packageName?.let { put("packageName", it) }
        action?.let { put(StringLookup.lookupStringFlagged("14221"), it) }
        // Categories are comma-joined with no escaping, so ["a","b"] becomes "a,b"; an empty
        // collection gives an empty string, not a missing key.
        categories?.let { put("categories", it.joinToString(",")) }
    }

    override fun toString(): String =
        "ActivityPayload(activityName=" + activityName + ", packageName=" + packageName +
            StringLookup.lookupStringFlagged("14222") + action + ", categories=" + categories + ")"

    companion object {
        fun fromActivity(activity: Activity): ActivityPayload {
            // callingActivity is null unless the activity was started for a result, and then both
            // activityName and packageName come out null.
            return create(
                activityName = activity.callingActivity?.shortClassName,
                packageName = activity.callingActivity?.packageName,
                action = activity.intent.action,
                categories = activity.intent.categories,
            )
        }

        fun create(
            activityName: String?,
            packageName: String?,
            action: String?,
            categories: Collection<String>?,
        ): ActivityPayload {
            return ActivityPayload(
                activityName = activityName,
                packageName = packageName,
                action = action,
                categories = categories,
            )
        }
    }
}
