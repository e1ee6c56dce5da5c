/*
 * Wraps a Koin lookup of AddressBookApi, imported under the alias OccasionRepository, as a
 * no-argument function returning Any. Each invoke resolves it with the stored qualifier and
 * parameters from the component's scope or the root scope.
 */
package ui.billingaddress

import address.impl.AddressBookApi as OccasionRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ThirdServiceDefinition(
	private val koinComponent: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
	override fun invoke() : Any = (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope).get(OccasionRepository::class, qualifier, parameters)
}
