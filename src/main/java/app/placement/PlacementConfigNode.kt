package app.placement

import app.strings.StringLookup
import xe.c_2

/**
 * type chooses which optional fields apply. PlacementItem.create reads type and name to pick a
 * subclass.
 */
data class PlacementConfigNode(
    @c_2("type") val type: String?,
    @c_2("name") val name: String?,
    // Type: text
    @c_2("value") val value: String?,
    // Type: action
    @c_2("label") val label: String?,
    // Type: action, image
    @c_2("url") val url: String?,
    // Type: image
    @c_2("alt") val alternativeText: String?
) {

    override fun toString(): String {
        return "PlacementConfigNode(type=" + type + ", name=" + name + ", value=" + value + ", label=" + label +
            StringLookup.lookup("14572") + url + ", alternativeText=" + alternativeText + ")"
    }
}
