package ui.billingaddress

import app.cart.CartRepository as CartUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SecondServiceDefinition(
	private val inject: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
	/**
	 * Resolves CartUseCase at call time, from the component's scope when it has one, else from the
	 * root scope.
	 */
	override fun invoke() : Any = (if (inject is KoinScopeComponent) inject.scope else inject.getKoin().scopeRegistry.rootScope).get(CartUseCase::class, qualifier, parameters)
}
