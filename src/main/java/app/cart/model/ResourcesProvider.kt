/*
 * Gives a function that fetches the app's Resources from Koin when it is called, in the same way
 * as ResourcesLocator.
 */
package app.cart.model

import android.content.res.Resources
import org.koin.mp.KoinPlatformTools

//	----------------------------------------------------------------------------------------------------------------------------------------------
/**
 * Resolves [Resources] from the root scope of the default context.
 */
//	----------------------------------------------------------------------------------------------------------------------------------------------
internal object ResourcesProvider : () -> Resources
{
   // Koin must already be started; the lookup uses no qualifier and no parameters, and fails if no
   // Resources definition is registered.
   override fun invoke(): Resources = KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope.get(Resources::class, null, null)
}
