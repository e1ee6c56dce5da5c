/*
 * Reports the fullscreen dialog's lifecycle state back to the web content. Each override lets the
 * base handler process the message first, then reads one flag from the native controller's
 * fullscreenState and passes it to sendFullscreenState along with the original message. Only a
 * request whose shown flag is true is also logged as an analytics event.
 */
package app.payments.handshake

import com.elvevo.mobile.sdk.core.analytics.AnalyticsEvent.EventName
import app.sdk.core.di.createEvent
import app.sdk.core.di.logEvent
import app.webview.message.WebViewMessage
import com.elvevo.mobile.sdk.core.natives.NativeFunctionsController

class FullscreenDialogHandler(handleHeightChange: Boolean) : BaseFullscreenHandler(handleHeightChange) {

    /**
     * The shown flag is read after the base call, so it reflects any change the base made to
     * fullscreenState. When the flag is false the event is skipped, but the state reply is still
     * sent.
     */
    override fun onFullscreenRequest(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        super.onFullscreenRequest(message, nativeFunctionsController)

        val isFullscreenShown = isFullscreenShown(nativeFunctionsController)
        if (isFullscreenShown) {
            logEvent(createEvent(EventName.MOVING_FULLSCREEN_DIALOG_SHOWN).withMessage(message))
        }
        sendFullscreenState(isFullscreenShown, message, nativeFunctionsController)
    }

    override fun onFullscreenDismiss(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        super.onFullscreenDismiss(message, nativeFunctionsController)
        sendFullscreenState(isFullscreenDismissed(nativeFunctionsController), message, nativeFunctionsController)
    }

    override fun onFullscreenShown(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        super.onFullscreenShown(message, nativeFunctionsController)
        sendFullscreenState(isFullscreenRequested(nativeFunctionsController), message, nativeFunctionsController)
    }

    override fun onFullscreenClosed(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        super.onFullscreenClosed(message, nativeFunctionsController)
        sendFullscreenState(isFullscreenClosed(nativeFunctionsController), message, nativeFunctionsController)
    }

    /**
     * Each of the four flag readers returns one field of fullscreenState without caching it, so
     * every call sees the current value.
     */
    fun isFullscreenShown(nativeFunctionsController: NativeFunctionsController): Boolean {
        return nativeFunctionsController.fullscreenState.isShown
    }

    fun isFullscreenDismissed(nativeFunctionsController: NativeFunctionsController): Boolean {
        return nativeFunctionsController.fullscreenState.isDismissed
    }

    fun isFullscreenRequested(nativeFunctionsController: NativeFunctionsController): Boolean {
        return nativeFunctionsController.fullscreenState.isRequested
    }

    fun isFullscreenClosed(nativeFunctionsController: NativeFunctionsController): Boolean {
        return nativeFunctionsController.fullscreenState.isClosed
    }
}
