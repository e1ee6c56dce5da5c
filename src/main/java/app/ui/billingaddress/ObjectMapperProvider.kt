/*
 * Lets callers obtain Jackson's ObjectMapper from Koin only when needed. The scope is decided per
 * call by whether the context implements KoinScopeComponent, so a scoped component sees the
 * definitions of its own scope.
 */
package app.ui.billingaddress

import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.parameter.ParametersDefinition

import kotlin.jvm.internal.Lambda

class ObjectMapperProvider(private val context: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition?) : Lambda<Any?>(0), kotlin.Function0<Any?> {
    override operator fun invoke(): Any? = (if (context is org.koin.core.component.KoinScopeComponent) (context as org.koin.core.component.KoinScopeComponent).scope else context.getKoin().scopeRegistry.rootScope).get(ObjectMapper::class, qualifier, parameters)
}
