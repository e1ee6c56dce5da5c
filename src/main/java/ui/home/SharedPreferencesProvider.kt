/*
 * Resolves SharedPreferences from Koin on each call, so it can back a lazy property; the qualifier
 * and parameters pick among definitions.
 */
package ui.home

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersDefinition

class SharedPreferencesProvider(
    val injectionContext: org.koin.core.component.KoinComponent,
    val qualifier: org.koin.core.qualifier.Qualifier?,
    val parameters: ParametersDefinition?
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        // Scoped components resolve from their own scope, all others from the root scope
        val koin =
            if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope
        // Koin throws when the chosen scope has no matching definition.
        return koin.get(SharedPreferences::class, qualifier, parameters)
    }
}
