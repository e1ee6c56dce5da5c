/*
 * Gives a function that fetches the FeatureFlags instance from the root scope of the default Koin
 * context, with no qualifier or parameters.
 */
package app.cart.model

import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import org.koin.mp.KoinPlatformTools

internal object ServiceProvider : () -> ApptimizeRepository
{
   override fun invoke(): ApptimizeRepository = KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope.get(ApptimizeRepository::class, null, null)
}
