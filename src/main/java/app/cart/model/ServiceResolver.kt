package app.cart.model

import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.component.KoinScopeComponent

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
class ServiceResolver(private val injectionContext: org.koin.core.component.KoinComponent,
                      private val qualifier: org.koin.core.qualifier.Qualifier?,
                      private val parameters: ParametersDefinition?): () -> ApptimizeRepository
{
   // Nothing is cached, so each call resolves again with the stored qualifier and parameters.
   override fun invoke(): ApptimizeRepository =
      injectionContext.run {
            // A KoinScopeComponent component supplies its own scope; any other context falls back to the Koin
            // root scope.
            when (this)
            {
               is KoinScopeComponent -> scope
               else -> getKoin().scopeRegistry.rootScope
            }
         }.get(ApptimizeRepository::class, qualifier, parameters)
}
