/*
 * Gives callers a deferred way to obtain LocationTypeProvider from Koin: constructing the object
 * does no lookup, and only invoke touches the container.
 */
package app.ui.detailheader

import app.pricing.location.LocationTypeProvider
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver14(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<LocationTypeProvider>(0), Function0<LocationTypeProvider> {
    /**
     * The scope is read during invoke, so for a scoped component the lookup uses whatever scope it
     * holds at that moment.
     */
    override fun invoke(): LocationTypeProvider {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(LocationTypeProvider::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(LocationTypeProvider::class, qualifier, parameters)
    }
}
