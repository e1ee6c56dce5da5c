/*
 * Component options that also name the set of products to load.
 */
package component

import checkout.Product

interface LoadableComponentOptions : ComponentOptions {
  val loadableProducts: Set<Product>
}
