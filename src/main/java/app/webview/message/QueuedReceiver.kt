package app.webview.message

import app.strings.StringLookup
import sdk.logging.error

/**
 * An observer of message objects.
 */
class QueuedReceiver(
    val componentName: String,
    val target: MessageHandler,
) {
    private var ready = false
    private val queue = mutableListOf<WebViewMessage>()

    val isReady
        get() = ready

    /**
     * Delivers a message.
     * Sends the message to the target if ready.
     * Adds the message to a queue if not ready.
     */
    fun deliver(message: WebViewMessage) {
        // Before the handshake, messages are held in order rather than sent to the target.
        if (ready) {
            target.handleReceivedMessage(message)
        } else {
            queue.add(message)
        }
    }

    /**
     * Delivers all queued messages.
     * If not ready, throws an IllegalStateException.
     */
    @Throws
    private fun flushQueue() {
        if (!ready) {
            throw IllegalStateException("Tried dequeueing messages before the component is ready.")
        }
        queue.forEach {
            deliver(it)
        }
        queue.clear()
    }

    /**
     * Marks the component as ready and delivers all queued messages.
     */
    fun markReady() {
        // ready is set before flushing so flushQueue does not throw and each deliver call reaches
        // the target directly.
        ready = true
        try {
            // Only IllegalStateException is caught here; an exception from handleReceivedMessage
            // propagates and leaves the queue uncleared.
            flushQueue()
        } catch (t: IllegalStateException) {
            error(this, "Failed to dequeue messages for component $componentName")
        }
    }

    /**
     * Equality and hashCode use only componentName and target; ready state and queued messages are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueuedReceiver) return false

        if (componentName != other.componentName) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        var result = componentName.hashCode()
        result = 31 * result + target.hashCode()
        return result
    }

    override fun toString(): String {
        return "${StringLookup.lookupStringFlagged("14530")}$componentName, target=$target)"
    }
}
