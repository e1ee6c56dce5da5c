package app.resources

import app.account.usecase.GetUserInitialsUseCase
import org.koin.core.parameter.ParametersDefinition

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are
 * forwarded to it unchanged.
 */
class DependencyLookup6(
    private val injectionContext: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<GetUserInitialsUseCase> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): GetUserInitialsUseCase = (
        if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope
    ).get<GetUserInitialsUseCase>(
        GetUserInitialsUseCase::class, qualifier, parameters
    )
}
