/*
 * Looks up FeatureFlags from Koin each time it is invoked, passing the optional qualifier and
 * parameters through unchanged.
 */
package com.shop.mobile.app.ui.checkout.cart

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/** Resolves injections for CartScreenFragment. */
class FeatureFlagsProvider(
    private val injectionContext: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : kotlin.jvm.functions.Function0<app.analytics.tracking.FeatureFlags> {

    override fun invoke(): app.analytics.tracking.FeatureFlags {
        // A scope-owning component resolves from its own scope, and any other component falls back
        // to the Koin root scope.
        val scope = when (val ctx = injectionContext) {
            is KoinScopeComponent -> ctx.scope
            else -> ctx.getKoin().scopeRegistry.rootScope
        }
        return scope.get(
            app.analytics.tracking.FeatureFlags::class,
            qualifier,
            parameters
        )
    }
}
