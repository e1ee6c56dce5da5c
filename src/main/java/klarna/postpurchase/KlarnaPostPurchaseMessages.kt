/*
 * Builds the messages sent to a web view for post-purchase flows: initialization, authorization
 * requests and rendering an operation. Each builder starts a payload map with its required
 * arguments, adds each optional argument only when it is non-null and not blank, and passes the
 * map to buildMessage. buildMessage wraps the payload in a WebViewMessage whose type is the
 * action's enum name, with a fresh version and a fixed origin and destination.
 */
package klarna.postpurchase

import app.strings.StringLookup
import app.webview.message.WebViewMessage

@Suppress("MemberVisibilityCanBePrivate")
internal class KlarnaPostPurchaseMessages {
    companion object {
        fun initializeMessage(
            locale: String,
            purchaseCountry: String,
            design: String?,
        ): WebViewMessage {
            val payload = mutableMapOf(
                "locale" to locale,
                "purchaseCountry" to purchaseCountry,
            )
            // A null, empty or whitespace-only design is dropped rather than sent, so design = "
            // " yields a payload with only locale and purchaseCountry.
            design?.takeIf { it.isNotBlank() }?.let { payload["design"] = it }
            return buildMessage(
                PostPurchaseAction.PostPurchaseInitialize,
                payload,
            )
        }

        fun authorizationRequestMessage(
            clientId: String,
            scope: String,
            redirectUri: String,
            locale: String?,
            state: String?,
            loginHint: String?,
            responseType: String?
        ): WebViewMessage {
            // The three required fields go in first, with one of their keys taken from
            // StringLookup rather than a literal.
            val payload = mutableMapOf(
                StringLookup.lookupStringFlagged("15218") to clientId,
                "scope" to scope,
                "redirectUri" to redirectUri,
            )

            // The optional fields follow the same rule as design above, so an empty locale leaves
            // that key out of the payload entirely.
            locale?.takeIf { it.isNotBlank() }?.let { payload["locale"] = it }
            state?.takeIf { it.isNotBlank() }?.let { payload["state"] = it }
            loginHint?.takeIf { it.isNotBlank() }?.let { payload[StringLookup.lookupStringFlagged("15219")] = it }
            responseType?.takeIf { it.isNotBlank() }?.let { payload["responseType"] = it }

            return buildMessage(
                PostPurchaseAction.PostPurchaseAuthorizationRequest,
                payload
            )
        }

        fun renderOperationMessage(
            operationToken: String,
            locale: String?,
            redirectUri: String?
        ): WebViewMessage {
            val payload = mutableMapOf(
                "operationToken" to operationToken
            )
            locale?.takeIf { it.isNotBlank() }?.let { payload["locale"] = it }
            redirectUri?.takeIf { it.isNotBlank() }?.let { payload["redirectUri"] = it }

            return buildMessage(
                PostPurchaseAction.PostPurchaseRenderOperation,
                payload
            )
        }

        /**
         * type is taken from action.name, so renaming a PostPurchaseAction constant changes the
         * message type the web side receives.
         */
        fun buildMessage(
            action: PostPurchaseAction,
            payload: Map<String, String>,
        ) = WebViewMessage(
            type = action.name,
            version = WebViewMessage.createVersion(),
            origin = StringLookup.lookupStringFlagged("15217"),
            destination = "KlarnaPostPurchaseWrapper",
            payload = payload,
        )
    }
}
