/*
 * Looks up an AnalyticsTracker through Koin each time it is invoked, as a zero-argument function.
 */
package com.shop.mobile.app.ui.screens.pageblock

import app.support.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsTrackerProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AnalyticsTracker> {
    /**
     * Scope components resolve from their own scope and others from the root scope; Koin throws if
     * nothing matches the type and qualifier.
     */
    override fun invoke(): AnalyticsTracker = if (koinComponent is KoinScopeComponent) koinComponent.scope.get(AnalyticsTracker::class, qualifier, parameters) else koinComponent.getKoin().scopeRegistry.rootScope.get(AnalyticsTracker::class, qualifier, parameters)
}
