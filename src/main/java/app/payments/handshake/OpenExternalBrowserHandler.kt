/*
 * Answers a webview's "openExternalBrowser" request by asking the controller's url handler whether
 * the url in the message params can be opened. It then replies to the sender with an
 * "openExternalBrowserResponse" that carries the result as the string "true" or "false".
 * handleMessage checks canHandle itself, so a message with any other action is logged as an error
 * and gets no reply.
 */
package app.payments.handshake

import app.sdk.core.di.ParentComponent
import app.webview.message.WebViewMessage
import app.params.getUrl
import app.util.WeakReferenceDelegate
import app.sdk.core.ControllerDelegate
import app.sdk.core.NativeFunctionsController
import sdk.logging.error

internal class OpenExternalBrowserHandler : ControllerDelegate, ParentComponent {

  override fun canHandle(message: WebViewMessage) = message.action == "openExternalBrowser"

  override var parentComponent: ParentComponent? by WeakReferenceDelegate()

  override fun handleMessage(
    message: WebViewMessage,
    nativeFunctionsController: NativeFunctionsController
  ) {
    if (!canHandle(message)) {
      error("handleMessage: Can only handle \"openExternalBrowser\" message")
      return
    }
    val url = message.params.getUrl()

    // A null url from getUrl is passed on as is, and the url handler decides the result for it.
    val canOpen = canOpenUrl(nativeFunctionsController, url)

    sendResult(canOpen, url, message, nativeFunctionsController)
  }

  fun canOpenUrl(
    nativeFunctionsController: NativeFunctionsController,
    url: String?,
  ): Boolean {
    return nativeFunctionsController.urlHandler().canOpen(url)
  }

  private fun sendResult(
    success: Boolean,
    url: String?,
    message: WebViewMessage,
    nativeFunctionsController: NativeFunctionsController,
  ) {
    // Target and sender are swapped from the request, and the request's messageId is copied so the
    // reply can be matched to it.
    val nativeFunctionsResponseMessage =
      WebViewMessage(
        action = "openExternalBrowserResponse",
        target = message.sender,
        sender = nativeFunctionsController.targetName,
        messageId = message.messageId,
        params = mapOf(
          "success" to success.toString(),
          "url" to url,
        )
      )
    nativeFunctionsController.sendMessage(nativeFunctionsResponseMessage)
  }
}
