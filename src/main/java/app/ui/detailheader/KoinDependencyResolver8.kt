/*
 * Obtains DataDogRepository from Koin at call time; the constructor only stores the injection
 * context, qualifier and parameters for later use.
 */
package app.ui.detailheader

import org.koin.core.parameter.ParametersDefinition
import app.core.repository.datadog.DataDogRepository
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver8(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<DataDogRepository>(0), Function0<DataDogRepository> {
    /**
     * Each invoke repeats the lookup, so reuse of a single instance depends entirely on the Koin
     * definition, and an unmatched lookup throws.
     */
    override fun invoke(): DataDogRepository {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(DataDogRepository::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(DataDogRepository::class, qualifier, parameters)
    }
}
