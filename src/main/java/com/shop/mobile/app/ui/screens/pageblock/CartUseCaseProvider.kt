/*
 * Gives a zero-argument function that resolves the cart repository, imported here as CartUseCase,
 * from Koin.
 */
package com.shop.mobile.app.ui.screens.pageblock

import app.cart.CartRepository as CartUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartUseCaseProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CartUseCase> {
    /**
     * Nothing is cached: each call repeats the lookup, so whether calls share an instance depends
     * on how the definition was declared.
     */
    override fun invoke(): CartUseCase = if (koinComponent is KoinScopeComponent) koinComponent.scope.get(CartUseCase::class, qualifier, parameters) else koinComponent.getKoin().scopeRegistry.rootScope.get(CartUseCase::class, qualifier, parameters)
}
