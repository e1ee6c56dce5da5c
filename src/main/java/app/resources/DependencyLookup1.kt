package app.resources

import app.cart.CartRepository
import org.koin.core.parameter.ParametersDefinition

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are passed
 * through unchanged.
 */
class DependencyLookup1(
    private val injectionContext: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<CartRepository> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): CartRepository = (
        if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope
    ).get<CartRepository>(
        CartRepository::class, qualifier, parameters
    )
}
