/*
 * Resolves a CartRepository from Koin on every invoke. It uses the component's own scope when the
 * component is a KoinScopeComponent, and the root scope otherwise.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import app.cart.CartRepository
import org.koin.core.parameter.ParametersDefinition

class AccountRepositoryLookup(
    private val component: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CartRepository> {
    override fun invoke(): CartRepository {
        return ((component as? org.koin.core.component.KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(CartRepository::class, qualifier, parameters)
    }
}
