/*
 * Supplies an AddressBookApi on demand, resolving it from Koin on every call and passing the
 * optional qualifier and parameters through unchanged.
 */
package app.ui.occasionreminder

import address.impl.AddressBookApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AddressBookApiInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AddressBookApi {
    override operator fun invoke(
    ): AddressBookApi {
        // A scope-aware component resolves from its own scope. Any other component falls back to
        // Koin's root scope.
        val scope: Scope = if (koinComponent is KoinScopeComponent) koinComponent.scope
        else koinComponent.getKoin().scopeRegistry.rootScope

        return scope.get(
            clazz=AddressBookApi::class,
            qualifier=qualifier, parameters=parameters)
    }
}
