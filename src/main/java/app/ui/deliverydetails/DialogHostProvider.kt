/*
 * Exposes DialogHost as a function that asks Koin for it on each call, using the given qualifier
 * and parameter factory.
 */
package app.ui.deliverydetails

import app.support.DialogHost
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DialogHostProvider(injectionContext: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) :
        () -> DialogHost {
    private val koinComponent: KoinComponent = injectionContext

    private val qualifier: Qualifier? = qualifier

    private val parameters: (() -> ParametersHolder)? = parameters

    /**
     * A KoinScopeComponent resolves from its own scope, so scoped definitions apply. Plain
     * components fall back to the root scope.
     */
    override operator fun invoke(): DialogHost =
            (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
                    .get<DialogHost>(DialogHost::class, qualifier, parameters)
}
