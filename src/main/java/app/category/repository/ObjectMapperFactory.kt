/*
 * Supplies the Jackson ObjectMapper from Koin on demand, looking it up with the stored qualifier
 * and parameters each time invoke is called.
 */
package app.category.repository

import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class ObjectMapperFactory(
    private val koinComponent: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<ObjectMapper>(0), () -> ObjectMapper {
    /**
     * A null parameters definition resolves the mapper with no injected parameters.
     */
    override fun invoke(): ObjectMapper {
        val component = this.koinComponent
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ObjectMapper::class, this.qualifier, this.parameters)
    }
}
