/*
 * Defers the DynamicPriceApi lookup until invoke, reusing the qualifier and parameters fixed at
 * construction for every call.
 */
package app.category.repository

import dynamicprice.api.DynamicPriceApi
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class DependencyFactory2(
    private val koinComponent: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<DynamicPriceApi>(0), () -> DynamicPriceApi {
    /**
     * Each call does a new scope lookup; whether it yields the same instance depends on how the
     * definition is declared in Koin.
     */
    override fun invoke(): DynamicPriceApi {
        val component = this.koinComponent
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(DynamicPriceApi::class, this.qualifier, this.parameters)
    }
}
