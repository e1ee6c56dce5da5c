/*
 * Wraps an optional return URL as a bridge payload for the "component" name, sends it under the
 * "returnUrl" key, and compares instances by that URL alone.
 */
package payload

import com.elvevo.mobile.sdk.app.bridge.message.payload.BridgePayload

public class ComponentReturnUrlSetPayload(
  public val returnURL: String?
) : BridgePayload {
  public override val componentName: String = "component"

  public override val parameters: Map<String, String?>
    get() = mapOf("returnUrl" to returnURL)

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ComponentReturnUrlSetPayload) {
      return false
    }
    if (returnURL != other.returnURL) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // A null URL hashes to 0, consistent with equals treating two null URLs as equal.
    return returnURL.hashCode()
  }

  public override fun toString(): String {
    return "ComponentReturnURLSetPayload(returnURL=" + returnURL + ")"
  }
}
