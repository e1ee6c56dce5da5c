/*
 * Resolves FeatureFlags from Koin each time this function object is called, forwarding the
 * optional qualifier and parameters to the lookup.
 */
package app.ui.occasionreminder

import app.analytics.tracking.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class FeatureFlagsInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FeatureFlags {
    override operator fun invoke(
    ): FeatureFlags {
        // A KoinScopeComponent supplies its own scope. Every other component resolves from the
        // root scope of its Koin instance.
        val scope: Scope = if (koinComponent is KoinScopeComponent) koinComponent.scope
        else koinComponent.getKoin().scopeRegistry.rootScope

        return scope.get(
            clazz=FeatureFlags::class,
            qualifier=qualifier, parameters=parameters)
    }
}
