/*
 * Builds a list of location type values and default address nicknames from LocationType.
 */
package app.cart.model

import app.strings.ResourceStrings

fun getLocationTypes(): List<String> {
    // Keeps every LocationType except NONE, PO_BOX and APO_OR_FPO, in declaration order.
    return LocationType.values().filter {
        it !in kotlin.collections.listOf(
            LocationType.NONE, LocationType.PO_BOX, LocationType.APO_OR_FPO
        )
    }.map { it.value }
}

fun getNickNameFromLocationType(locationType: LocationType): String {
    // FUNERAL_HOME and any unmatched type, NONE included, use looked-up resource strings.
    when (locationType) {
        LocationType.FUNERAL_HOME -> return ResourceStrings.lookup("8575")
        LocationType.BUSINESS -> return "Work"
        LocationType.HOSPITAL -> return "Hospital"
        LocationType.SCHOOL -> return "School"
        LocationType.CHURCH -> return "Church"
        else -> return ResourceStrings.lookup("8574")
    }
}
