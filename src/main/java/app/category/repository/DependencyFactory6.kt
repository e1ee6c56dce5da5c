/*
 * Resolves the FeatureFlags type, imported here under an alias, from Koin when invoked rather than
 * when built.
 */
package app.category.repository

import app.analytics.tracking.FeatureFlags as ApptimizeRepository
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

/**
 * The arity 0 given to Lambda matches the zero-argument function type it implements.
 */
class DependencyFactory6(
    private val koinComponent: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<ApptimizeRepository>(0), () -> ApptimizeRepository {
    override fun invoke(): ApptimizeRepository {
        // The scope is read at call time, not at construction, so the current scope of the
        // component is used.
        val component = this.koinComponent
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ApptimizeRepository::class, this.qualifier, this.parameters)
    }
}
