/*
 * Fetches app.cart.CartRepository from Koin on each invoke; CartUseCase is just the local alias
 * for that class and does not change the lookup.
 */
package app.ui.detailheader

import app.cart.CartRepository as CartUseCase
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver4(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<CartUseCase>(0), Function0<CartUseCase> {
    /**
     * If no definition matches the class and qualifier, Koin's get throws.
     */
    override fun invoke(): CartUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(CartUseCase::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(CartUseCase::class, qualifier, parameters)
    }
}
