/*
 * Resolves a DialogHost through Koin on demand, with the scope chosen by the kind of component
 * held.
 */
package com.shop.mobile.app.ui.screens.pageblock

import app.support.DialogHost
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DialogHostProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DialogHost> {
    /**
     * A null qualifier selects the unqualified definition and null parameters pass none; a missing
     * definition makes Koin throw.
     */
    override fun invoke(): DialogHost = if (koinComponent is KoinScopeComponent) koinComponent.scope.get(DialogHost::class, qualifier, parameters) else koinComponent.getKoin().scopeRegistry.rootScope.get(DialogHost::class, qualifier, parameters)
}
