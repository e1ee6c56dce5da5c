package address.impl

import app.api.StreetAddressService
import org.koin.core.parameter.ParametersDefinition

/**
 * Acts as a provider function: every invoke repeats the scope lookup, and nothing is cached here.
 */
internal class StreetAddressServiceLookup(
    private val component: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> StreetAddressService {

    override fun invoke(): StreetAddressService {
        // Uses the component's own scope if it provides one, else one from its Koin instance.
        val context = if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return context.get(StreetAddressService::class, qualifier, parameters)
    }
}
