package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import org.koin.core.qualifier.Qualifier
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Looks up a CoroutineScope on every call. Any instance is returned as is, without being started,
 * cancelled or kept here.
 */
class CoroutineScopeProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> CoroutineScope {
    // Resolves from the component's own scope if it has one, else from the root scope;
    // the parameters lambda is handed to Koin unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): CoroutineScope
        = (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
        .get(CoroutineScope::class, qualifier, parameters as (() -> Nothing)?)
}
