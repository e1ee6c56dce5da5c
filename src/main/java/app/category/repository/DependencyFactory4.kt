package app.category.repository

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition

/**
 * Zero-argument function that resolves r3.b_2 with the qualifier and parameters it was built with.
 */
class DependencyFactory4(
    private val inject: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<r3.b_2>(0), () -> r3.b_2 {
    override fun invoke(): r3.b_2 {
        val component = this.inject
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(r3.b_2::class, this.qualifier, this.parameters)
    }
}
