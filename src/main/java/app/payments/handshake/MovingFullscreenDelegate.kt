/*
 * Routes fullscreen web view messages to the fullscreen controller held by a
 * NativeFunctionsController. handleMessage may first intercept a height action. Otherwise it runs
 * three guards in order and sends a failure reply on the first that fails. When all guards pass,
 * it dispatches on the current FullscreenState to an open handler. Each handler forwards the
 * message to advance the state, and subclasses may override those handlers or the reply.
 */
package app.payments.handshake

import app.params.getHeight
import app.sdk.core.controllers.ControllerDelegate
import app.sdk.core.controllers.NativeFunctionsController
import app.sdk.core.di.ParentComponent
import app.strings.StringLookup
import app.util.WeakReferenceDelegate
import app.webview.message.WebViewMessage
import screenshot.FullscreenState
import sdk.logging.error

/**
 * handleHeightChange decides both whether canHandle accepts the looked-up height action and
 * whether handleMessage intercepts it before any guard.
 */
open class MovingFullscreenDelegate(private val handleHeightChange: Boolean) : ControllerDelegate, ParentComponent {
    override var parentComponent: ParentComponent? by WeakReferenceDelegate()

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // Height changes are handled as a special case
        if (handleHeightChange && message.action == StringLookup.lookupStringFlagged("15365")) {
            // The elvis branch runs only when getHeight yields null, since let returns Unit
            // otherwise. Either way no reply is sent, and the return skips the guards and state
            // dispatch.
            getHeight(message.params)?.let { setHeight(nativeFunctionsController, it.toFloat()) } ?: error(this, "MovingFullscreenDelegate: Failed to change height. Error: Missing height value")
            return
        }

        when {
            // Only the first failing guard logs, replies with success=false and returns. When all
            // three pass, the when falls through, and no reply is sent from here.
            !hasOverlay(nativeFunctionsController) -> {
                error(this, "MovingFullscreenDelegate: Missing message queue controller for fullscreen.")
                sendResponse(success = false, message, nativeFunctionsController)
                return
            }
            !isFromCreator(nativeFunctionsController, message) -> {
                error(this, "MovingFullscreenDelegate: Moving fullscreen message was sent from a different component than the creator.")
                sendResponse(success = false, message, nativeFunctionsController)
                return
            }
            !isValidMessage(nativeFunctionsController, message) -> {
                // The logged text includes the current fullscreen state after the message action.
                error(this, "MovingFullscreenDelegate: Invalid moving fullscreen message with action ${message.action}${StringLookup.lookupStringFlagged("15366")}${currentState(nativeFunctionsController)}.")
                sendResponse(success = false, message, nativeFunctionsController)
                return
            }
        }

        // States other than these four are ignored, with no reply and no forwarding.
        when (currentState(nativeFunctionsController)) {
            FullscreenState.Gone -> handleGone(message, nativeFunctionsController)
            FullscreenState.ReplacedOverlay -> handleReplacedOverlay(message, nativeFunctionsController)
            FullscreenState.PresentingFullscreen -> handlePresentingFullscreen(message, nativeFunctionsController)
            FullscreenState.ReplacedWebView -> handleReplacedWebView(message, nativeFunctionsController)
            else -> { }
        }
    }

    fun isValidMessage(nativeFunctionsController: NativeFunctionsController, message: WebViewMessage): Boolean =
        nativeFunctionsController.fullscreenController.isValidMessage(message)

    /**
     * The four literal actions are always accepted, while the looked-up action is accepted only
     * when handleHeightChange is true.
     */
    override fun canHandle(message: WebViewMessage): Boolean =
        when (message.action) {
            "fullscreenReplaceOverlay", "fullscreenRestoreWebView", "fullscreenReplaceWebView", "fullscreenMoveWebView" -> true
            StringLookup.lookupStringFlagged("15367") -> handleHeightChange
            else -> false
        }

    fun handlesHeightChange(): Boolean = handleHeightChange

    fun currentState(nativeFunctionsController: NativeFunctionsController): FullscreenState = nativeFunctionsController.fullscreenController.state

    fun isFromCreator(nativeFunctionsController: NativeFunctionsController, message: WebViewMessage): Boolean = nativeFunctionsController.fullscreenController.isCreator(message.sender)

    /**
     * An overlay counts as present only while overlayReference still holds a non-null value.
     */
    fun hasOverlay(nativeFunctionsController: NativeFunctionsController): Boolean = nativeFunctionsController.overlayReference.get() != null

    /**
     * With the default argument, null is forwarded to the fullscreen controller.
     */
    fun moveToSuccessiveState(nativeFunctionsController: NativeFunctionsController, webViewMessage: WebViewMessage? = null) {
        nativeFunctionsController.fullscreenController.forwardMessage(webViewMessage)
    }

    open fun handleReplacedWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        moveToSuccessiveState(nativeFunctionsController, message)
    }

    fun setHeight(nativeFunctionsController: NativeFunctionsController, height: Float) {
        nativeFunctionsController.fullscreenController.setHeight(height)
    }

    open fun handlePresentingFullscreen(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        moveToSuccessiveState(nativeFunctionsController, message)
    }

    /**
     * In the Gone state the sender is recorded as the source before the message is forwarded.
     */
    open fun handleGone(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        updateSource(nativeFunctionsController, message.sender)
        moveToSuccessiveState(nativeFunctionsController, message)
    }

    open fun sendResponse(success: Boolean, message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // Maps a request action to its response action. Unknown actions map to null and send
        // nothing. For example, a failed "fullscreenMoveWebView" produces
        // "fullscreenMoveWebViewResponse" with success "false".
        val responseAction = when (message.action) {
            "fullscreenReplaceOverlay" -> StringLookup.lookupStringFlagged("15372")
            "fullscreenRestoreWebView" -> "fullscreenRestoreWebViewResponse"
            StringLookup.lookupStringFlagged("15371") -> "fullscreenReplaceWebViewResponse"
            "fullscreenMoveWebView" -> "fullscreenMoveWebViewResponse"
            else -> null
        }

        responseAction?.let {
            // The reply goes back to the original sender and reuses its messageId, so the web side
            // can match it to the request. targetName becomes the sender.
            nativeFunctionsController.sendMessage(WebViewMessage(action = it, sender = nativeFunctionsController.targetName, receiver = message.sender, messageId = message.messageId, params = mapOf("success" to success.toString())))
        }
    }

    open fun handleReplacedOverlay(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // Unlike handleGone, the ReplacedOverlay state clears the source to null before
        // forwarding.
        updateSource(nativeFunctionsController, null)
        moveToSuccessiveState(nativeFunctionsController, message)
    }

    fun updateSource(nativeFunctionsController: NativeFunctionsController, source: String?) {
        nativeFunctionsController.fullscreenController.setSource(source)
    }
}
