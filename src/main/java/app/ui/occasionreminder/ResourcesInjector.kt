/*
 * Provides Android Resources lazily. Each call resolves them from Koin, passing through the
 * optional qualifier and parameters.
 */
package app.ui.occasionreminder

import android.content.res.Resources
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ResourcesInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Resources {
    override operator fun invoke(
    ): Resources {
        // The component's own scope is used when it is scope-aware. Otherwise the lookup goes to
        // the root scope.
        val scope: Scope = if (koinComponent is KoinScopeComponent) koinComponent.scope
        else koinComponent.getKoin().scopeRegistry.rootScope

        return scope.get(
            clazz=Resources::class,
            qualifier=qualifier, parameters=parameters)
    }
}
