/*
 * Routes WebViewMessage objects between named components, each registered as a QueuedReceiver tied
 * to a MessageHandler. postMessage first lets a "handshake" mark the sender's own not-yet-ready
 * registrations ready, which flushes anything they had queued. It then forwards the message only
 * if the sender is registered and ready: either to every receiver with the addressed name, or, for
 * "*", to all receivers except those named like the sender. Messages addressed to a name with no
 * receiver are held in pendingMessages and replayed through postMessage when addReceiver registers
 * that name. Both lists are plain mutable lists shared by all methods, and nothing in the code
 * synchronizes access to them.
 */
package app.webview.message

import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEvent
import app.sdk.core.di.createEventBuilder
import app.sdk.core.di.logEvent
import app.util.WeakReferenceDelegate
import app.strings.StringLookup
import app.bridge.payload.MessageQueueControllerPayload
import app.sdk.core.webview.WebViewWrapper
import app.sdk.core.analytics.AnalyticsEvent.EventName
import sdk.logging.debug
import sdk.logging.error
import sdk.logging.warning

/**
 * An event emitter for streaming messages across WebViews.
 */
class MessageQueueController constructor(parentComponent: ParentComponent) : ParentComponent {

    override var parentComponent by WeakReferenceDelegate(parentComponent)

    /**
     * Registrations are kept in insertion order. Several may share a componentName, because
     * addReceiver only warns on a duplicate, and a message addressed by name goes to all of them.
     */
    private var receivers: MutableList<QueuedReceiver> = mutableListOf()

    /**
     * Holds messages addressed to a component that has no registration yet. Each message is paired
     * with the handler that posted it, so replay can repeat the sender check. At most 100 are kept
     * per receiver name.
     */
    private var pendingMessages: MutableList<Pair<WebViewMessage, MessageHandler>> = mutableListOf()

    /**
     * Adds a callback that will accept all qualifying messages posted to the controller.
     * @param target The context on which messages will be received.
     * @param componentName The component for which all messages will be received.
     */
    fun addReceiver(target: MessageHandler, componentName: String) {
        // Any Throwable raised during registration or replay is caught, logged as an error and
        // reported as an event. Nothing is rethrown to the caller.
        try {
            // Duplicates are matched by componentName only, whatever the target. The warning and
            // event are emitted, but registration still goes ahead below.
            val duplicateReceiver = receivers.firstOrNull { it.componentName == componentName }
            if (duplicateReceiver != null) {
                warning(
                    this,
                    "A component with the name $componentName has already been registered.",
                )
                logEvent(
                    createEvent(this, EventName.MESSAGE_QUEUE_ADDED_DUPLICATE_RECEIVER)
                        .withReceiver(duplicateReceiver),
                )
            }
            val queuedReceiver = QueuedReceiver(componentName, target)
            receivers.add(queuedReceiver)

            logEvent(
                createEvent(this, EventName.MESSAGE_QUEUE_ADDED_RECEIVER).withReceiver(queuedReceiver),
            )

            // Replay sends each held message back through postMessage, so it is delivered only if
            // its sender is still registered and ready. Held messages that fail that check are
            // dropped, and they are still removed at the next step.
            val thisReceiversPendingMessages = findPendingMessages(componentName)
            thisReceiversPendingMessages.forEach { (message, from) ->
                postMessage(message, from)
            }
            // Removal waits until after the loop, and the loop walks a separate filtered copy, so
            // pendingMessages is not modified while the replayed messages are iterated.
            pendingMessages.removeAll(thisReceiversPendingMessages)
        } catch (t: Throwable) {
            val message =
                "Failed to add receiver (" +
                    "target: ${target.targetName}" +
                    "${StringLookup.lookupStringFlagged("14582")}$componentName" +
                    ") to the message queue controller. Error: ${t.message}"
            error(this, message)
            logEvent(createEventBuilder(this, "failedToAddReceiverToMessageQueueController", message))
        }
    }

    /**
     * Remove a callback from the controller.
     * @param target The context on which messages were being received.
     * @param componentName The component which was being observed.
     */
    fun removeReceiver(target: MessageHandler, componentName: String) {
        try {
            // A registration is removed only when both its target (by equality) and its
            // componentName match. The Boolean from removeAll chooses which event is logged.
            val removedSuccessfully = receivers.removeAll {
                it.target == target && it.componentName == componentName
            }
            if (removedSuccessfully) {
                // The event carries a newly built QueuedReceiver with the same name and target,
                // not the removed instance, so its readiness is always false.
                logEvent(
                    createEvent(this, EventName.MESSAGE_QUEUE_REMOVED_RECEIVER)
                        .withReceiver(QueuedReceiver(componentName, target)),
                )
            } else {
                logEvent(
                    createEvent(this, EventName.MESSAGE_QUEUE_REMOVED_NO_RECEIVERS)
                        .withPayload(MessageQueueControllerPayload(null, null, componentName)),
                )
            }
        } catch (t: Throwable) {
            val message =
                "Failed to remove receiver (" +
                    "target: ${target.targetName}, " +
                    "componentName: $componentName" +
                    ") from the message queue controller. Error: ${t.message}"
            error(this, message)
            logEvent(createEventBuilder(this, StringLookup.lookupStringFlagged("14584"), message))
        }
    }

