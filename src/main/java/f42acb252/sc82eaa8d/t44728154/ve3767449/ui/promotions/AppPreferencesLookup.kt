/*
 * Resolves an EventStream from Koin on every invoke, with the given qualifier and parameters. It
 * uses the component's scope if it implements KoinScopeComponent, otherwise the root scope.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import app.support.EventStream
import org.koin.core.parameter.ParametersDefinition

class AppPreferencesLookup(
    private val component: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<EventStream> {
    override fun invoke(): EventStream {
        return ((component as? org.koin.core.component.KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope)
            .get(EventStream::class, qualifier, parameters)
    }
}
