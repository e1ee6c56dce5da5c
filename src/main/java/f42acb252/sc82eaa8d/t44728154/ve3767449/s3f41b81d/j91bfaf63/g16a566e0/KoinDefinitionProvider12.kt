package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import com.example.app.core.data.repository.braze.BrazeRepository
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Each invoke repeats the scope choice and the lookup for BrazeRepository. Holding this provider
 * keeps no BrazeRepository instance of its own.
 */
class KoinDefinitionProvider12(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> BrazeRepository {
    // Resolves from the component's own scope if it has one, else from the root scope;
    // the parameters lambda is handed to Koin unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): BrazeRepository
        = (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
        .get(BrazeRepository::class, qualifier, parameters as (() -> Nothing)?)
}