    /**
     * Sends a message to the message queue controller.
     * The message will then be relayed to the matching registered receivers.
     */
    fun postMessage(message: WebViewMessage, from: MessageHandler) {
        try {
            debug(this, StringLookup.lookupStringFlagged("14585") + "${message.action} from ${message.sender} to ${message.receiver}")
            debugManager?.log(message)
            // A handshake marks ready only the sender's own not-yet-ready registrations, matched
            // by componentName and targetName. markReady then delivers everything those receivers
            // had queued. The handshake message itself then continues through the routing below.
            if (message.action == "handshake") {
                findReceivers(message.sender, from).filter {
                    !it.isReady
                }.forEach {
                    it.markReady()
                    logEvent(
                        createEvent(this, EventName.MESSAGE_QUEUE_RECEIVER_READY)
                            .withReceiver(it)
                            .withMessage(message),
                    )
                }
            }
            // This action is not routed. It removes every registration whose target equals the
            // posting handler and ends the call.
            if (message.action == "TelvoNoWillStart") {
                removeReceiversByTarget(message, from)
                return
            }
            // Only the first match's readiness counts. For example, if the sender has two
            // registrations, the first not ready and the second ready, the message is dropped.
            val senderReceivers = findReceivers(message.sender, from)
            // Messages from senders that are unregistered or not yet ready are dropped
            if (senderReceivers.isNotEmpty() && senderReceivers.first().isReady) {
                // "*" addresses every registered receiver
                if (message.receiver != "*") {
                    val specificReceivers = findReceiversByName(message.receiver)
                    if (specificReceivers.isNotEmpty()) {
                        specificReceivers.forEach {
                            if (it.target is WebViewWrapper && it.target.isActive) {
                                // drop every receiver bound to this WebView instead of delivering
                                removeReceiversByTarget(message, it.target)
                            } else {
                                // deliver passes the message straight to the handler if this
                                // receiver is ready. Otherwise it queues the message inside the
                                // receiver until that receiver's own handshake.
                                it.deliver(message)
                                logEvent(
                                    createEvent(this, EventName.MESSAGE_QUEUE_FORWARDED_WEB_VIEW_MESSAGE)
                                        .withReceiver(it)
                                        .withMessage(message),
                                )
                            }
                        }
                    } else if (message.action != "handshake") {
                        // Handshakes addressed to an absent receiver are not held. The cap counts
                        // held messages for that receiver name from any sender. With 99 already
                        // held, the new one is added, making 100; the next is dropped with a
                        // warning.
                        val messagesToSame = pendingMessages.filter { it.first.receiver == message.receiver }
                        if (messagesToSame.size < 100) {
                            pendingMessages.add(Pair(message, from))
                        } else {
                            warning(
                                this,
                                "More than 100 messages from $from to ${message.receiver}" +
                                    "${StringLookup.lookupStringFlagged("14586")}${message.receiver} is has registered itself with " +
                                    "addReceiver() before sending more messages to it.",
                            )
                        }
                    }
                } else {
                    // toList iterates a snapshot, because removeReceiversByTarget can shrink
                    // receivers during the loop.
                    receivers.toList().forEach { receiver ->
                        val receiverMessage = message.copy(
                            receiver = receiver.componentName,
                        )
                        // Each copy is readdressed to one receiver's name. A copy whose receiver
                        // equals the sender's name is skipped, so a broadcast never reaches a
                        // registration under the sender's own name.
                        if (receiverMessage.sender != receiverMessage.receiver) {
                            if (receiver.target is WebViewWrapper && receiver.target.isActive) {
                                // drop every receiver bound to this WebView instead of delivering
                                removeReceiversByTarget(
                                    receiverMessage,
                                    receiver.target,
                                )
                            } else {
                                receiver.deliver(
                                    receiverMessage,
                                )
                                logEvent(
                                    createEvent(this, EventName.MESSAGE_QUEUE_FORWARDED_WEB_VIEW_MESSAGE)
                                        .withReceiver(receiver)
                                        .withMessage(receiverMessage),
                                )
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            val error =
                "Failed to post a message:\n$message\nfrom target (${from.targetName}). Error: ${t.message}"
            error(this, error)
            logEvent(createEventBuilder(this, StringLookup.lookupStringFlagged("14587"), error).withMessage(message))
        }
    }

    fun removeReceiversByTarget(message: WebViewMessage, target: MessageHandler) {
        // Targets are matched with equals here, unlike findReceivers, which compares targetName.
        // The wipe event is logged even when nothing matched.
        receivers.removeAll {
            it.target == target
        }
        logEvent(createEvent(this, EventName.MESSAGE_QUEUE_WIPED_ALL_RECEIVERS).withMessage(message))
    }

    /**
     * Find all receivers for the specified component and target.
     */
    private fun findReceivers(
        componentName: String,
        target: MessageHandler,
    ): List<QueuedReceiver> {
        // Targets are compared by targetName, not by identity, so distinct handlers with
        // equal names match.
        return receivers.filter {
            it.componentName == componentName && it.target.targetName == target.targetName
        }
    }

    private fun findPendingMessages(
        componentName: String,
    ): List<Pair<WebViewMessage, MessageHandler>> {
        // Matches on the held message's receiver field only, whoever sent it.
        return pendingMessages.filter {
            it.first.receiver == componentName
        }
    }

    /**
     * Find all receivers for the specified component.
     */
    private fun findReceiversByName(
        componentName: String,
    ): List<QueuedReceiver> {
        return receivers.filter {
            it.componentName == componentName
        }
    }

    fun hasReadyReceiver(component: String): Boolean {
        // Returns true when any registration under the name is ready, even if an earlier one with
        // the same name is not. postMessage instead checks only the sender's first match.
        return receivers.any {
            it.componentName == component && it.isReady
        }
    }
}
