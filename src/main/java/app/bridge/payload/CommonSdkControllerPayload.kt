/*
 * Captures a controller's session id and integration type into an analytics payload; toMap emits
 * them as strings under one key fetched from StringLookup plus the integration key, and getType
 * reports a fixed tag.
 */
package app.bridge.payload

import app.strings.StringLookup
import com.quanenix.mobile.sdk.core.SdkController
import com.quanenix.mobile.sdk.core.SdkIntegration

data class CommonSdkControllerPayload(
    val instanceId: String?,
    val integration: SdkIntegration?
) : AnalyticsPayload {

    companion object {
        /**
         * The integration stays null when getOptionsController returns null.
         */
        fun fromController(controller: SdkController): CommonSdkControllerPayload =
            CommonSdkControllerPayload(
                instanceId = controller.sessionId,
                integration = controller.getOptionsController()?.getIntegration()
            )
    }

    private val type = "commonSdkController"

    override fun toMap(): Map<String, String?> = mutableMapOf(
        StringLookup.lookupStringFlagged("14304") to instanceId,
        "integration" to integration?.integrationType?.toString()
    )

    override fun getType(): String = type
}
