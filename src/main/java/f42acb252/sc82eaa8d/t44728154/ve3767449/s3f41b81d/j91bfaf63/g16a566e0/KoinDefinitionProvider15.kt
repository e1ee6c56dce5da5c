package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import app.support.AnalyticsTracker
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Function object for AnalyticsTracker that stores no result, so every invoke performs a new
 * lookup with the same qualifier and parameters.
 */
class KoinDefinitionProvider15(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> AnalyticsTracker {
    // Resolves from the component's own scope if it has one, else from the root scope;
    // the parameters lambda is handed to Koin unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): AnalyticsTracker
        = (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
        .get(AnalyticsTracker::class, qualifier, parameters as (() -> Nothing)?)
}
