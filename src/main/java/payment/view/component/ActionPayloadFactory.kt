/*
 * Builds WebViewMessage values whose payload names one of the actions initialize, load, authorize,
 * reauthorize or finalize, along with the fields that action needs. Each builder assembles a
 * String-to-String map and hands it to createComponent, which wraps it with the
 * "actionToComponent" action, the "Native" sender, a destination looked up from ResourceStrings
 * and a newly generated message id. The load, authorize, reauthorize and finalize builders first
 * pass the raw session JSON through encodeSessionData, which Base64-encodes it. If that fails,
 * encodeSessionData logs an error, reports an analytics event and yields null. Absent session
 * values are then replaced by a placeholder, so no map value is ever null.
 */
package payment.view.component

import app.sdk.core.di.ParentComponent
import app.sdk.core.di.logEvent
import com.example.sdk.android.core.analytics.mapping.AnalyticsEvent
import app.strings.ResourceStrings
import app.payment.mobile.sdk.core.util.external.Base64Encoder
import app.webview.message.WebViewMessage
import sdk.logging.error

class ActionPayloadFactory {
  companion object {
    /**
     * When jsonData is null or cannot be encoded, both session fields carry the literal text
     * "null" rather than a looked-up fallback.
     */
    fun buildFinalizeAction(
      sdkComponent: ParentComponent?,
      category: String,
      jsonData: String?,
    ): WebViewMessage {
      val encodeSessionData = encodeSessionData(sdkComponent, jsonData)
      return createComponent(
        mapOf(
          ResourceStrings.lookupStringFlagged("15143") to "finalize",
          "paymentMethodCategories" to category,
          "sessionData" to (encodeSessionData ?: "null"),
          ResourceStrings.lookupStringFlagged("15144") to (jsonData ?: "null"),
        ),
      )
    }

    fun buildAuthorizeAction(
      sdkComponent: ParentComponent?,
      category: String,
      jsonData: String?,
      autoFinalize: Boolean?,
    ): WebViewMessage {
      val encodeSessionData = encodeSessionData(sdkComponent, jsonData)
      // The fallback fills both session fields when the value is missing. A jsonData that is
      // non-null but fails to encode still sends its raw text in sessionDataString, while
      // sessionData gets the fallback.
      val fallback = ResourceStrings.lookupStringFlagged("15145")
      val mutableMapOf =
        mutableMapOf(
          "actionType" to "authorize",
          "paymentMethodCategories" to category,
          "sessionData" to (encodeSessionData ?: fallback),
          "sessionDataString" to (jsonData ?: fallback),
        )
      // A null autoFinalize leaves the key out of the map entirely; true becomes the string
      // "true".
      if (autoFinalize != null) {
        mutableMapOf["autoFinalize"] = autoFinalize.toString()
      }

      return createComponent(mutableMapOf)
    }

    fun buildInitializeAction(
      clientToken: String,
      returnUrl: String,
    ): WebViewMessage {
      val stringFlagged = ResourceStrings.lookupStringFlagged("15146")
      return createComponent(
        mapOf(
          "actionType" to "initialize",
          "clientToken" to clientToken,
          stringFlagged to returnUrl,
        ),
      )
    }

    fun createComponent(payload: Map<String, String>): WebViewMessage {
      // Each call requests a fresh id instead of reusing one, even for identical payloads.
      val actionMessageId = WebViewMessage.Companion.generateMessageId()
      val destination = ResourceStrings.lookupStringFlagged("15147")
      return WebViewMessage(
        "actionToComponent",
        "Native",
        destination,
        actionMessageId,
        payload,
      )
    }

    fun encodeSessionData(
      sdkComponent: ParentComponent?,
      jsonData: String?,
    ): String? {
      var base64: String?
      if (jsonData != null) {
        // Every Throwable from the encoder is caught, not only exceptions, so the builders receive
        // null instead of a thrown error.
        try {
          base64 = Base64Encoder.encode(jsonData)
        } catch (th: Throwable) {
          error("Failed to encode session data to base64: " + th.message)
          sdkComponent.logEvent(AnalyticsEvent.create("failedToParseSessionData", "Failed to parse session data " + th.message))
          base64 = null
        }
      } else {
        base64 = null
      }

      return base64
    }

    fun buildLoadAction(
      sdkComponent: ParentComponent?,
      category: String,
      jsonData: String?,
    ): WebViewMessage {
      val encodeSessionData = encodeSessionData(sdkComponent, jsonData)
      return createComponent(
        mapOf(
          ResourceStrings.lookupStringFlagged("15148") to "load",
          "paymentMethodCategories" to category,
          "sessionData" to (encodeSessionData ?: "null"),
          ResourceStrings.lookupStringFlagged("15149") to (jsonData ?: "null"),
        ),
      )
    }

    /**
     * Same field layout and fallback handling as buildAuthorizeAction, but without the optional
     * autoFinalize entry.
     */
    fun buildReauthorizeAction(
      sdkComponent: ParentComponent?,
      category: String,
      jsonData: String?,
    ): WebViewMessage {
      val encodeSessionData = encodeSessionData(sdkComponent, jsonData)
      val fallback = ResourceStrings.lookupStringFlagged("15150")
      return createComponent(
        mapOf(
          "actionType" to "reauthorize",
          "paymentMethodCategories" to category,
          "sessionData" to (encodeSessionData ?: fallback),
          "sessionDataString" to (jsonData ?: fallback),
        ),
      )
    }
  }
}
