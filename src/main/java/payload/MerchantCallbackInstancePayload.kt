package payload

import com.elvevo.mobile.sdk.app.bridge.message.payload.BridgePayload
import com.elvevo.mobile.sdk.app.util.hashString

/**
 * Payload for a merchant callback instance.
 *
 * [fromClass] builds one from the [simpleName][Class.getSimpleName] of a callback interface and
 * its [hashString] value.
 */
public class MerchantCallbackInstancePayload(
  public val callbackClassName: String,
  public val callbackInstanceId: String
) : BridgePayload {
  public override val componentName: String = "merchantCallbackInstance"

  /**
   * Both fields are non-null, so neither key ever maps to null.
   */
  public override val parameters: Map<String, String?>
    get() = mapOf(
      "className" to callbackClassName,
      "instanceId" to callbackInstanceId
    )

  public companion object {
    /**
     * Creates a new instance of [MerchantCallbackInstancePayload].
     *
     * @param classObject callback interface implemented by merchant
     * @param T type of callback interface
     */
    public fun <T> fromClass(classObject: Class<T>): MerchantCallbackInstancePayload {
      // The simple name drops the package and is empty for an anonymous class.
      return MerchantCallbackInstancePayload(
        callbackClassName = classObject.simpleName,
        callbackInstanceId = hashString(classObject)
      )
    }
  }
}
