/*
 * Defers resolving an ApolloClient from Koin until invoked: the stored component, qualifier and
 * parameters are only read inside invoke, so each call repeats the lookup and caches nothing
 * itself.
 */
package app.subscription.repository

import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo3.ApolloClient

internal class BillingFactory(
        private val injectionContext: org.koin.core.component.KoinComponent,
        private val qualifier: org.koin.core.qualifier.Qualifier?,
        private val parameters: ParametersDefinition?
) : kotlin.Function0<Any?>, Lambda<Any?>(0) {
    override fun invoke(): Any? {
        // Resolves from the component's own scope if it has one, else from the root scope.
        val intrinsicContext = if (injectionContext is org.koin.core.component.KoinScopeComponent)
            injectionContext.scope
        else
            injectionContext.getKoin().scopeRegistry.rootScope
        // Returns Any?, so callers cast; Koin's get throws if no matching definition exists.
        return intrinsicContext.get(ApolloClient::class, qualifier, parameters)
    }
}
