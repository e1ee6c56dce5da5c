/*
 * Resolves DynamicPriceApi through Koin when invoke runs, keeping the lookup out of construction
 * so it happens only if the value is requested.
 */
package app.ui.detailheader

import dynamicprice.api.DynamicPriceApi
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver7(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<DynamicPriceApi>(0), Function0<DynamicPriceApi> {
    /**
     * Qualifier and parameters are forwarded as given; a null qualifier means the default
     * definition.
     */
    override fun invoke(): DynamicPriceApi {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(DynamicPriceApi::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(DynamicPriceApi::class, qualifier, parameters)
    }
}
