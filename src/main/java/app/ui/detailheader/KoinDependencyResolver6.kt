/*
 * Wraps the Koin lookup of PassportManager in a zero-argument function so it can be passed
 * wherever a () -> PassportManager is accepted.
 */
package app.ui.detailheader

import app.passport.repository.PassportManager
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver6(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<PassportManager>(0), Function0<PassportManager> {
    /**
     * Nothing is memoized: calling invoke twice performs two lookups, and a missing definition
     * makes get throw.
     */
    override fun invoke(): PassportManager {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(PassportManager::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(PassportManager::class, qualifier, parameters)
    }
}
