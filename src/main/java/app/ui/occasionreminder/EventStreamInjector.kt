/*
 * Lets callers fetch an EventStream only when they need it. Each invocation resolves a fresh
 * lookup from Koin with the given qualifier and parameters.
 */
package app.ui.occasionreminder

import app.support.EventStream
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class EventStreamInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> EventStream {
    override operator fun invoke(
    ): EventStream {
        // The scope is chosen on each call: the component's own scope if it has one, otherwise the
        // root scope.
        val scope: Scope = if (koinComponent is KoinScopeComponent) koinComponent.scope
        else koinComponent.getKoin().scopeRegistry.rootScope

        return scope.get(
            clazz=EventStream::class,
            qualifier=qualifier, parameters=parameters)
    }
}
