/*
 * Fits the Scope-and-ParametersHolder function shape of a Koin definition lambda, so the container
 * can call invoke to obtain a DynamicPriceApi; each call constructs a new object.
 */
package app.bootstrap.koin

import org.koin.core.parameter.ParametersHolder
import dynamicprice.api.DynamicPriceApi
import dynamicprice.api.ProductPricingRepositoryImpl
import org.koin.core.scope.Scope
import kotlin.Function2

internal object SingleInstanceFactory40 : Function2<Scope, ParametersHolder,
    DynamicPriceApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DynamicPriceApi {
    // ProductPricingRepositoryImpl serves the DynamicPriceApi type; nothing is resolved from scope.
    return ProductPricingRepositoryImpl()
  }
}
