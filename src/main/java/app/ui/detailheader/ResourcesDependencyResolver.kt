/*
 * Supplies Android Resources from the Koin container when invoke is called, so Resources must be
 * registered as a Koin definition for the lookup to succeed.
 */
package app.ui.detailheader

import android.content.res.Resources
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class ResourcesDependencyResolver(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<Resources>(0), Function0<Resources> {
    /**
     * No instance is cached; every call asks Koin again.
     */
    override fun invoke(): Resources {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(Resources::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(Resources::class, qualifier, parameters)
    }
}
