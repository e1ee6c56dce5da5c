package app.resources

import org.koin.core.parameter.ParametersDefinition
import app.core.repository.datadog.DataDogRepository

/**
 * Each call to invoke repeats the lookup. The qualifier and parameters, either possibly null, are
 * forwarded to it unchanged.
 */
class DependencyLookup10(
    private val injectionContext: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<DataDogRepository> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): DataDogRepository =
        (
            if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope
        ).get<DataDogRepository>(
            DataDogRepository::class, qualifier, parameters
        )
}
