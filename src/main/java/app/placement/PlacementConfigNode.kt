/*
 * Gson-mapped placement configuration node whose type and name select what it represents; only
 * some of value, label, url and alt apply to each type, as the field comments mark, and every
 * field is nullable.
 */
package app.placement

import app.strings.StringLookup
import com.google.gson.annotations.SerializedName

data class PlacementConfigNode(
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    // Type: text
    @SerializedName("value") val value: String?,
    // Type: action
    @SerializedName("label") val label: String?,
    // Type: action, image
    @SerializedName("url") val url: String?,
    // Type: image
    @SerializedName("alt") val alternativeText: String?
) {

    override fun toString(): String {
        // The text placed before url comes from StringLookup rather than a literal, so this output
        // depends on that lookup.
        return "PlacementConfigNode(type=" + type + ", name=" + name + ", value=" + value + ", label=" + label +
            StringLookup.lookup("14572") + url + ", alternativeText=" + alternativeText + ")"
    }
}
