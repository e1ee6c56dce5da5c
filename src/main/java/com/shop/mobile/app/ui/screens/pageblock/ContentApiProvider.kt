/*
 * Resolves a ContentApi from Koin whenever invoked, passing the optional qualifier and parameters
 * through unchanged.
 */
package com.shop.mobile.app.ui.screens.pageblock

import content.api.ContentApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContentApiProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ContentApi> {
    /**
     * A KoinScopeComponent supplies its own scope for the lookup; any other component is served
     * from Koin's root scope.
     */
    override fun invoke(): ContentApi = if (koinComponent is KoinScopeComponent) koinComponent.scope.get(ContentApi::class, qualifier, parameters) else koinComponent.getKoin().scopeRegistry.rootScope.get(ContentApi::class, qualifier, parameters)
}
