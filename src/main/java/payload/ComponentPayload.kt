/*
 * Carries a component's whole configuration as a bridge payload for the "component" name. The
 * companion's fromComponent copies each field out of a ComponentOptions, and parameters flattens
 * those fields into strings. Every field is nullable, and an absent one keeps its key with a null
 * value. Equality and hashing use all seven fields in the same order.
 */
package payload

import app.strings.StringLookup
import com.elvevo.mobile.sdk.app.bridge.message.payload.BridgePayload
import com.elvevo.mobile.sdk.checkout.Environment
import checkout.LoggingLevel
import checkout.Product
import checkout.Region
import checkout.ResourceEndpoint
import checkout.Theme
import component.ComponentOptions

/**
 * Payload carrying a component's configuration.
 *
 * [fromComponent] builds one from a [ComponentOptions] object.
 */
public class ComponentPayload(
  public val products: Collection<Product>?,
  public val region: Region?,
  public val environment: Environment?,
  public val theme: Theme?,
  public val loggingLevel: LoggingLevel?,
  public val resourceEndpoint: ResourceEndpoint?,
  public val returnURL: String?
) : BridgePayload {
  public override val componentName: String = "component"

  /**
   * Built fresh on each read. Products are joined by their value with commas and no spaces, so
   * values a and b give "a,b"; an empty collection gives "" while a null one gives null. Region
   * and environment read configName through value, the resource endpoint reads its alternative's
   * configName, and two keys come from StringLookup rather than literals.
   */
  public override val parameters: Map<String, String?>
    get() = mapOf(
      StringLookup.lookupStringFlagged("14573") to products?.joinToString(",") { product -> product.value },
      "region" to region?.value?.configName,
      "environment" to environment?.value?.configName,
      "theme" to theme.let { th -> th?.value },
      "loggingLevel" to loggingLevel?.name,
      StringLookup.lookupStringFlagged("14574") to resourceEndpoint?.alternative?.configName,
      "returnUrl" to returnURL
    )

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ComponentPayload) {
      return false
    }
    // Products are compared with the collection's own equals, so order matters for lists, and a
    // list and a set with the same items need not be equal.
    if (products != other.products) {
      return false
    }
    if (region != other.region) {
      return false
    }
    if (environment != other.environment) {
      return false
    }
    if (theme != other.theme) {
      return false
    }
    if (loggingLevel != other.loggingLevel) {
      return false
    }
    if (resourceEndpoint != other.resourceEndpoint) {
      return false
    }
    if (returnURL != other.returnURL) {
      return false
    }
    return true
  }

  /**
   * Combines the fields in the same order as equals using a multiplier of 31. Null fields add 0
   * through Kotlin's nullable hashCode, so a payload whose fields are all null hashes to 0.
   */
  public override fun hashCode(): Int {
    var result: Int = products.hashCode()
    result = 31 * result + region.hashCode()
    result = 31 * result + environment.hashCode()
    result = 31 * result + theme.hashCode()
    result = 31 * result + loggingLevel.hashCode()
    result = 31 * result + resourceEndpoint.hashCode()
    result = 31 * result + returnURL.hashCode()
    return result
  }

  public override fun toString(): String {
    return "KlarnaComponentPayload(products=" + products + ", region=" +
        region + ", environment=" + environment +
        StringLookup.lookupStringFlagged("14575") + theme + ", loggingLevel=" + loggingLevel +
        ", resourceEndpoint=" + resourceEndpoint + ", returnURL=" +
        returnURL + ")"
  }

  public companion object {
    /**
     * Creates a `ComponentPayload` from a [ComponentOptions] object. A `null` object gives `null`
     *  for every value.
     */
    public fun fromComponent(component: ComponentOptions?): ComponentPayload {
      // Each argument is null-safe on component, so fromComponent(null) still returns a payload
      // rather than null.
      return ComponentPayload(
        products = component?.products,
        region = component?.region,
        environment = component?.environment,
        theme = component?.theme,
        loggingLevel = component?.loggingLevel,
        resourceEndpoint = component?.resourceEndpoint,
        returnURL = component?.returnURL
      )
    }
  }
}
