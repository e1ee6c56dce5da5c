package ui.home

import android.content.res.Resources
import org.koin.core.parameter.ParametersDefinition

class ResourcesProvider(
    val injectionContext: org.koin.core.component.KoinComponent,
    val qualifier: org.koin.core.qualifier.Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Resources {
    /**
     * Nothing is stored here, and each call goes back to the container.
     */
    override fun invoke(): Resources {
        // Scoped components resolve from their own scope, all others from the root scope
        val koin =
            if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope
        return koin.get(Resources::class, qualifier, parameters)
    }
}
