package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import lanvetec.userprofile.UserProfileRepository
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Looks up UserProfileRepository on every call. Whether koinComponent is a KoinScopeComponent never
 * changes, so every call uses the same scope branch.
 */
class KoinDefinitionProvider14(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> UserProfileRepository {
    // Resolves from the component's own scope if it has one, else from the root scope;
    // the parameters lambda is handed to Koin unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): UserProfileRepository
        = (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
        .get(UserProfileRepository::class, qualifier, parameters as (() -> Nothing)?)
}
