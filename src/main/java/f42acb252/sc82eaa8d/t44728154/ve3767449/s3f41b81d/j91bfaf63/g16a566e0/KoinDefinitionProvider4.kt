package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import org.koin.core.qualifier.Qualifier
import f4.a_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Function object that looks up a_2 on every call with a fixed qualifier and parameters, keeping
 * no result between calls.
 */
class KoinDefinitionProvider4(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> a_2 {
    // Resolves from the component's own scope if it has one, else from the root scope;
    // the parameters lambda is handed to Koin unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): a_2
        = (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
        .get(a_2::class, qualifier, parameters as (() -> Nothing)?)
}
