package app.resources

import app.analytics.kochava.AnalyticsTracker
import org.koin.core.parameter.ParametersDefinition

/**
 * Resolves the AnalyticsTracker type imported from the api data package, distinct from the one in
 * the support package.
 */
class DependencyLookup5(
    private val injectionContext: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<AnalyticsTracker> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): AnalyticsTracker = (
        if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope
    ).get<AnalyticsTracker>(
        AnalyticsTracker::class, qualifier, parameters
    )
}
