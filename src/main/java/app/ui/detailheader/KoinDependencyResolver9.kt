/*
 * Resolves app.analytics.kochava.AnalyticsTracker from Koin on demand; KoinDependencyResolver13
 * looks up a separate app.support type with the same simple name.
 */
package app.ui.detailheader

import app.analytics.kochava.AnalyticsTracker
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver9(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<AnalyticsTracker>(0), Function0<AnalyticsTracker> {
    /**
     * The parameters function is forwarded unchanged to the definition, and a null qualifier
     * selects the unqualified one.
     */
    override fun invoke(): AnalyticsTracker {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(AnalyticsTracker::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(AnalyticsTracker::class, qualifier, parameters)
    }
}
