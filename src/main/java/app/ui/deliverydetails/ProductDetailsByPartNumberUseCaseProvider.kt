/*
 * Defers resolving ProductDetailsByPartNumberUseCase until the provider is invoked, then fetches
 * it from Koin with the stored qualifier and parameters. A null qualifier and null parameters
 * select the default definition.
 */
package app.ui.deliverydetails

import app.ui.personalize.ProductDetailsByPartNumberUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductDetailsByPartNumberUseCaseProvider(injectionContext: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) :
        () -> ProductDetailsByPartNumberUseCase {
    private val koinComponent: KoinComponent = injectionContext

    private val qualifier: Qualifier? = qualifier

    private val parameters: (() -> ParametersHolder)? = parameters

    /**
     * The component's own scope is used when it is a KoinScopeComponent and the root scope
     * otherwise, and the lookup is repeated on every invoke.
     */
    override operator fun invoke(): ProductDetailsByPartNumberUseCase =
            (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
                    .get<ProductDetailsByPartNumberUseCase>(ProductDetailsByPartNumberUseCase::class, qualifier, parameters)
}
