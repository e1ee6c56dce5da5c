package payload

import app.strings.StringLookup
import com.elvevo.mobile.sdk.app.bridge.message.payload.BridgePayload
import com.elvevo.mobile.sdk.app.util.hashString

/**
 * Payload for a merchant callback method.
 *
 * [create] builds one from the [simpleName][Class.getSimpleName] and [hashString] value of a
 * callback interface, and a method on that interface.
 */
public class MerchantCallbackMethodPayload(
  public val callbackClassName: String,
  public val callbackInstanceId: String,
  public val methodName: String,
  public val eventName: String?
) : BridgePayload {
  public override val componentName: String = "merchantCallbackMethod"

  /**
   * eventName defaults to null in create. Its key is still sent, with a null value.
   */
  public override val parameters: Map<String, String?>
    get() = mapOf(
      "className" to callbackClassName,
      "instanceId" to callbackInstanceId,
      "method" to methodName,
      StringLookup.lookupStringFlagged("14630") to eventName
    )

  public companion object {
    /**
     * Creates a new instance of [MerchantCallbackMethodPayload].
     *
     * @param classObject callback interface implemented by merchant
     * @param methodName name of a method on the interface, specified by [classObject]
     * @param T type of callback interface
     */
    public fun <T> create(
      classObject: Class<T>,
      methodName: String,
      eventName: String? = null
    ): MerchantCallbackMethodPayload {
      // The class name and instance id use the same expressions as
      // MerchantCallbackInstancePayload.fromClass. A method payload therefore carries the same
      // pair as the instance payload for that interface.
      return MerchantCallbackMethodPayload(
        callbackClassName = classObject.simpleName,
        callbackInstanceId = hashString(classObject),
        methodName = methodName,
        eventName = eventName
      )
    }
  }
}
