package app.resources

import org.koin.core.parameter.ParametersDefinition
import com.example.app.core.data.repository.braze.BrazeRepository

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are
 * forwarded to it unchanged.
 */
class DependencyLookup4(
    private val injectionContext: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<BrazeRepository> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): BrazeRepository = (
        if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope
    ).get<BrazeRepository>(
        BrazeRepository::class, qualifier, parameters
    )
}
