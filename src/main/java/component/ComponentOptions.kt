/*
 * Describes the settings a component is configured with: return URL, enabled products, theme,
 * optional event listener, logging level, environment, region and resource endpoint.
 */
package component

import com.quanenix.mobile.sdk.api.Environment
import checkout.LoggingLevel
import checkout.Product
import checkout.Region
import checkout.ResourceEndpoint
import com.quanenix.mobile.sdk.api.SdkEventListener
import checkout.Theme

interface ComponentOptions {
  val returnURL: String
  val products: Set<Product>
  val theme: Theme
  val eventHandler: SdkEventListener?
  val loggingLevel: LoggingLevel
  val environment: Environment
  val region: Region
  val resourceEndpoint: ResourceEndpoint
}
