package app.category.repository

import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.jvm.internal.Lambda

/**
 * Resolves an ObjectMapper from the container on each invoke. This object itself holds only the
 * lookup inputs, never the mapper.
 */
class ObjectMapperFactory(
    private val inject: uk.a_2,
    private val qualifier: cl.a_2?,
    private val parameters: (() -> Any?)?
) :
    Lambda<ObjectMapper>(0), () -> ObjectMapper {
    override fun invoke(): ObjectMapper {
        val component = this.inject
        // Resolve from the component's own scope when it has one, otherwise through getKoin().
        return (if (component is uk.b_2) component.a() else component.getKoin().e().d()).e(ObjectMapper::class, this.qualifier, this.parameters)
    }
}
