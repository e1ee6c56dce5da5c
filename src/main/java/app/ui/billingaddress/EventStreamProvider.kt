/*
 * Provides EventStream through Koin on demand: invoke chooses the component's scope when the
 * context is a KoinScopeComponent, otherwise the root scope, then requests the type with the saved
 * qualifier and parameters.
 */
package app.ui.billingaddress

import app.support.EventStream
import org.koin.core.parameter.ParametersDefinition

import kotlin.jvm.internal.Lambda

class EventStreamProvider(private val context: org.koin.core.component.KoinComponent, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: ParametersDefinition?) : Lambda<Any?>(0), kotlin.Function0<Any?> {
    override operator fun invoke(): Any? = (if (context is org.koin.core.component.KoinScopeComponent) (context as org.koin.core.component.KoinScopeComponent).scope else context.getKoin().scopeRegistry.rootScope).get(EventStream::class, qualifier, parameters)
}
