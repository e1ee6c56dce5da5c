/*
 * Resolves a ProductApi from Koin on each invocation, using the optional qualifier and parameters
 * given at construction.
 */
package com.shop.mobile.app.ui.screens.pageblock

import app.category.repository.ProductApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductApiProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ProductApi> {
    /**
     * A KoinScopeComponent is served from its own scope and other components from the root scope;
     * a lookup with no match throws.
     */
    override fun invoke(): ProductApi = if (koinComponent is KoinScopeComponent) koinComponent.scope.get(ProductApi::class, qualifier, parameters) else koinComponent.getKoin().scopeRegistry.rootScope.get(ProductApi::class, qualifier, parameters)
}
