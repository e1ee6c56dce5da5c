package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import app.cart.CartRepository
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Function object for CartRepository that runs a fresh lookup on every call. The cast on
 * parameters cannot fail at runtime because function type arguments are erased.
 */
class KoinDefinitionProvider11(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> CartRepository {
    // Resolves from the component's own scope if it has one, else from the root scope;
    // the parameters lambda is handed to Koin unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): CartRepository
        = (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
        .get(CartRepository::class, qualifier, parameters as (() -> Nothing)?)
}
