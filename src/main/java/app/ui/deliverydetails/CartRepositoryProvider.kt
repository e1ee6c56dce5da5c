/*
 * Wraps the Koin resolution of CartRepository in a function, so the repository is fetched when
 * invoked rather than when the provider is built.
 */
package app.ui.deliverydetails

import app.cart.CartRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartRepositoryProvider(injectionContext: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) :
        () -> CartRepository {
    private val koinComponent: KoinComponent = injectionContext

    private val qualifier: Qualifier? = qualifier

    private val parameters: (() -> ParametersHolder)? = parameters

    /**
     * The lookup comes from the component's own scope when it is a KoinScopeComponent and from the
     * root scope otherwise, and it reruns on each invoke.
     */
    override operator fun invoke(): CartRepository =
            (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
                    .get<CartRepository>(CartRepository::class, qualifier, parameters)
}
