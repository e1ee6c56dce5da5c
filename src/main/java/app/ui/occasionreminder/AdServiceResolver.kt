/*
 * Looks up an AnalyticsTracker in Koin when called: the resolver keeps a component, an optional
 * qualifier and a parameter definition, and each invoke picks a scope and asks it for the
 * instance.
 */
package app.ui.occasionreminder

import app.support.AnalyticsTracker
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AdServiceResolver(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any>(0), () -> Any {

    /**
     * The return type is Any, so callers cast the result to AnalyticsTracker.
     */
    override fun invoke(): Any {
        val component = koinComponent
        // A component with its own scope resolves from it, any other from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AnalyticsTracker::class, qualifier, parameters)
    }
}
