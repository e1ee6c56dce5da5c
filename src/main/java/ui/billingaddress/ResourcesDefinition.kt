package ui.billingaddress

import android.content.res.Resources
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A zero-argument function that looks up Resources again on every call, using the qualifier and
 * parameters it was built with.
 */
class ResourcesDefinition(
	private val koinComponent: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
	// Resolves from the component's own scope when it has one, otherwise from the root scope.
	override fun invoke() : Any = (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope).get(Resources::class, qualifier, parameters)
}
