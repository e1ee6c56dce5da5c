package app.cart.model

import app.analytics.tracking.ApptimizeRepository
import uk.b_2

//	----------------------------------------------------------------------------------------------------------------------------------------------
/**
 * Lazy [ApptimizeRepository] resolver.
 *
 * @property injectionContext component whose own scope, or else its Koin root scope, resolves the dependency
 *
 * @property qualifier qualifier passed to the lookup
 *
 * @property parameters parameters passed to the lookup
 */
class ServiceResolver(private val injectionContext: uk.a_2,
                      private val qualifier: cl.a_2?,
                      private val parameters: ti.a_2<*>?): () -> ApptimizeRepository
{
   // Nothing is cached, so each call resolves again with the stored qualifier and parameters.
   override fun invoke(): ApptimizeRepository =
      injectionContext.run {
            // A b_2 component supplies its own scope; any other context falls back to the Koin
            // root scope.
            when (this)
            {
               is b_2 -> a()
               else -> koin.e().d()
            }
         }.e(ApptimizeRepository::class, qualifier, parameters)
}
