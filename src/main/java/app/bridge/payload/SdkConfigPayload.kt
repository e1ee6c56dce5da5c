/*
 * Reports the SDK config version, read from the parent component's config manager result, as a
 * payload with a single version entry.
 */
package app.bridge.payload

import app.sdk.core.di.ParentComponent
import app.strings.StringLookup

data class SdkConfigPayload(
    val version: String?
) : Payload {

    /**
     * Resolved once per instance at construction, not on each getType call.
     */
    private val typeName = StringLookup.lookupStringFlagged("14229")

    override fun getType(): String {
        return typeName
    }

    override fun toMap(): Map<String, String?> {
        return mapOf("version" to version)
    }

    companion object {
        fun fromParentComponent(parentComponent: ParentComponent?) : SdkConfigPayload {
            // Any null link in this chain, a null parentComponent included, gives a null version
            // instead of an exception.
            val data =
                parentComponent?.configManager?.result()?.data()

            return SdkConfigPayload(data?.meta?.version)
        }
    }
}
