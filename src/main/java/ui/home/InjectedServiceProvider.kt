package ui.home

import app.support.EventStream
import org.koin.core.parameter.ParametersDefinition

class InjectedServiceProvider(
    val injectionContext: org.koin.core.component.KoinComponent,
    val qualifier: org.koin.core.qualifier.Qualifier?,
    val parameters: ParametersDefinition?
) : () -> EventStream {
    /**
     * Looks up the instance on every call and caches nothing here.
     */
    override fun invoke(): EventStream {
        // Scoped components resolve from their own scope, all others from the root scope
        val koin =
            if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope
        return koin.get(EventStream::class, qualifier, parameters)
    }
}
