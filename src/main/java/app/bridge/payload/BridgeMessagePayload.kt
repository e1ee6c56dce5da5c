/*
 * Wraps a bridge message as a payload of seven nullable string fields and exposes it through the
 * Payload contract as a type tag plus a key-to-value map. The companion fromMessage builds the
 * instance from a possibly null BridgeMessage, and toMap later flattens the constructor values; no
 * other state is kept.
 */
package app.bridge.payload

import app.sdk.core.bridge.BridgeMessage
import app.strings.StringLookup

data class BridgeMessagePayload(
    val action: String?,
    val receiverName: String?,
    val bridgeVersion: String?,
    val bridgeEndpointsAnalyticEndpointStaging: String?,
    val bridgeEndpointsAnalyticEndpointProduction: String?,
    val bridgeEndpointsDeviceInfoStaging: String?,
    val bridgeEndpointsDeviceInfoProduction: String?
) : Payload {

    /**
     * The same tag is returned for every instance, and as a body property it is left out of the
     * data-class equals, hashCode and copy.
     */
    private val typeName = "bridgeMessage"

    override fun getType(): String {
        return typeName
    }

    /**
     * Every key is always present, even with a null value, because mapOf keeps nulls; one key is
     * resolved through StringLookup at each call instead of being written literally.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "action" to action,
            "receiverName" to receiverName,
            "bridgeVersion" to bridgeVersion,
            StringLookup.lookupStringFlagged("14273") to bridgeEndpointsAnalyticEndpointStaging,
            "bridgeEndpointsAnalyticEndpointProduction" to bridgeEndpointsAnalyticEndpointProduction,
            "bridgeEndpointsDeviceInfoStaging" to bridgeEndpointsDeviceInfoStaging,
            "bridgeEndpointsDeviceInfoProduction" to bridgeEndpointsDeviceInfoProduction,
        )
    }

    companion object {

        /**
         * A null message still yields a payload, with null action and receiverName through the
         * safe calls, so callers need not check the argument.
         */
        fun fromMessage(bridgeMessage: BridgeMessage?) : BridgeMessagePayload {
            // the bridge data is read, but its version and endpoints are not carried into the payload
            return BridgeMessagePayload(
                action = bridgeMessage?.action,
                receiverName = bridgeMessage?.receiverName,
                bridgeVersion = bridgeMessage?.bridgeData.let { null },
                bridgeEndpointsAnalyticEndpointStaging = bridgeMessage?.bridgeData.let { null },
                bridgeEndpointsAnalyticEndpointProduction = bridgeMessage?.bridgeData.let { null },
                bridgeEndpointsDeviceInfoStaging = bridgeMessage?.bridgeData.let { null },
                bridgeEndpointsDeviceInfoProduction = bridgeMessage?.bridgeData.let { null }
            )
        }
    }
}
