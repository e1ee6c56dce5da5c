/*
 * Lazily fetches Android Resources registered in Koin, choosing the component's own scope or the
 * root scope at call time.
 */
package app.category.repository

import android.content.res.Resources
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class ResourcesFactory(
    private val koinComponent: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<Resources>(0), () -> Resources {
    /**
     * A missing Resources definition surfaces here as a Koin exception, not at construction.
     */
    override fun invoke(): Resources {
        val component = this.koinComponent
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(Resources::class, this.qualifier, this.parameters)
    }
}
