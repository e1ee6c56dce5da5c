/*
 * Resolves app.analytics.tracking.FeatureFlags, imported here under an alias, from Koin when
 * invoked; the captured qualifier and parameters are applied on every call.
 */
package app.subscription.repository

import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

internal class StoreFactory(
        private val injectionContext: org.koin.core.component.KoinComponent,
        private val qualifier: org.koin.core.qualifier.Qualifier?,
        private val parameters: ParametersDefinition?
) : kotlin.Function0<Any?>, Lambda<Any?>(0) {
    override fun invoke(): Any? {
        // Resolves from the component's own scope if it has one, else from the root scope.
        val intrinsicContext = if (injectionContext is org.koin.core.component.KoinScopeComponent)
            injectionContext.scope
        else
            injectionContext.getKoin().scopeRegistry.rootScope
        // The alias only renames the type locally; the Koin key is the FeatureFlags class.
        return intrinsicContext.get(ApptimizeRepository::class, qualifier, parameters)
    }
}
