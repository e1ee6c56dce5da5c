/*
 * Turns a Koin lookup for AnalyticsTracker into a no-argument function, so the tracker is resolved
 * only when invoked, with the stored qualifier and parameters.
 */
package app.ui.deliverydetails

import app.support.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsTrackerProvider(injectionContext: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) :
        () -> AnalyticsTracker {
    private val koinComponent: KoinComponent = injectionContext

    private val qualifier: Qualifier? = qualifier

    private val parameters: (() -> ParametersHolder)? = parameters

    /**
     * A scoped component resolves from its own scope and any other component from the root scope,
     * and the lookup runs again on every call.
     */
    override operator fun invoke(): AnalyticsTracker =
            (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
                    .get<AnalyticsTracker>(AnalyticsTracker::class, qualifier, parameters)
}
