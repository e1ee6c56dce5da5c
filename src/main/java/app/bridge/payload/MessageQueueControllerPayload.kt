/*
 * Reports a queued receiver's name and readiness to the bridge as a "messageQueueController"
 * payload.
 */
package app.bridge.payload

import app.strings.ResourceStrings
import app.webview.message.QueuedReceiver

data class MessageQueueControllerPayload internal constructor(
    val queueReceiverName: String?,
    val queueIsReady: Boolean?,
    val missingQueueName: String?
) : BridgePayload {
    override val type = "messageQueueController"
    /**
     * The ready flag is sent as "true" or "false", or as null when unknown.
     */
    override fun params() = mapOf(
        "queueReceiverName" to queueReceiverName,
        ResourceStrings.lookupStringFlagged("14013") to queueIsReady?.toString(),
        "missingQueueName" to missingQueueName,
    )

    companion object {
        // A null receiver gives a null name and ready flag, and this factory always leaves
        // missingQueueName null.
        fun create(that: QueuedReceiver?) = MessageQueueControllerPayload(
            queueReceiverName = that?.componentName,
            queueIsReady = that?.isReady,
            missingQueueName = null
        )
    }
}
