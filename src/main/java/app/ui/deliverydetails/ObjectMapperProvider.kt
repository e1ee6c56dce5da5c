/*
 * Makes ObjectMapper available as a no-argument function that resolves it from Koin on demand,
 * passing the qualifier and parameter factory through unchanged.
 */
package app.ui.deliverydetails

import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ObjectMapperProvider(injectionContext: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) :
        () -> ObjectMapper {
    private val koinComponent: KoinComponent = injectionContext

    private val qualifier: Qualifier? = qualifier

    private val parameters: (() -> ParametersHolder)? = parameters

    /**
     * Scoped components use their own scope and others the root scope. Nothing is cached, so each
     * call performs a fresh lookup.
     */
    override operator fun invoke(): ObjectMapper =
            (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
                    .get<ObjectMapper>(ObjectMapper::class, qualifier, parameters)
}
