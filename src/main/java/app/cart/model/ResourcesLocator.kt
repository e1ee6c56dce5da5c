package app.cart.model

import android.content.res.Resources
import hl.b_2

//	----------------------------------------------------------------------------------------------------------------------------------------------
/**
 * Resolves [Resources] from the root scope of the default context.
 */
//	----------------------------------------------------------------------------------------------------------------------------------------------
internal object ResourcesLocator : () -> Resources
{
   // Each call repeats the lookup with no qualifier or parameters, so only the unqualified
   // Resources definition matches.
   override fun invoke(): Resources = b_2.a.a().get().e().d().e(Resources::class, null, null)
}
