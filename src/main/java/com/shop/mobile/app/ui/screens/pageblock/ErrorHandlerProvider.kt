/*
 * Resolves the DataDogRepository, imported here as ErrorHandler, from Koin each time this function
 * is invoked.
 */
package com.shop.mobile.app.ui.screens.pageblock

import app.core.repository.datadog.DataDogRepository as ErrorHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ErrorHandlerProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ErrorHandler> {
    /**
     * Scope components resolve from their own scope and others from the root scope, so one
     * provider class serves both kinds of caller.
     */
    override fun invoke(): ErrorHandler = if (koinComponent is KoinScopeComponent) koinComponent.scope.get(ErrorHandler::class, qualifier, parameters) else koinComponent.getKoin().scopeRegistry.rootScope.get(ErrorHandler::class, qualifier, parameters)
}
