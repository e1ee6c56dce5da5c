package app.cart.model

import app.analytics.tracking.ApptimizeRepository
import hl.b_2

internal object ServiceProvider : () -> ApptimizeRepository
{
   // Always uses the default context's root scope, with no qualifier or parameters, unlike
   // ServiceResolver.
   override fun invoke(): ApptimizeRepository = b_2.a.a().get().e().d().e(ApptimizeRepository::class, null, null)
}
