/*
 * Turns webview messages with action "componentStatus" into analytics events. canHandle picks them
 * out, and handleMessage wraps the message params in a ComponentStatusPayload on a
 * COMPONENT_STATUS event, logs it, and sends no reply through the controller.
 */
package app.payments.handshake

import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEvent
import app.sdk.core.di.logEvent
import app.webview.message.WebViewMessage
import app.util.WeakReferenceDelegate
import app.sdk.core.ControllerDelegate
import app.sdk.core.NativeFunctionsController
import app.bridge.payload.ComponentStatusPayload
import app.analytics.EventName

internal class ComponentStatusHandler : ControllerDelegate, ParentComponent {

  override fun canHandle(message: WebViewMessage) = message.action == "componentStatus"

  override var parentComponent: ParentComponent? by WeakReferenceDelegate()

  override fun handleMessage(
    message: WebViewMessage,
    nativeFunctionsController: NativeFunctionsController
  ) {
    // handleMessage does not check canHandle again, so it logs any message passed to it as
    // component status.
    logEvent(
      createEvent(EventName.COMPONENT_STATUS)
        .addPayload(ComponentStatusPayload(message.params))
    )
  }
}
