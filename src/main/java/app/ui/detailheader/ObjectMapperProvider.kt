/*
 * Supplies an ObjectMapper from Koin on each call, using the stored qualifier and parameters.
 */
package app.ui.detailheader

import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class ObjectMapperProvider(
    private val injectionContext: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ObjectMapper {
    /**
     * A scope component resolves from its own scope, and any other component resolves from the
     * root scope of its Koin instance.
     */
    override fun invoke(): ObjectMapper =
        (if (injectionContext is KoinScopeComponent) injectionContext.scope else injectionContext.getKoin().scopeRegistry.rootScope).get(
            ObjectMapper::class,
            qualifier,
            parameters,
        )
}
