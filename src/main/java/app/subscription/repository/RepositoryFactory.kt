/*
 * Resolves a LoginRepository from Koin each time it is invoked, with the qualifier and parameters
 * fixed at construction; as a Function0 it can be handed to code expecting a () -> Any? value.
 */
package app.subscription.repository

import org.koin.core.parameter.ParametersDefinition
import com.example.app.core.domain.login.LoginRepository
import kotlin.jvm.internal.Lambda

internal class RepositoryFactory(
        private val injectionContext: org.koin.core.component.KoinComponent,
        private val qualifier: org.koin.core.qualifier.Qualifier?,
        private val parameters: ParametersDefinition?
) : kotlin.Function0<Any?>, Lambda<Any?>(0) {
    override fun invoke(): Any? {
        // Resolves from the component's own scope if it has one, else from the root scope.
        val intrinsicContext = if (injectionContext is org.koin.core.component.KoinScopeComponent)
            injectionContext.scope
        else
            injectionContext.getKoin().scopeRegistry.rootScope
        // No caching here: whether the same instance comes back depends on the Koin definition.
        return intrinsicContext.get(LoginRepository::class, qualifier, parameters)
    }
}
