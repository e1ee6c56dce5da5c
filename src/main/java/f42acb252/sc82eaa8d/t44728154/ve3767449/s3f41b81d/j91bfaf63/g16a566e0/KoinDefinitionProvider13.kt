package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Provider for ClickstreamService. The qualifier and parameters given at construction are reused
 * unchanged for every lookup, so each call asks for the same definition.
 */
class KoinDefinitionProvider13(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> ClickstreamService {
    // Resolves from the component's own scope if it has one, else from the root scope;
    // the parameters lambda is handed to Koin unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ClickstreamService
        = (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
        .get(ClickstreamService::class, qualifier, parameters as (() -> Nothing)?)
}
