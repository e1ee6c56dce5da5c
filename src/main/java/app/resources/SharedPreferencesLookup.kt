package app.resources

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersDefinition

/**
 * Each invoke repeats the lookup. The qualifier and parameters, either possibly null, are
 * forwarded to it unchanged.
 */
class SharedPreferencesLookup(
    private val injectionContext: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<SharedPreferences> {
    // Resolves from the component's own scope when it has one, else from the root scope
    override fun invoke(): SharedPreferences = (
        if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope
    ).get<SharedPreferences>(
        SharedPreferences::class, qualifier, parameters
    )
}
