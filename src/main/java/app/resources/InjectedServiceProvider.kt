/*
 * Resolves an EventStream from the given component's Koin scope on each invocation, using the
 * stored qualifier and parameters.
 */
package app.resources

import android.content.ComponentCallbacks
import app.support.EventStream
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Wrapper to capture Koin's inject context
 */
class InjectedServiceProvider(
    private val target: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> EventStream {
    override fun invoke(): EventStream = target.getKoinScope().get(EventStream::class, qualifier, parameters)
}
