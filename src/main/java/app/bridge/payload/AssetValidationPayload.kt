/*
 * Records the outcome of checking one asset, its new and cached preconditions and whether the
 * contents match, as an "assetValidation" payload.
 */
package app.bridge.payload

import io.obsalin.AssetName
import io.obsalin.ConfigResult
import app.strings.StringLookup

data class AssetValidationPayload(
    val assetName: AssetName,
    val newPrecondition: ConfigResult?,
    val cachedPrecondition: ConfigResult?,
    val sameContents: Boolean,
) : Payload {

    override val type = "assetValidation"

    /**
     * Every key is always present: absent preconditions map to null values, and sameContents is
     * always "true" or "false".
     */
    override fun toMap(): Map<String, String?> = mapOf(
        app.strings.StringLookup.lookupStringFlagged("14246") to assetName.name,
        "newPrecondition" to newPrecondition?.value,
        "cachedPrecondition" to cachedPrecondition?.value,
        "sameContents" to sameContents.toString(),
    )

    override fun toString(): String =
        StringLookup.lookupStringFlagged("14247") + assetName + ", newPrecondition=" + newPrecondition +
            ", cachedPrecondition=" + cachedPrecondition + ", sameContents=" + sameContents + ")"
}
