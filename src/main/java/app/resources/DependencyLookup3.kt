package app.resources

import org.koin.core.parameter.ParametersDefinition
import app.support.AnalyticsTracker

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are
 * forwarded to it unchanged.
 */
class DependencyLookup3(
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
