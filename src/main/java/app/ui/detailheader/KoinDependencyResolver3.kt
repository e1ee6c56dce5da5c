/*
 * Resolves EventStream from Koin lazily: the injection context, qualifier and parameters are
 * captured now and used only when invoke is called.
 */
package app.ui.detailheader

import app.support.EventStream
import org.koin.core.parameter.ParametersDefinition
import kotlin.jvm.internal.Lambda

class KoinDependencyResolver3(private val injectionContext: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition) : Lambda<EventStream>(0), Function0<EventStream> {
    /**
     * Whether repeated calls yield one shared instance or new ones is decided by how EventStream
     * is defined in Koin.
     */
    override fun invoke(): EventStream {
        // Scoped components resolve from their own scope, others from the root scope
        return if (injectionContext is org.koin.core.component.KoinScopeComponent) injectionContext.scope.get(EventStream::class, qualifier, parameters) else injectionContext.getKoin().scopeRegistry.rootScope.get(EventStream::class, qualifier, parameters)
    }
}
