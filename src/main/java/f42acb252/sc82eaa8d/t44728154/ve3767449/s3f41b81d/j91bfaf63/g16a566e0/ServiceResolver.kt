/*
 * Works as a deferred lookup function. Each invoke chooses the scope at call time and asks Koin
 * for a HomeMessageProvider using the stored qualifier and parameters, so nothing is resolved when
 * the resolver is constructed.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import app.home.message.HomeMessageProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves HomeMessageProvider from the component's own scope, or from the root scope otherwise.
public class ServiceResolver(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    public override fun invoke(): Any? {
        return (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope).get(HomeMessageProvider::class, qualifier, parameters)
    }
}
