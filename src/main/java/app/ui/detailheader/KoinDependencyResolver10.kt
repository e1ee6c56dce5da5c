/*
 * Defers a Koin lookup of FeatureFlags until invoke runs, so whoever holds this zero-argument
 * function pays for resolution only when it asks for the value.
 */
package app.ui.detailheader

import app.analytics.tracking.FeatureFlags
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver10(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<FeatureFlags>(0), Function0<FeatureFlags> {
    /**
     * Nothing is cached here; each call repeats the lookup, so whether instances are reused
     * depends on the Koin definition.
     */
    override fun invoke(): FeatureFlags {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(FeatureFlags::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(FeatureFlags::class, qualifier, parameters)
    }
}
