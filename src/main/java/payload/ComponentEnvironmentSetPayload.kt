/*
 * Wraps an optional environment as a bridge payload addressed to the "component" name, sends it as
 * a single "environment" parameter, and compares instances by that one field.
 */
package payload

import com.elvevo.mobile.sdk.app.bridge.message.payload.BridgePayload
import com.elvevo.mobile.sdk.checkout.Environment

public class ComponentEnvironmentSetPayload(public val environment: Environment?) : BridgePayload {
  public override val componentName: String = "component"

  /**
   * Recomputed on each read; a null environment keeps the key with a null value.
   */
  public override val parameters: Map<String, String?>
    get() = mapOf("environment" to environment?.name)

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ComponentEnvironmentSetPayload) {
      return false
    }
    return environment == other.environment
  }

  public override fun hashCode(): Int {
    // Kotlin's nullable hashCode gives 0 for a null environment, which matches equals treating two
    // null environments as equal.
    return environment.hashCode()
  }

  public override fun toString(): String {
    return "ComponentEnvironmentSetPayload(environment=" + environment + ")"
  }
}
